/*
 * Generic tk.mybatis CRUD access for AppOperationLogServer rows, with no methods of its own.
 */
package com.dalritra.mobileApp.provider.log.system.mapper;

import com.dalritra.mobileApp.provider.log.system.model.AppOperationLogServer;

import tk.mybatis.mapper.common.Mapper;

public interface AppOperationLogServerMapper extends Mapper<AppOperationLogServer> {
}
