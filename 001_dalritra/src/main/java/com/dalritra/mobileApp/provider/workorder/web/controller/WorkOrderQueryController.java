/*
 * Serves work-order lookups over GET: a paged list, single-order details, attachment download data
 * and the circulation record. Every endpoint resolves a BaseInfo from the token header via
 * ServiceCommon, pairs it with an endpoint-specific RecordInfo inside an OpDetail and query bean,
 * and hands that with a template code to OrderQueryService. The result is returned through
 * WrapMapper.ok. Each endpoint's OpDetail, RecordInfo and query types come from a separate
 * package, so most are written with full package names. Exceptions from the token lookup or the
 * service are not caught here.
 */
package com.dalritra.mobileApp.provider.workorder.web.controller;

import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.common.util.Check;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.workorder.api.feign.UserServiceFeign;
import com.dalritra.mobileApp.provider.workorder.service.OrderLoginService;
import com.dalritra.mobileApp.provider.workorder.service.OrderQueryService;
import com.dalritra.mobileApp.provider.workorder.service.common.ServiceCommon;
import com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.CirculationRecord;
import com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result.ResultBean;
import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;
import com.dalritra.mobileApp.provider.workorder.vo.details.WorkOrderDetails;
import com.dalritra.mobileApp.provider.workorder.vo.details.query.DetailsQuery;
import com.dalritra.mobileApp.provider.workorder.vo.download.DownLoadVo;
import com.dalritra.mobileApp.provider.workorder.vo.download.query.DownLoadQuery;
import com.dalritra.mobileApp.provider.workorder.vo.list.WorkOrderList;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.OpDetail;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.RecordInfo;
import com.dalritra.mobileApp.provider.workorder.vo.orderquery.WorkOrderQueryBean;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工单的查询控制器
 *
 */
@RestController
@Api(description = "工单的查询控制器", tags = {"①.WorkOrderQueryController"})
public class WorkOrderQueryController {

    @Autowired
    private OrderQueryService orderQueryService;

    @Autowired
    private OrderLoginService orderLoginService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private UserServiceFeign userServiceFeign;


    // ServiceCommon turns the token header into the BaseInfo that every endpoint in this class
    // attaches to its request.
    @Autowired
    private ServiceCommon serviceCommon;


