/*
 * Logs the SQL that a mapped statement would run for the given parameters, with each run of
 * whitespace collapsed to a single space. Any failure while looking up or binding is logged and
 * swallowed, so the caller continues.
 */
package com.dalritra.mobileApp.provider.db.mybatisSql;

import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印执行的sql
 */
public class SqlHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(SqlHelper.class);

    public static void showSql(SqlSessionTemplate sqlSessionTemplate, String namespace, Object params) {
        try {
            String sql = sqlSessionTemplate.getConfiguration().getMappedStatement(namespace).getBoundSql(params).getSql();
            LOGGER.info("执行sql[{}]: {} 参数: {}", namespace, sql.replaceAll("\\s+", " "), params);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
    }
}
