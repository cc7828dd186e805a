/*
 * Declares request-mapped lookups that return a UserInfo by encrypted account, plain account or
 * phone number, each also taking a key parameter, plus a path that maps a token to an account and
 * a test path.
 */
package com.dalritra.mobileApp.provider.login.api;

import com.dalritra.mobileApp.provider.login.vo.UserInfo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface UserServicePRC {

    @RequestMapping("/test")
    Object test() throws Exception;

    @RequestMapping("/getUserInfoByEncryptedAccount")
    UserInfo getUserInfoByEncryptedAccount(@RequestParam String encryptedAccount, @RequestParam String key) throws Exception;

    @RequestMapping("/getUserInfoByAccount")
    UserInfo getUserInfoByAccount(@RequestParam String account, @RequestParam String key) throws Exception;

    @RequestMapping("/getUserInfoByPhoneNum")
    UserInfo getUserInfoByPhoneNum(@RequestParam String phoneNum, @RequestParam String key) throws Exception;

    /**
     * 根据request 中的token 获取账号
     * @param requestToken  token
     * @return String
     */
    @RequestMapping("/getUserAccountByToken")
    String getUserAccountByToken(@RequestParam String requestToken) throws Exception;

}
