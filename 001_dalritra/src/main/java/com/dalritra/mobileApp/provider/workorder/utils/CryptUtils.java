/*
 * Singleton decoder for work-order passwords: decode hands the text to DesUtil and turns any
 * failure into a BusinessException.
 */
package com.dalritra.mobileApp.provider.workorder.utils;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.DesUtil;

/**
 * 工单密码解密：adapter返回的密码为DES密文
 */
public class CryptUtils {

    private static final CryptUtils INSTANCE = new CryptUtils();

    public static CryptUtils getInstance() {
        return INSTANCE;
    }

    public String decode(String text) throws BusinessException {
        try {
            return DesUtil.desAlgorithm(text, "dencrypt");
        } catch (Exception e) {
            throw new BusinessException("工单密码解析失败");
        }
    }
}
