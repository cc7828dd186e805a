/*
 * Serializable with a fixed serialVersionUID, so serialized forms stay compatible across builds.
 */
package com.dalritra.mobileApp.provider.message.model;

import java.io.Serializable;

/**
 * 消息通知请求参数
 */
public class NotificationReqParamVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