    // The @ApiImplicitParams block only documents the endpoint for Swagger; its defaultValue
    // entries are not applied at runtime, where only the @RequestParam defaults and the bound
    // RecordInfo properties count. simNum is bound as Long although documented as a string, so
    // Spring's type conversion rejects a non-numeric value before the method body runs.
    @ApiOperation(value = "获取工单列表(带分页)")
    @GetMapping(value = "/getWorkOrderList")
    @ApiImplicitParams({
            // queryFields is documented as a comma-separated list of field names to display.
            // Because binding is by name, it reaches the service only through a matching
            // RecordInfo property.
            @ApiImplicitParam(name = "token", required = true, dataType = "string", paramType = "header", defaultValue = "", example = "YOUR_TOKEN", value = "用户的token信息"),
            @ApiImplicitParam(name = "machineCode", required = false, dataType = "string", paramType = "query", defaultValue = "phone", example = "phone", value = "用户的设备标识"),
            @ApiImplicitParam(name = "simNum", required = false, dataType = "string", paramType = "query", defaultValue = "123456", example = "123456", value = "sim卡号"),
            @ApiImplicitParam(name = "code", required = false, dataType = "string", paramType = "query", defaultValue = "G001", example = "G001", value = "工单模板编号"),
            @ApiImplicitParam(name = "isWait", required = false, dataType = "string", paramType = "query", defaultValue = "1", example = "1", value = "是否代办，（1待办，0已办）"),
            @ApiImplicitParam(name = "pageNum", required = false, dataType = "string", paramType = "query", defaultValue = "", example = "1", value = "当前页"),
            @ApiImplicitParam(name = "pageSize", required = false, dataType = "string", paramType = "query", defaultValue = "", example = "10", value = "每页大小"),
            @ApiImplicitParam(name = "queryCondition", required = false, dataType = "string", paramType = "query", defaultValue = "", value = "查询条件"),
            @ApiImplicitParam(name = "search", required = false, dataType = "string", paramType = "query", defaultValue = "", value = ""),
            @ApiImplicitParam(name = "queryFields", required = false, dataType = "string", paramType = "query", defaultValue = "BaseID,BaseSchema,BaseSN,BaseStatus,TaskID,BaseSummary,CCH_ComplainType,BaseDwItem,CCH_IncidentStartTime,BaseAcceptOutTime,BaseDealOuttime,NetElement,SiteName,INC_NE_Name,BaseDwItem,AffectBussType,BaseCreateDate,ProblemsPlace,NetType,ProblemsTime,BaseCreatorFullName,BaseCreatorCorp,BaseCreatorDep,SYS_ISOUT,AcceptTime,BaseItems,RoomName,priority,dealGroup,handlePeople,BaseName,dealactorname,dealdate,yxjj,jj,sxjj,createtime1,p_type", example = "BaseID,BaseSchema,BaseSN,BaseStatus,TaskID,BaseSummary,CCH_ComplainType,BaseDwItem,CCH_IncidentStartTime,BaseAcceptOutTime,BaseDealOuttime,NetElement,SiteName,INC_NE_Name,BaseDwItem,AffectBussType,BaseCreateDate,ProblemsPlace,NetType,ProblemsTime,BaseCreatorFullName,BaseCreatorCorp,BaseCreatorDep,SYS_ISOUT,AcceptTime,BaseItems,RoomName,priority,dealGroup,handlePeople,BaseName,dealactorname,dealdate,yxjj,jj,sxjj,createtime1,p_type", value = "查询要显示的字段"),
            @ApiImplicitParam(name = "status", required = false, dataType = "string", paramType = "query", defaultValue = "", value = "组合条件查询-状态"),
            @ApiImplicitParam(name = "createstarttime", required = false, dataType = "string", paramType = "query", defaultValue = "", value = ""),
            @ApiImplicitParam(name = "createendtime", required = false, dataType = "string", paramType = "query", defaultValue = "", value = ""),
            @ApiImplicitParam(name = "acceptTime", required = false, dataType = "string", paramType = "query", defaultValue = "", value = "接受时间"),
            @ApiImplicitParam(name = "creator", required = false, dataType = "string", paramType = "query", defaultValue = "", value = "建单人模糊搜索"),
            @ApiImplicitParam(name = "category", required = false, dataType = "string", paramType = "query", defaultValue = "", value = "组合条件查询-工单类别"),
    })
    public Wrapper<WorkOrderList> getWorkOrderList(@RequestHeader("token") String token,
                                                   @RequestParam(required = false, defaultValue = "G001") String code,
                                                   @RequestParam(required = false, defaultValue = "phone") String machineCode,
                                                   @RequestParam(required = false, defaultValue = "123456") Long simNum,
                                                   RecordInfo recordInfo) throws Exception {
        /**
         * 从token里面获取相关参数
         */
        BaseInfo baseInfo = serviceCommon.getBaseInfoByToken(token, null, true);


        // recordInfo is bound from query parameters by property name, so any field the request
        // does not send keeps whatever value RecordInfo starts with and is forwarded that way.
        OpDetail opDetail = new OpDetail();
        opDetail.setBaseInfo(baseInfo);
        opDetail.setRecordInfo(recordInfo);

        /*
         * 调用服务
         */
        WorkOrderQueryBean workOrderQueryBean = new WorkOrderQueryBean();
        workOrderQueryBean.setOpDetail(opDetail);
        // The code, "G001" when absent, travels separately from the bean as the first argument of
        // the service call.
        WorkOrderList workOrderList = orderQueryService.getWorkOrderList(code, workOrderQueryBean);

        /*
         * 输出结果
         */
        return WrapMapper.ok(workOrderList);
    }

