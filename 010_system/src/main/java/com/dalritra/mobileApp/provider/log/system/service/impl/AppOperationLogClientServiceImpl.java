/*
 * Spring service that saves a client operation log by passing the record directly to its injected
 * mapper's insert.
 */
package com.dalritra.mobileApp.provider.log.system.service.impl;

import com.dalritra.mobileApp.provider.log.system.mapper.AppOperationLogClientMapper;
import com.dalritra.mobileApp.provider.log.system.model.AppOperationLogClient;
import com.dalritra.mobileApp.provider.log.system.service.AppOperationLogClientService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AppOperationLogClientServiceImpl implements AppOperationLogClientService {

    @Resource
    private AppOperationLogClientMapper appOperationLogClientMapper;

    @Override
    public int saveClientLog(AppOperationLogClient record) {

        // Returns the mapper's int result unchanged; the record, null or not, reaches the mapper
        // without any check here.
        return appOperationLogClientMapper.insert(record);
    }
}
