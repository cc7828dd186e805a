/*
 * Generic tk.mybatis CRUD access for AppOperationLogClient rows, with no methods of its own.
 */
package com.dalritra.mobileApp.provider.log.system.mapper;

import com.dalritra.mobileApp.provider.log.system.model.AppOperationLogClient;

import tk.mybatis.mapper.common.Mapper;

public interface AppOperationLogClientMapper extends Mapper<AppOperationLogClient> {
}
