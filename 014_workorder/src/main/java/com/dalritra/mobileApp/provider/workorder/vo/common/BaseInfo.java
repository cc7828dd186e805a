/*
 * Lombok @Data bean of login and device data; simNum is a nullable Long.
 */
package com.dalritra.mobileApp.provider.workorder.vo.common;

import lombok.Data;

/**
 * 调用adapter的用户信息
 */
@Data
public class BaseInfo {

    private String userName;
    private String password;
    private String machineCode;
    private Long simNum;
}
