/*
 * Holds the data source key per thread, and each thread sees only what it set itself. Clearing
 * removes the entry, so later reads return null.
 */
package com.dalritra.mobileApp.common.util.dbutils;

/**
 * 当前线程使用的数据源KEY
 */
public class DynamicDataSourceContextHolder {

    private static final ThreadLocal<String> CONTEXT_HOLDER = new ThreadLocal<>();

    public static void setDataSourceType(String dataSourceType) {
        CONTEXT_HOLDER.set(dataSourceType);
    }

    public static String getDataSourceType() {
        return CONTEXT_HOLDER.get();
    }

    public static void clearDataSourceType() {
        CONTEXT_HOLDER.remove();
    }
}
