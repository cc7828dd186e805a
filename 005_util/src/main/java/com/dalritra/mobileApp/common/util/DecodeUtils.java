/*
 * Runs DesUtil.desAlgorithm in its "dencrypt" mode on an account or a phone value. Any failure is
 * printed and rethrown as a RuntimeException with a fixed message.
 */
package com.dalritra.mobileApp.common.util;

import java.net.URLDecoder;

public class DecodeUtils {

    public static String DESCdescryptAccountNumber(String account) throws RuntimeException {
        String result = null;
        try {
            result = DesUtil.desAlgorithm(account, "dencrypt");
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("用户名解密错误");
        }
        return result;
    }


    public static String DESCdescryptPhone(String phone) throws Exception {
        String result = null;
        try {
            result = "";
            // The phone value is URL-decoded as UTF-8 before decryption, so it may arrive
            // percent-encoded.
            result = URLDecoder.decode(phone, "UTF-8");
            result= DesUtil.desAlgorithm(result, "dencrypt");
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("用户名手机号解密错误");
        }
        return result;
    }
}
