/*
 * typeIsNull returns true only when every argument is non-null and not an empty string; for
 * example, ("a", "") gives false.
 */
package com.dalritra.mobileApp.common.rpc.utils;

/**
 * 参数判空
 */
public class TypeIsNull {

    /**
     * @return 全部参数既不为null也不为空字符串时返回true
     */
    public static boolean typeIsNull(Object... params) {
        // With no arguments the loop is skipped and the result is true.
        for (Object param : params) {
            if (param == null || "".equals(param)) {
                return false;
            }
        }
        return true;
    }
}
