/*
 * Generic tk.mybatis CRUD access for AppConfigFunctionInfo rows, with no methods of its own.
 */
package com.dalritra.mobileApp.provider.log.system.mapper;

import com.dalritra.mobileApp.provider.log.system.model.AppConfigFunctionInfo;

import tk.mybatis.mapper.common.Mapper;

public interface AppConfigFunctionInfoMapper extends Mapper<AppConfigFunctionInfo> {
}
