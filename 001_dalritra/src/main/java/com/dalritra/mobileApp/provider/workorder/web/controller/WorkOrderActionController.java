/*
 * Handles work-order actions: submitting an order step and fetching a distribution tree. Each
 * endpoint combines caller data, resolved from the token header, with the request's RecordInfo in
 * an OpDetail, wraps that in a service bean and passes it with a code to OrderActionService.
 * Results come back through WrapMapper.ok. Validation, token and service failures propagate as
 * exceptions, and submitOrder also turns a reply not flagged both legal and successful into a
 * BusinessException.
 */
package com.dalritra.mobileApp.provider.workorder.web.controller;

import com.alibaba.fastjson.JSON;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.Check;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.workorder.service.OrderActionService;
import com.dalritra.mobileApp.provider.workorder.service.common.ServiceCommon;
import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;
import com.dalritra.mobileApp.provider.workorder.vo.distribute.DistributeBean;
import com.dalritra.mobileApp.provider.workorder.vo.distribute.result.DistributeTree;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.OpDetail;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.RecordInfo;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.SubmitOrder;
import com.dalritra.mobileApp.provider.workorder.vo.submitorder.result.SubmitResult;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工单的操作控制器
 *
 */
@RestController
@Api(description = "工单的操作控制器", tags = {"②.WorkOrderActionController"})
public class WorkOrderActionController {

    @Autowired
    private OrderActionService orderActionService;

    @Autowired
    private ServiceCommon serviceCommon;

    // The code falls back to "G004" and is passed unchanged as the first argument of
    // submitWorkOrder. The record info arrives as a raw JSON string whose default is a sample
    // ACCEPT action.
    @PostMapping(value = "/submitOrder")
    public Wrapper<SubmitResult> submitOrder(@RequestHeader("token") String token,
                                             @RequestParam(required = false, defaultValue = "G004") String code,
                                             @RequestBody @RequestParam(value = "recordInfo", defaultValue = "{\n" +
                                                     "                    \"actionText\": \"ACCEPT\",\n" +
                                                     "                    \"field\": {\n" +
                                                     "                              \"code\": \"acceptflag\",\n" +
                                                     "                              \"content\": 0\n" +
                                                     "                    },\n" +
                                                     "                    \"actionCode\": \"ACCEPT\",\n" +
                                                     "                    \"baseId\": \"7738557ea19e42dda06ad1d5b711ccbd\",\n" +
                                                     "                    \"category\": \"BOMC_CPT\",\n" +
                                                     "                    \"taskId\": \"bb4b3537660b46ee8dfa501602ea954f\"\n" +
                                                     "          }")

            String recordInfoJson) throws Exception {

        // fastjson maps the string onto RecordInfo; malformed JSON throws here, before any token
        // lookup or remote call.
        RecordInfo recordInfo = JSON.parseObject(recordInfoJson, RecordInfo.class);

        //校验传参
        Check.checkObjectFieldsIsNullForAll(recordInfo);
        Check.checkObjectFieldsIsNullForAll(recordInfo.getField());


        /**
         * 从token里面获取相关参数
         */
        BaseInfo baseInfo = serviceCommon.getBaseInfoByToken(token, null, true);

        /*
         * 调用服务
         */
        SubmitOrder submitOrder = new SubmitOrder();

        // OpDetail pairs the token-derived BaseInfo with the parsed record. The reply is read back
        // through the same SubmitOrder > OpDetail > BaseInfo nesting below.
        OpDetail opDetail = new OpDetail();
        opDetail.setBaseInfo(baseInfo);
        opDetail.setRecordInfo(recordInfo);
        submitOrder.setOpDetail(opDetail);

        /*
         * 调用服务
         */
        SubmitResult submitResult = orderActionService.submitWorkOrder(code, submitOrder);

        //判断报文是否合理、服务是否正常调用
        long isLegal = submitResult.getOpDetail().getBaseInfo().getIsLegal();
        // The reply must carry opDetail and baseInfo; if either is null, the chained getters throw
        // a NullPointerException rather than the BusinessException below.
        long success = submitResult.getOpDetail().getBaseInfo().getSuccess();

        // Both flags must equal 1. A reply with isLegal 1 and success 0, or isLegal 0 and success
        // 1, falls to the else branch, and the caller gets a BusinessException instead of the
        // result.
        if (1 == isLegal && 1 == success) {
            //输出结果
            return WrapMapper.ok(submitResult);
        } else {
            throw new BusinessException("提交工单发生异常，请您稍后重试，或者联系管理员");
        }
    }

    // The code defaults to "T002". recordInfo has no body annotation, so Spring binds it from
    // request parameters by property name. The check that follows lists cityID and specialtyID as
    // its excluded names.
    @PostMapping(value = "/distribute")
    public Wrapper<DistributeTree> distribute(@RequestHeader("token") String token,
                                              @RequestParam(required = false, defaultValue = "T002") String code,
                                              com.dalritra.mobileApp.provider.workorder.vo.distribute.RecordInfo recordInfo) throws Exception {

        //校验传参
        Check.excludeCheckObjectFieldsIsNull(recordInfo, new String[]{"cityID", "specialtyID"});

        // Full package names are needed because the distribute package's OpDetail and RecordInfo
        // share simple names with the submit-order types imported above.
        com.dalritra.mobileApp.provider.workorder.vo.distribute.OpDetail opDetail = new com.dalritra.mobileApp.provider.workorder.vo.distribute.OpDetail();

        BaseInfo baseInfo = serviceCommon.getBaseInfoByToken(token, null, true);

        opDetail.setRecordInfo(recordInfo);
        opDetail.setBaseInfo(baseInfo);

        DistributeBean distributeBean = new DistributeBean();
        // The tree is returned as the service gives it. Unlike submitOrder, no status flags are
        // inspected, so any reply is wrapped as a success.
        distributeBean.setOpDetail(opDetail);

        /**
         * 调用服务
         */
        DistributeTree distributeTree = orderActionService.workOrderDistribution(code, distributeBean);

        //输出结果
        return WrapMapper.ok(distributeTree);
    }


}
