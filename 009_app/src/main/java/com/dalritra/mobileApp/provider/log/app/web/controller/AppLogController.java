/*
 * Exposes POST /sendClientLog, which binds request data into a log record, saves it through the
 * service, and wraps the resulting row count in a Wrapper built by WrapMapper.ok.
 */
package com.dalritra.mobileApp.provider.log.app.web.controller;

import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.log.app.model.AppOperationBaseInfo;
import com.dalritra.mobileApp.provider.log.app.service.AppOperationBaseInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AppLogController {
    @Autowired
    private AppOperationBaseInfoService appOperationBaseInfoService;

    @PostMapping(value = "/sendClientLog")
    public Wrapper sendClientLog(final AppOperationBaseInfo appOperationBaseInfo) throws Exception {

        return WrapMapper.ok(appOperationBaseInfoService.saveLog(appOperationBaseInfo));
    }

}
