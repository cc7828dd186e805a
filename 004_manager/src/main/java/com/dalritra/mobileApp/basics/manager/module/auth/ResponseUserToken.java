/*
 * Reply for login and refresh: a signed token plus the user it was issued for.
 */
package com.dalritra.mobileApp.basics.manager.module.auth;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @desc 登陆返回的token及用户
 */
@Data
@AllArgsConstructor
public class ResponseUserToken {
    private String token;
    private UserDetail user;
}
