/*
 * Exposes login, logout and current-user lookup under /login, each delegating to AuthService and
 * wrapping the result with WrapMapper. Logout and lookup read the token from the request header
 * named by the jwt.header property. When that header is absent they return a bare error wrapper
 * without calling the service.
 */
package com.dalritra.mobileApp.basics.manager.controller;

import com.dalritra.mobileApp.basics.manager.module.auth.ResponseUserToken;
import com.dalritra.mobileApp.basics.manager.module.auth.UserDetail;
import com.dalritra.mobileApp.basics.manager.service.AuthService;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(description = "登陆注册及刷新token")
@RequestMapping(value = "/login")
public class AuthController {
    /**
     * Resolved from configuration at startup; changing the property changes which header clients
     * must send the token in.
     */
    @Value("${jwt.header}")
    private String tokenHeader;

    private final AuthService authService;

    @Autowired
    public AuthController(AuthService authService) {
        this.authService = authService;
    }

    @RequestMapping(value="/form")
    @ApiOperation(value = "登陆",
            notes = "登陆成功返回token,测试管理员账号:admin,YOUR_PASSWORD;用户账号：example_user,YOUR_PASSWORD")
    public Object login(@RequestParam String user, @RequestParam String password) throws BusinessException {
        // A BusinessException from the service skips the success wrapper and is shaped by the
        // global exception handler.
        ResponseUserToken response = authService.login(user,password);
        return WrapMapper.ok(response);
    }

    @RequestMapping(value="/logout")
    @ApiOperation(value = "登出",
            notes = "退出登陆")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Authorization token",
                    required = true, dataType = "string", paramType = "header")
    })
    public Object logout(HttpServletRequest request) {
        String token = request.getHeader(tokenHeader);
        // Only a missing header is rejected here; an empty header value is not null and still
        // reaches the service.
        if (token == null) {
            return WrapMapper.error();
        }
        authService.logout(token);
        return WrapMapper.ok();
    }

    @RequestMapping(value = "/user")
    @ApiOperation(value = "根据token获取用户信息",
            notes = "根据token获取用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Authorization token",
                    required = true, dataType = "string", paramType = "header")
    })
    public Object getUser(HttpServletRequest request) {
        String token = request.getHeader(tokenHeader);
        // Same guard as logout; the service result is wrapped as the success payload without
        // further checks.
        if (token == null) {
            return WrapMapper.error();
        }
        UserDetail userDetail = authService.getUserByToken(token);
        return WrapMapper.ok(userDetail);
    }

}
