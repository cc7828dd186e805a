/*
 * Service contract for saving one client-side operation log record and returning an int result.
 */
package com.dalritra.mobileApp.provider.log.system.service;

import com.dalritra.mobileApp.provider.log.system.model.AppOperationLogClient;

public interface AppOperationLogClientService {
    /**
     * 保存客户端日志
     * @param record 日志记录
     */
    int saveClientLog(AppOperationLogClient record);
}
