/*
 * Implements log storage by handing the record straight to the injected mapper's insert. The
 * returned int is therefore the mapper's count of inserted rows.
 */
package com.dalritra.mobileApp.provider.log.app.service.impl;

import com.dalritra.mobileApp.provider.log.app.mapper.AppOperationBaseInfoMapper;
import com.dalritra.mobileApp.provider.log.app.model.AppOperationBaseInfo;
import com.dalritra.mobileApp.provider.log.app.service.AppOperationBaseInfoService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AppOperationBaseInfoServiceImpl implements AppOperationBaseInfoService {
    @Resource
    private AppOperationBaseInfoMapper appOperationBaseInfoMapper;

    @Override
    public int saveLog(final AppOperationBaseInfo appOperationBaseInfo) {
        // Generic insert writes every mapped column, nulls included, unlike insertSelective, which
        // skips null fields.
        return appOperationBaseInfoMapper.insert(appOperationBaseInfo);
    }
}
