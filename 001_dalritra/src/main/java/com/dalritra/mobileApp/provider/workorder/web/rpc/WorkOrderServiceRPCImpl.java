/*
 * Exposes the work-order RPC interface as a Spring REST controller that hands the actual work to
 * injected services. Logging in to fetch a work order runs in two steps: resolve the account's
 * base information, then pass it with the supplied code to the login service. The resulting
 * template is returned inside a success wrapper.
 */
package com.dalritra.mobileApp.provider.workorder.web.rpc;

import com.dalritra.mobileApp.common.rpc.exposure.RestfulInterface;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.workorder.api.WorkOrderServiceRPC;
import com.dalritra.mobileApp.provider.workorder.client.MobileClientManager;
import com.dalritra.mobileApp.provider.workorder.service.OrderLoginService;
import com.dalritra.mobileApp.provider.workorder.service.OrderQueryService;
import com.dalritra.mobileApp.provider.workorder.service.common.Actuator;
import com.dalritra.mobileApp.provider.workorder.service.common.ServiceCommon;
import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;
import com.dalritra.mobileApp.provider.workorder.vo.worktemplate.WorkOrderTemplateWrapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class WorkOrderServiceRPCImpl implements WorkOrderServiceRPC{

    @Autowired
    private Environment environment;
    @Autowired
    private RestfulInterface restfulInterface;
    @Autowired
    private MobileClientManager mobileClient;
    @Autowired
    private OrderQueryService orderQueryService;
    @Autowired
    private OrderLoginService orderLoginService;
    @Autowired
    private Actuator actuator;
    @Autowired
    private ServiceCommon serviceCommon;

    @Override
    public  Wrapper<WorkOrderTemplateWrapper> loginGetWorkOrder(String account, String code) throws Exception {
        // This lookup must come first, because the login step needs the resolved base information
        // as its input.
        BaseInfo baseInfoByAccount = serviceCommon.getBaseInfoByAccount(account, null, false);
        WorkOrderTemplateWrapper workOrderTemplateWrapper= orderLoginService.loginWorkOrder(code,baseInfoByAccount);
        // The result is always wrapped as a success; any failure from either call reaches the
        // caller only as a thrown exception.
        return WrapMapper.ok(workOrderTemplateWrapper);
    }

}
