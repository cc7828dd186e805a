/*
 * Declares a remote call on the path /loginGetWorkOrder that returns a WorkOrderTemplateWrapper
 * inside a Wrapper.
 */
package com.dalritra.mobileApp.provider.workorder.api;

import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.workorder.vo.worktemplate.WorkOrderTemplateWrapper;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface WorkOrderServiceRPC {

    /**
     * Both account and code are bound by name as request parameters, and any Exception is passed
     * on to the caller.
     */
    @RequestMapping(path = "/loginGetWorkOrder")
    Wrapper<WorkOrderTemplateWrapper> loginGetWorkOrder(@RequestParam("account") String account, @RequestParam("code") String code) throws Exception;

}
