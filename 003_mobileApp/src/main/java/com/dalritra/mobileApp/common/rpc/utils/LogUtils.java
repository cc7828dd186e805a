/*
 * Logs a message at info, warn or error level through the SLF4J logger named by tag, looking that
 * logger up on every call.
 */
package com.dalritra.mobileApp.common.rpc.utils;

import org.slf4j.LoggerFactory;

/**
 * 日志工具
 */
public class LogUtils {

    public static void info(String tag, String message) {
        LoggerFactory.getLogger(tag).info(message);
    }

    public static void warn(String tag, String message) {
        LoggerFactory.getLogger(tag).warn(message);
    }

    public static void error(String tag, String message) {
        LoggerFactory.getLogger(tag).error(message);
    }
}
