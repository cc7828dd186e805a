/*
 * Serves GET endpoints for alerts: the active alert count, paged lists of current and history
 * alerts, and business-system information. Token-guarded endpoints read the "token" request header
 * and resolve it to an account through a Redis hash before calling AlertService. If the token
 * cannot be resolved, they throw BusinessException. Both list endpoints share
 * getObjectPageWrapper, which puts the resolved account on the query bean and queries the service.
 * It then builds the paged response from the "rows" and "total" entries of the returned map.
 * getHistoryAlert differs from getAlertList only in forcing the table name to "history" first.
 */
package com.dalritra.mobileApp.provider.alert.web.controller;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.common.util.page.PageInfo;
import com.dalritra.mobileApp.common.util.wrapper.PageWrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.PageWrapper;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.alert.model.AlertQueryBean;
import com.dalritra.mobileApp.provider.alert.service.AlertService;
import com.dalritra.mobileApp.provider.vo.AlertNumVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api("告警的rest控制器")
public class AlertController {

    @Autowired
    private AlertService alertService;
    /**
     * Used only by getAccountByToken to read login data stored under each app token.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 功能描述: 获取活动告警数量
     *
     * @param token
     * @return Wrapper<AlertNumVo>
     */
    @GetMapping(value = "/getAlertNum")
    @ApiOperation(value = "获取告警数量")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "token", paramType = "header", required = true, dataType = "string", defaultValue = "", value = "")
    )
    @ApiResponses(value = {
            @ApiResponse(code = 200,
                    message = "注意! 样例值封装在👉{\n" +
                            "  \"success\": true,\n" +
                            "  \"code\": 200,\n" +
                            "  \"message\": \"操作成功\",\n" +
                            "  \"result\": {},\n" +
                            "  \"timestamp\": 1560933210861\n" +
                            "}\n" +
                            "   的{}中",
                    response = AlertNumVo.class)})

    public Wrapper<AlertNumVo> getAlertNum(@RequestHeader String token) throws BusinessException {
        // The account is resolved before the service is touched, so an unknown or empty token
        // throws and no count is requested.
        String account = getAccountByToken(token);

        // Only the account is supplied; the three remaining arguments are passed as null.
        AlertNumVo alertNumVo = alertService.getActiveAlertSeverityCount(account, null, null, null);
        alertService.getActiveAlertSeverityCount(account, null, null, null);
        return WrapMapper.ok(alertNumVo);
    }

    /**
     * 功能描述:
     * 〈获取活动告警列表，分页〉
     *
     * @param tokenFromHeader
     * @param alertQueryBean 查询参数
     * @return
     */
    @GetMapping(value = "/getAlertList")
    @ApiOperation(value = "获取告警列表，分页")
    @ApiImplicitParams({
            // These Swagger entries, including their default values, are documentation only. The
            // real values come from Spring binding request parameters onto the unannotated
            // AlertQueryBean.
            @ApiImplicitParam(name = "token", paramType = "header", required = true, dataType = "string", defaultValue = "-1", value = "token信息"),
            @ApiImplicitParam(name = "extExpression", paramType = "orderquery", required = false, dataType = "string", defaultValue = "", value = "条件表达式"),
            @ApiImplicitParam(name = "orderBy", paramType = "orderquery", required = false, dataType = "string", defaultValue = "desc", value = "排序顺序(升序asc/降序desc)"),
            @ApiImplicitParam(name = "orderField", paramType = "orderquery", required = false, dataType = "string", defaultValue = "severity,lastoccurtime", value = "排序字段"),
            @ApiImplicitParam(name = "pageSize", paramType = "orderquery", required = false, dataType = "string", defaultValue = "30", value = "每页条数，默认30"),
            @ApiImplicitParam(name = "pageIndex", paramType = "orderquery", required = false, dataType = "string", defaultValue = "1", value = "当前页数"),
            @ApiImplicitParam(name = "showFiled", paramType = "orderquery", required = false, dataType = "string", defaultValue = "eventID,title,text,ackStatus,\"\n"
                    + "                    + \"dispatchStatus,severity,\" + \"occurTimeStr,ackOprter,\"\n"
                    + "                    + \"nodeResType,resID", value = "指定字段，如果不为空，返回带指定字段的列表"),
            @ApiImplicitParam(name = "tableName", paramType = "orderquery", required = false, dataType = "string", defaultValue = "current", value = "显示当前还是历史，为空显示历史"),
            @ApiImplicitParam(name = "name", paramType = "orderquery", required = false, dataType = "string", defaultValue = "alert", value = "模块名")
    })
    @ApiResponses(value = {
    @ApiResponse(code = 200,
            message = "注意! 样例值封装在👉{\n" +
                    "  \"success\": true,\n" +
                    "  \"code\": 200,\n" +
                    "  \"message\": \"操作成功\",\n" +
                    "  \"result\": {},\n" +
                    "  \"timestamp\": 1560933210861\n" +
                    "}\n" +
                    "   的{}中")})

    @SuppressWarnings("unchecked")
    public PageWrapper<Object> getAlertList(@RequestHeader("token") String tokenFromHeader, AlertQueryBean alertQueryBean) throws BusinessException {
        // The bean is forwarded as bound, so whatever tableName the caller sends, or the bean
        // already holds, reaches the service unchanged.
        return getObjectPageWrapper(tokenFromHeader, alertQueryBean);
    }


    /**
     * 功能描述: 获取历史告警列表
     *
     * @param tokenFromHeader
     * @param alertQueryBean
     * @return PageWrapper<Object>
     */
    @GetMapping(value = "/getHistoryAlert")
    @ApiOperation(value = "获取历史告警，分页")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", paramType = "header", required = true, dataType = "string", defaultValue = "-1", value = "token信息"),
            @ApiImplicitParam(name = "viewId", paramType = "orderquery", required = false, dataType = "string", defaultValue = "-1", value = "视图ID"),
            @ApiImplicitParam(name = "extExpression", paramType = "orderquery", required = false, dataType = "string", defaultValue = "", value = "条件表达式"),
            @ApiImplicitParam(name = "orderBy", paramType = "orderquery", required = false, dataType = "string", defaultValue = "desc", value = "排序顺序(升序asc/降序desc)"),
            @ApiImplicitParam(name = "orderField", paramType = "orderquery", required = false, dataType = "string", defaultValue = "severity,lastoccurtime", value = "排序字段"),
            @ApiImplicitParam(name = "pageSize", paramType = "orderquery", required = false, dataType = "string", defaultValue = "30", value = "每页条数，默认30"),
            @ApiImplicitParam(name = "pageIndex", paramType = "orderquery", required = false, dataType = "string", defaultValue = "1", value = "当前页数"),
            @ApiImplicitParam(name = "showFiled", paramType = "orderquery", required = false, dataType = "string", defaultValue = "eventID,title,text,ackStatus,dispatchStatus,severity, occurTimeStr,ackOprter,nodeResType,resID", value = "指定字段，如果不为空，返回带指定字段的列表"),
            @ApiImplicitParam(name = "tableName", paramType = "orderquery", required = false, dataType = "string", defaultValue = "history", value = "显示当前还是历史，为空显示历史"),
            @ApiImplicitParam(name = "name", paramType = "orderquery", required = false, dataType = "string", defaultValue = "alert", value = "模块名")
    })
    @ApiResponses(value = {
    @ApiResponse(code = 200,
            message = "注意! 样例值封装在👉{\n" +
                    "  \"success\": true,\n" +
                    "  \"code\": 200,\n" +
                    "  \"message\": \"操作成功\",\n" +
                    "  \"result\": {},\n" +
                    "  \"timestamp\": 1560933210861\n" +
                    "}\n" +
                    "   的{}中")})
    @SuppressWarnings("unchecked")
    public PageWrapper<Object> getHistoryAlert(@RequestHeader("token") String tokenFromHeader, AlertQueryBean alertQueryBean) throws BusinessException {
        // This overwrites any tableName the caller sent, so this endpoint only ever queries
        // history. It must happen before delegating, because getObjectPageWrapper forwards the
        // bean as it is.
        alertQueryBean.setTableName("history");
        return getObjectPageWrapper(tokenFromHeader, alertQueryBean);
    }

    /**
     * Unlike the other endpoints, this one reads no token header. It returns the service result
     * directly rather than inside a Wrapper.
     */
    @ApiOperation(value = "获取业务系统信息")
    @GetMapping("/getBusinessSystemInfo")
    public Object getBusinessSystemInfo() {
        // Passes null as the single argument to getResources.
        return alertService.getResources(null);
    }

    /**
     * 功能描述: 拼装响应对象
     *
     * @param tokenFromHeader
     * @param alertQueryBean
     * @return PageWrapper<Object>
     */
    private PageWrapper<Object> getObjectPageWrapper(String tokenFromHeader, AlertQueryBean alertQueryBean) throws BusinessException {
        // An invalid token throws here, before the bean is changed or any query runs.
        String account = getAccountByToken(tokenFromHeader);
        // Replaces any account value that request binding may have placed on the bean, so the
        // query always uses the account tied to the token.
        alertQueryBean.setAccount(account);
        Map<String, Object> alertList = alertService.getAlertList(alertQueryBean);

        PageWrapper<Object> pageWrapper = PageWrapMapper.ok();
        // The "rows" entry is passed through without a cast or check. If the key is absent, the
        // result is null.
        pageWrapper.setResult(alertList.get("rows"));
        // 拼装分页信息
        PageInfo pageInfo = new PageInfo(Long.valueOf(alertQueryBean.getPageIndex()), Long.valueOf(alertQueryBean.getPageSize()));
        // The page number and size come from the bean's pageIndex and pageSize. The total is read
        // via toString, so any numeric type works: an Integer 57 becomes "57" and then 57L. A
        // missing "total" entry causes a NullPointerException, and a non-numeric value causes a
        // NumberFormatException.
        pageInfo.setTotalRow(Long.valueOf(alertList.get("total").toString()));
        pageWrapper.setPageInfo(pageInfo);
        return pageWrapper;
    }

    /**
     * 功能描述: 根据token获取用户账号
     *
     * @param token
     * @return String
     */
    private String getAccountByToken(String token) throws BusinessException {
        // A null or empty token skips the Redis lookup and goes straight to the exception below.
        if (!StringUtils.isEmpty(token)) {
            // For token "abc", this reads field "account" from the hash at key
            // "micro_login:app_token:abc".
            Object account = redisUtil.hget("micro_login:app_token:" + token, "account");
            // A missing or blank stored account is treated the same as an unknown token.
            if (null != account && !StringUtils.isEmpty(account.toString())) {
                return account.toString();
            }
        }
        // The same exception and message covers an empty token, an unknown token and a blank
        // account, so callers cannot tell these cases apart.
        throw new BusinessException("获取登录信息失败");
    }

}
