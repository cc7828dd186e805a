/*
 * Gives the log entity generic MyBatis insert and query methods through the inherited Mapper.
 */
package com.dalritra.mobileApp.provider.log.app.mapper;

import com.dalritra.mobileApp.provider.log.app.model.AppOperationBaseInfo;

import tk.mybatis.mapper.common.Mapper;

public interface AppOperationBaseInfoMapper extends Mapper<AppOperationBaseInfo> {
}
