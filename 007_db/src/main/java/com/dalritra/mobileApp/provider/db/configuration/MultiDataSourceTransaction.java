/*
 * MyBatis transaction that keeps one connection per data source key of the current thread, each
 * taken from the same DataSource through Spring's DataSourceUtils. Commit and rollback go to every
 * connection opened so far that is not in auto-commit mode. Close releases them all and empties
 * the map, so a later use starts fresh.
 */
package com.dalritra.mobileApp.provider.db.configuration;

import com.dalritra.mobileApp.provider.db.utils.DynamicDataSourceContextHolder;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.ibatis.transaction.Transaction;
import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * 多数据源事务：按当前线程的数据源key取连接，每个数据源一个连接
 */
public class MultiDataSourceTransaction implements Transaction {

    private final DataSource dataSource;

    private final Map<String, Connection> connections = new HashMap<>();

    public MultiDataSourceTransaction(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Connection getConnection() throws SQLException {
        // An unset key becomes the string "null", so all calls made without a key share one
        // connection under that entry.
        String key = String.valueOf(DynamicDataSourceContextHolder.getDataSourceKey());
        Connection connection = connections.get(key);
        // The first call with key a opens a connection. Switching to b opens a second one, and
        // returning to a reuses the first.
        if (connection == null) {
            connection = DataSourceUtils.getConnection(dataSource);
            connections.put(key, connection);
        }
        return connection;
    }

    @Override
    public void commit() throws SQLException {
        for (Connection connection : connections.values()) {
            // Auto-commit connections have already committed each statement, so they are skipped
            // here and in rollback.
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
        }
    }

    @Override
    public void rollback() throws SQLException {
        for (Connection connection : connections.values()) {
            if (!connection.getAutoCommit()) {
                connection.rollback();
            }
        }
    }

    @Override
    public void close() throws SQLException {
        for (Connection connection : connections.values()) {
            DataSourceUtils.releaseConnection(connection, dataSource);
        }
        connections.clear();
    }

    @Override
    public Integer getTimeout() {
        // Null means this transaction sets no timeout.
        return null;
    }
}
