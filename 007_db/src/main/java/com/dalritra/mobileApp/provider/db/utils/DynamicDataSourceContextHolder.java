/*
 * Keeps the data source key per thread, plus a static map and list shared by all threads. The
 * getters hand out these live collections, so whatever one caller adds is visible to every caller.
 */
package com.dalritra.mobileApp.provider.db.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前线程使用的数据源key，以及所有已配置的数据源
 */
public class DynamicDataSourceContextHolder {

    private static final ThreadLocal<String> CONTEXT_HOLDER = new ThreadLocal<>();

    private static final Map<Object, Object> CACHE_DATA_SOURCE_MAP = new HashMap<>();

    private static final List<Object> DATA_SOURCE_KEYS = new ArrayList<>();

    public static void useSlaveDataSource(String key) {
        CONTEXT_HOLDER.set(key);
    }

    public static String getDataSourceKey() {
        return CONTEXT_HOLDER.get();
    }

    /**
     * Removing the entry, rather than setting it to null, leaves nothing behind; afterwards
     * getDataSourceKey returns null.
     */
    public static void clearDataSourceKey() {
        CONTEXT_HOLDER.remove();
    }

    public static Map<Object, Object> getCacheDataSourceMap() {
        return CACHE_DATA_SOURCE_MAP;
    }

    public static List<Object> getDataSourceKeys() {
        return DATA_SOURCE_KEYS;
    }
}
