/*
 * Picks the target data source for each connection request from the key that
 * DynamicDataSourceContextHolder holds at that moment.
 */
package com.dalritra.mobileApp.provider.db.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 此类就是重写AbstractRoutingDataSource
 * 的determineCurrentLookupKey方法
 */
public class DynamicRoutingDataSource extends AbstractRoutingDataSource {
	private static final Logger LOGGER = LoggerFactory.getLogger(DynamicRoutingDataSource.class);

	@Override
	protected Object determineCurrentLookupKey() {
		LOGGER.debug("Current DataSource is [{}]", DynamicDataSourceContextHolder.getDataSourceKey());
		// A null key, or one with no registered target, falls back to the default target data
		// source under the base class's default lenient setting.
		return DynamicDataSourceContextHolder.getDataSourceKey();
	}
}
