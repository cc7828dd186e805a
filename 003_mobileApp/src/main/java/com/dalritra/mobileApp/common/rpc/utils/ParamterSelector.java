/*
 * Resolves the timeout and the attempt count for remote calls. The caller's value is used if it is
 * positive, otherwise the Spring Environment property, otherwise a built-in default. Each call
 * looks up the Environment through SpringConfiguration's application context. Any exception is
 * logged and leaves the default in place.
 */
package com.dalritra.mobileApp.common.rpc.utils;

import com.dalritra.mobileApp.common.util.SpringConfiguration;

import org.springframework.core.env.Environment;

public class ParamterSelector {
    private final static String TAG = "com.dalritra.utils.ParamterSelector";

    /**
     * 获取超时时间
     *
     * @return 超时时间（毫秒）
     */
    public static int getTime(int paramTime) {
        int reultTime = 60000;
        try {
            // This lookup happens before paramTime is checked, so if it throws, even a positive
            // paramTime is ignored and 60000 is returned.
            Environment environment = SpringConfiguration.getApplicationContext().getBean(Environment.class);
            String defaultTime = environment.getProperty("tool-interface.default.time");
            if (paramTime > 0) {
                // Both inputs are in seconds. A paramTime of 5 gives 5000, and a property of "30"
                // gives 30000.
                reultTime = paramTime * 1000;
            } else if (defaultTime != null && !"".equals(defaultTime)) {
                reultTime = Integer.parseInt(defaultTime) * 1000;
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
            LogUtils.error(TAG, "未配置接口工具默认超时时间，程序默认值为 1 min");
        }


        return reultTime;
    }

    /**
     * 获取次数
     *
     * @return 调用次数
     */
    public static int getNumber(int paramNumber) {
        int reultNumber = 2;
        try {
            Environment environment = SpringConfiguration.getApplicationContext().getBean(Environment.class);
            String defaultNumber = environment.getProperty("tool-interface.default.number");
            if (paramNumber > 0) {
                reultNumber = paramNumber;

            } else if (defaultNumber != null && !"".equals(defaultNumber)) {
                // A non-numeric property throws NumberFormatException here, so the result stays 2.
                reultNumber = Integer.parseInt(defaultNumber);
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
            LogUtils.error(TAG, "未配置接口工具默认异常循环次数，程序默认值为  2 次");
        }


        return reultNumber;
    }

}
