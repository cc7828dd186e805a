/*
 * Serializable with a fixed serialVersionUID, so serialized forms stay compatible across builds.
 */
package com.dalritra.mobileApp.provider.login.vo;

import java.io.Serializable;

/**
 * 登录服务返回的用户信息
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
