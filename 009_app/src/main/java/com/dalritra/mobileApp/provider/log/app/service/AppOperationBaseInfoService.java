/*
 * Contract for storing one client operation-log record, returning an int result.
 */
package com.dalritra.mobileApp.provider.log.app.service;

import com.dalritra.mobileApp.provider.log.app.model.AppOperationBaseInfo;

public interface AppOperationBaseInfoService {

    int saveLog(AppOperationBaseInfo appOperationBaseInfo);
}
