/*
 * A Spring routing data source that chooses the target for each connection from the key held in
 * DynamicDataSourceContextHolder.
 */
package com.dalritra.mobileApp.common.util.dbutils;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource    // 有点类似一个动态切换数据源的代理类
        extends AbstractRoutingDataSource {
    @Override
    protected Object determineCurrentLookupKey() {
        // The key must be set in the holder before a connection is obtained, because it is read at
        // that moment.
        return DynamicDataSourceContextHolder.getDataSourceType(); // 动态决定当前正确的数据源KEY
    }
}
