package com.dalritra.mobileApp.basics.manager.service;

import com.dalritra.mobileApp.basics.manager.module.auth.ResponseUserToken;
import com.dalritra.mobileApp.basics.manager.module.auth.UserDetail;
import com.dalritra.mobileApp.common.base.exception.BusinessException;

/**
 * @desc AuthService
 */
public interface AuthService {
    /*
     * @desc save user
     * @params UserDetail userDetail
     * */
    UserDetail register(UserDetail userDetail);

    /*
     * @desc 登陆并生成用户token
     * @params String userName,String password
     * */
    ResponseUserToken login(String userName,String password) throws BusinessException;

    /*
     * @desc 退出登陆
     * @params String token
     * */
    void logout(String token);

    /*
     * @desc 刷新token
     * @params String oldToken
     * */
    ResponseUserToken refresh(String oldToken);

    /*
     * @desc 根据token获取用户信息
     * @params String token
     * */
    UserDetail getUserByToken(String token);
}