    // When code or mobileSystem is absent, the @RequestParam defaults "G002" and "iOS" apply, not
    // the "G001" and "IOS" shown in the documentation annotation below. No check runs on
    // recordInfo here, so baseId, category and taskId, though documented as required, reach the
    // service as sent.
    @GetMapping(value = "/details")
    @ApiOperation(value = "工单详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", required = true, dataType = "string", paramType = "header", defaultValue = "", example = "YOUR_TOKEN", value = "用户的token信息"),
            @ApiImplicitParam(name = "machineCode", required = false, dataType = "string", paramType = "query", defaultValue = "phone", example = "phone", value = "用户的设备标识"),
            @ApiImplicitParam(name = "simNum", required = false, dataType = "string", paramType = "query", defaultValue = "123456", example = "123456", value = "sim卡号"),
            @ApiImplicitParam(name = "code", required = false, dataType = "string", paramType = "query", defaultValue = "G001", example = "G002", value = "工单模板编号"),
            @ApiImplicitParam(name = "mobileSystem", required = false, dataType = "string", paramType = "query", defaultValue = "IOS", example = "IOS", value = "手机系统"),
            @ApiImplicitParam(name = "baseId", required = true, dataType = "string", paramType = "query", defaultValue = "", example = "0000001", value = "工单ID"),
            @ApiImplicitParam(name = "category", required = true, dataType = "string", paramType = "query", defaultValue = "", example = "WF:EL_TTM_TTH", value = "工单类别"),
            @ApiImplicitParam(name = "taskId", required = true, dataType = "string", paramType = "query", defaultValue = "", example = "4c431ae6141745b6aac0a03822152502", value = "任务id")

    })
    public Wrapper<WorkOrderDetails> details(@RequestHeader("token") String token,
                                             @RequestParam(required = false, defaultValue = "G002") String code,
                                             @RequestParam(required = false, defaultValue = "iOS") String mobileSystem,
                                             com.dalritra.mobileApp.provider.workorder.vo.details.query.RecordInfo recordInfo) throws Exception {

        /**
         * 从token里面获取相关参数
         */
        BaseInfo baseInfo = serviceCommon.getBaseInfoByToken(token, null, true);

        /*
         * 调用服务
         */
        DetailsQuery detailsQuery = new DetailsQuery();
        // The token lookup above passes true as its third argument, as in getWorkOrderList;
        // downloadAnnex and circulationRecord pass false.
        com.dalritra.mobileApp.provider.workorder.vo.details.query.OpDetail opDetail = new com.dalritra.mobileApp.provider.workorder.vo.details.query.OpDetail();
        opDetail.setBaseInfo(baseInfo);
        opDetail.setRecordInfo(recordInfo);
        detailsQuery.setOpDetail(opDetail);

        WorkOrderDetails orderDetails = orderQueryService.getOrderDetails(code, detailsQuery);


        /*
         * 输出结果
         */
        return WrapMapper.ok(orderDetails);
    }


    // The code defaults to "G010". The record info goes through the field check before the token
    // is resolved, so the check runs ahead of any token lookup or service call. The lookup then
    // passes false as its third argument.
    @GetMapping(value = "/downloadAnnex")
    public Wrapper<DownLoadVo> downloadAnnex(@RequestParam(required = false, defaultValue = "G010") String code,
                                             @RequestHeader("token") String token,
                                             com.dalritra.mobileApp.provider.workorder.vo.download.query.RecordInfo recordInfo) throws Exception {
        //检测传输参数
        Check.checkObjectFieldsIsNullForAll(recordInfo);

        /**
         * 从token里面获取相关参数
         */
        BaseInfo baseInfo = serviceCommon.getBaseInfoByToken(token, null, false);


        /*
         * 调用服务
         */
        DownLoadQuery downLoadQuery = new DownLoadQuery();
        // The download package's own OpDetail carries the token-derived BaseInfo together with the
        // record that passed the check.
        com.dalritra.mobileApp.provider.workorder.vo.download.query.OpDetail opDetail = new com.dalritra.mobileApp.provider.workorder.vo.download.query.OpDetail();
        opDetail.setBaseInfo(baseInfo);
        opDetail.setRecordInfo(recordInfo);

        downLoadQuery.setOpDetail(opDetail);

        // The service receives the code and the DownLoadQuery > OpDetail > BaseInfo and RecordInfo
        // nesting built above; its DownLoadVo is wrapped unchanged.
        DownLoadVo downLoadVo = orderQueryService.downloadAttachment(code, downLoadQuery);

        /*
         * 输出结果
         */
        return WrapMapper.ok(downLoadVo);
    }

    // The declared return type is Object rather than a typed Wrapper, though the value is still
    // WrapMapper.ok of the service result. baseId and category are required plain parameters, so
    // Spring rejects a request missing either before this method runs. The code defaults to
    // "G005".
    @GetMapping(value = "/circulationRecord")
    public Object circulationRecord(@RequestParam(required = false, defaultValue = "G005") String code,
                                    @RequestHeader("token") String token,
                                    @RequestParam("baseId") String baseId,
                                    @RequestParam("category") String category) throws Exception {

        // As in downloadAnnex, the token lookup passes false as its third argument.
        BaseInfo baseInfo = serviceCommon.getBaseInfoByToken(token, null, false);
        CirculationRecord circulationRecord = new CirculationRecord();

        com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.OpDetail opDetail = new com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.OpDetail();
        opDetail.setBaseInfo(baseInfo);

        // This RecordInfo is built by hand from the two parameters rather than bound from the
        // request, so only baseId and category are set on it.
        com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.RecordInfo recordInfo = new com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.RecordInfo();
        recordInfo.setBaseId(baseId);
        recordInfo.setCategory(category);
        opDetail.setRecordInfo(recordInfo);
        circulationRecord.setOpDetail(opDetail);
        // The nesting mirrors the other endpoints, CirculationRecord > OpDetail > BaseInfo and
        // RecordInfo, with the code passed alongside.
        ResultBean resultBean = orderQueryService.circulationRecord(code, circulationRecord);

        //输出数据
        return WrapMapper.ok(resultBean);
    }
}
