/*
 * Returns fixed error replies for the login and login-error paths under /login, and echoes the
 * current principal. Its subpaths differ from AuthController's, which shares the prefix.
 */
package com.dalritra.mobileApp.basics.manager.controller;

import com.dalritra.mobileApp.common.util.wrapper.ErrorEnum;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login")
public class LoginController {


    @RequestMapping("/login")
    public Object login(){
        return WrapMapper.error(ErrorEnum.CLAIM_LOGIN);
    }

    @RequestMapping("/login-error")
    public Object loginError(){
        return WrapMapper.error(ErrorEnum.TOKEN_VERIFICATION_FAILED);
    }

    @RequestMapping("/whoim")
    public Object whoIm(){
        // The principal is serialized as-is, so its shape depends on how the request was
        // authenticated. This relies on an authentication being present in the context.
        return SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    }
}
