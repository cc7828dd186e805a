/*
 * Serves a POST endpoint that looks up the active-alert severity counts for one account through
 * the alert service and returns them inside a success wrapper.
 */
package com.dalritra.mobileApp.provider.alert.web.rpc;

import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.alert.service.AlertService;
import com.dalritra.mobileApp.provider.api.AlertServicePRC;
import com.dalritra.mobileApp.provider.vo.AlertNumVo;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring writes the returned wrapper straight into the response body instead of resolving a view.
 */
@RestController
@Api("告警的业务层接口实现类")
public class AlertServicePRCImpl implements AlertServicePRC {
    @Autowired
    private AlertService alertService;

    @Override
    @RequestMapping(value = "/getAlertNum", method = RequestMethod.POST)
    public Wrapper<AlertNumVo> getAlertNum(String account) throws Exception {
        // Only the account narrows the count; the three other arguments are passed as null.
        AlertNumVo numVo = alertService.getActiveAlertSeverityCount(account, null, null, null);
        return WrapMapper.ok(numVo);
    }
}
