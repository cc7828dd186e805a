/*
 * Enumerates database types; ORACLE is the only constant.
 */
package com.dalritra.mobileApp.common.util.dbutils.enums;

/**
 * 数据库类型
 */
public enum DBType {
    ORACLE
}
