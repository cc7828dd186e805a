/*
 * Serves mobile alert requests, mostly by forwarding them as REST calls to the NMS service whose
 * base URL comes from the mobile-micro-alert.nmswt property, all through one shared JAX-RS client.
 * The list queries build their common query parameters through initAlertParam, send any extended
 * parameters as a JSON body, and turn the JSON reply into a map with fastjson. Some replies are
 * enriched with timeConsuming, memo and functionModuleName entries. Alert details also read a
 * resource pool description through DataSourceManager, addUser writes into a Redis hash, and
 * getResources groups AlertMapper rows by resource pool.
 */
package com.dalritra.mobileApp.provider.alert.service.impl;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.common.util.SpringConfiguration;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.provider.alert.mapper.AlertMapper;
import com.dalritra.mobileApp.provider.alert.model.AlertQueryBean;
import com.dalritra.mobileApp.provider.alert.model.ReqObjBean;
import com.dalritra.mobileApp.provider.alert.service.AlertService;
import com.dalritra.mobileApp.provider.db.manager.DataSourceManager;
import com.dalritra.mobileApp.provider.vo.AlertNumVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;

/**
 * 告警业务处理类
 */
@Service
public class AlertServiceImpl implements AlertService {
    public static final Logger log = LoggerFactory.getLogger(AlertService.class);

    /**
     * 注入NMS的连接
     */
    @Value("${mobile-micro-alert.nmswt}")
    private String nmswt;
    @Autowired
    private Environment environment;

    @Autowired
    private AlertService alertService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private ResourceLoader resourceLoader;

    /**
     * 调用NMS的工单告警接口所用常量
     */
    private static final String ACTIVE_ALERT = "activeAlert";
    private static final String CURRENT = "current";
    private static final String SEARCH = "search";
    private static final String USER_ACCOUNT = "userAccount";

    @Autowired
    private AlertMapper alertMapper;

    /**
     * 调用NMS所用的REST客户端，各方法共用
     */
    private final Client client = ClientBuilder.newClient();

    @Override
    public AlertNumVo getActiveAlertSeverityCount(String account, String viewId, ReqObjBean[] extParas, String extExpression)
            throws BusinessException {
        AlertNumVo alertNumVo = null;
        try {
            // Builds activeAlert/getActiveAlertSeverityCount. The optional viewId and
            // extExpression parameters are added only when non-empty. Any failure, whether
            // network, HTTP or JSON parsing, becomes one BusinessException without the original
            // cause.
            WebTarget target = client.target(nmswt).path(ACTIVE_ALERT).path("getActiveAlertSeverityCount");
            target = target.queryParam(USER_ACCOUNT, account);

            if (StringUtils.isNotEmpty(viewId)) {
                target = target.queryParam("viewId", viewId);
            }

            // The ReqObjBean array is passed directly as the varargs values, so each element
            // becomes a separate extParas value. JAX-RS turns each element into text with its
            // toString.
            target = target.queryParam("extParas", extParas);

            if (StringUtils.isNotEmpty(extExpression)) {
                target = target.queryParam("extExpression", extExpression);
            }
            Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);
            // The POST has no entity, so every argument travels in the query string.
            String alertcount = builder.post(null, String.class);
            alertNumVo = JSON.parseObject(alertcount, AlertNumVo.class);
        } catch (Exception e) {
            throw new BusinessException("获取工单告警数量异常");
        }
        return alertNumVo;
    }

    @Override
    public Map<String, Object> getAlertList(AlertQueryBean alertQueryBean) throws BusinessException {
        Map<String, Object> alertListMap = null;
        try {
            // When the caller names no fields, a fixed default column list is used, so this method
            // never sends an empty showFiled.
            if (StringUtils.isEmpty(alertQueryBean.getShowFiled())) {
                alertQueryBean
                        .setShowFiled("eventID,title,text,ackStatus,dispatchStatus,severity,occurTimeStr,ackOprter,nodeResType,resID");
            }

            WebTarget target;
            // Only the exact value "current" selects the active alert endpoint. Any other table
            // name, including null, queries the history endpoint.
            if (CURRENT.equals(alertQueryBean.getTableName())) {
                target = client.target(nmswt).path(ACTIVE_ALERT).path("getActiveAlertList");
            } else {
                target = client.target(nmswt).path("hisAlert").path("getHisAlertList");
            }
            target = initAlertParam(target, alertQueryBean);
            Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);

            Entity entity = null;
            // A JSON body is sent only when extParas is set; otherwise the POST goes out with a
            // null entity.
            if (alertQueryBean.getExtParas() != null) {
                String extParas = JSON.toJSONString(alertQueryBean.getExtParas());
                entity = Entity.json(extParas);
            }

            String alertListStr = builder.post(entity, String.class);
            alertListMap = (Map<String, Object>) JSON.parseObject(alertListStr, Map.class);
        } catch (Exception e) {
            // Every failure is reported as the same missing-parameter message. This includes page
            // values that Integer.valueOf rejects in initAlertParam, HTTP errors and JSON parse
            // errors.
            throw new BusinessException("参数缺失");
        }

        return alertListMap;
    }

    @Override
    public Map<String, Object> getShowFiledAlertList(String tableName, AlertQueryBean alertQueryBean, String operation) {
        Map<String, Object> alertListMap = null;
        try {
            // The timing covers building the request and the HTTP round trip but not the JSON
            // parsing, and it is later reported in milliseconds as text.
            long sTime = System.currentTimeMillis();
            WebTarget target;
            String functionModuleName;
            if (CURRENT.equals(tableName)) {
                target = client.target(nmswt).path(ACTIVE_ALERT).path("getShowFiledActiveAlertList");
                if (SEARCH.equals(operation)) {
                    functionModuleName = "筛选当前告警列表";
                } else {
                    functionModuleName = "查询当前告警列表";
                }
            } else {
                target = client.target(nmswt).path("hisAlert").path("getShowFiledHisAlertList");
                if (SEARCH.equals(operation)) {
                    functionModuleName = "筛选历史告警列表";
                } else {
                    functionModuleName = "查询历史告警列表";
                }
            }
            // Unlike getAlertList, showFiled is forwarded as given, with no default applied.
            target = target.queryParam("showFiled", alertQueryBean.getShowFiled());
            target = initAlertParam(target, alertQueryBean);
            Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);

            Entity entity = null;
            if (alertQueryBean.getExtParas() != null) {
                String extParas = JSON.toJSONString(alertQueryBean.getExtParas());
                entity = Entity.json(extParas);
            }

            String alertListStr = builder.post(entity, String.class);
            long eTime = System.currentTimeMillis();
            String timeConsuming = String.valueOf(eTime - sTime);
            String memo = "调用restful的getShowFiledHisAlertList接口";
            alertListMap = (Map<String, Object>) JSON.parseObject(alertListStr, Map.class);

            // The reply's rows are renamed to resultList and the metadata entries are added only
            // when rows is present. Otherwise the parsed reply is returned unchanged.
            if (alertListMap != null && alertListMap.get("rows") != null) {
                alertListMap.put("resultList", alertListMap.get("rows"));
                alertListMap.remove("rows");
                alertListMap.put("functionModuleName", functionModuleName);
                alertListMap.put("timeConsuming", timeConsuming);
                alertListMap.put("memo", memo);
            }
        } catch (Exception e) {
            // Errors are only logged here and the caller receives an empty map, so this method
            // does not throw for request or parse failures.
            alertListMap = new HashMap<String, Object>(16);
            log.error(e.getMessage());
        }

        return alertListMap;
    }

    @Override
    public JsonObject getAlertInfo(String tableName, String eventID) {
        long sTime = System.currentTimeMillis();
        WebTarget target = client.target(nmswt).path("alertDetail").path("getAlertDetailById");
        String alertType = "";
        String name = "";
        String functionModuleName = "根据告警ID和告警类型查询当前告警详情信息";
        // "current" maps to alertType 1 and the table name fm_alert; any other value maps to
        // alertType 2 and fm_alert_history. The table name is passed as name to the listAlertInfo
        // SQL.
        if (CURRENT.equals(tableName)) {
            alertType = "1";
            name = "fm_alert";
        } else {
            alertType = "2";
            name = "fm_alert_history";
            functionModuleName = "根据告警ID和告警类型查询历史告警详情信息";
        }
        target = target.queryParam("eventId", eventID);
        target = target.queryParam("alertType", alertType);
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);
        // The HTTP call and JSON parsing are outside any try block, so their exceptions reach the
        // caller, unlike the database lookup below.
        String alert = builder.get(String.class);
        long eTime = System.currentTimeMillis();
        String timeConsuming = String.valueOf(eTime - sTime);
        String memo = "调用restful的getAlertDetailById接口";
        // The reply is expected to hold an Alert object. If that member is missing, alertInfoMap
        // is null and the next addProperty call throws.
        JsonObject alertInfoMap = JsonParser.parseString(alert).getAsJsonObject().getAsJsonObject("Alert");
        alertInfoMap.addProperty("timeConsuming", timeConsuming);
        alertInfoMap.addProperty("memo", memo);
        alertInfoMap.addProperty("functionModuleName", functionModuleName);

        Map<String, String> hashmap = new HashMap<String, String>(16);
        hashmap.put("name", name);
        hashmap.put("id", eventID);
        List<Map<String, String>> resultList = new ArrayList<Map<String, String>>();
        // DataSourceManager is looked up from the application context on each call rather than
        // injected.
        DataSourceManager dataSourceManager = SpringConfiguration.getApplicationContext().getBean(DataSourceManager.class);
        try {
            // A failing query is only logged, and resultList keeps the empty list created above.
            // If the result has no listAlertInfo entry, resultList becomes null, which the check
            // below also handles.
            resultList = (List<Map<String, String>>) dataSourceManager.executeSingleSql("listAlertInfo", hashmap)
                    .get("listAlertInfo");
        } catch (Exception e) {
            log.error(e.getMessage());
        }

        String desc = "";
        // Only the first row's RESPOOL_DESC is used, and an empty string is added when no row is
        // found.
        if (resultList != null && !resultList.isEmpty()) {
            desc = resultList.get(0).get("RESPOOL_DESC");
        }
        alertInfoMap.addProperty("RESPOOL_DESC", desc);
        return alertInfoMap;
    }

    @Override
    public String ackAlert(String eventId, String account, String oplog) {
        WebTarget target = client.target(nmswt).path("alertProcess").path("ackAlert");
        // A null or empty operation log is replaced with generated text combining the account and
        // event ID. The reply body is returned raw, without parsing.
        if (oplog == null || "".equals(oplog)) {
            oplog = account + "手机确认告警" + eventId;
        }
        target = target.queryParam("eventId", eventId);
        target = target.queryParam(USER_ACCOUNT, account);
        target = target.queryParam("ackLog", oplog);
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);

        return builder.get(String.class);
    }

    @Override
    public String cleanAlert(String eventId, String account, String oplog) {
        WebTarget target = client.target(nmswt).path("alertProcess").path("cleanAlert");

        // Same flow as ackAlert, but the log text goes in the cleanInfo parameter.
        if (oplog == null || "".equals(oplog)) {
            oplog = account + "手机清除告警" + eventId;
        }
        log.info("访问Nmswt地址:" + nmswt);
        target = target.queryParam("eventId", eventId);
        target = target.queryParam(USER_ACCOUNT, account);
        target = target.queryParam("cleanInfo", oplog);
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);

        return builder.get(String.class);
    }

    @Override
    public String getReslistByClassTitle(String account) {

        WebTarget target = client.target(nmswt).path("ResDetailWebService").path("getReslistByClassTitle");
        // The class is fixed to ResHost and the query asks for page 1 with 5000 rows, so at most
        // the first 5000 hosts are requested in one call.
        target = target.queryParam("classTitle", "ResHost");
        target = target.queryParam("userName", account);
        target = target.queryParam("page", "1");
        target = target.queryParam("row", "5000");

        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);
        return builder.post(null, String.class);

    }

    @Override
    public List<Map<String, Object>> getAppIdResourceOper(String userAccount) {

        WebTarget target = client.target(nmswt).path("securityResource").path("getAppIdResourceOper");
        target = target.queryParam(USER_ACCOUNT, userAccount);
        Invocation.Builder builder = target.request(MediaType.APPLICATION_JSON);
        String securityResourceInfo = builder.get(String.class);
        Map<String, Object> parseObject = (Map<String, Object>) JSON
                .parseObject(securityResourceInfo, Map.class);
        // The list is read from the reply's parseObject entry, and null is returned when that
        // entry is absent.
        List<Map<String, Object>> securityResource = (List<Map<String, Object>>) parseObject
                .get("parseObject");
        return securityResource;
    }

    @Override
    public String addUser(Map<String, String> params) {
        // The type is upper-cased to form the USER_RULE hash field, and a missing type key throws
        // NullPointerException. The value stored is a one-element list holding the name. The
        // result is a JSON success wrapper when hset reports true, and null otherwise.
        String type = params.get("type").toUpperCase();
        String name = params.get("name");
        List<String> list = new ArrayList<>();
        list.add(name);
        boolean hset = redisUtil.hset("USER_RULE", type, list);
        return hset ? JSON.toJSONString(WrapMapper.ok("操作成功")) : null;
    }

    @Override
    public Map<String, Object> excute(Map<String, String> param) {

        return null;
    }

    /**
     * Shared by both list endpoints. Account, extExpression, sort field, sort order and paging are
     * always added, and viewId only when non-empty. Both page values go through Integer.valueOf.
     * pageNum is sent exactly as the caller's page index, with no offset.
     */
    private WebTarget initAlertParam(WebTarget target, AlertQueryBean alertQueryBean) {
        target = target.queryParam(USER_ACCOUNT, alertQueryBean.getAccount());
        if (StringUtils.isNotEmpty(alertQueryBean.getViewId())) {
            target = target.queryParam("viewId", alertQueryBean.getViewId());
        }
        target = target.queryParam("extExpression", alertQueryBean.getExtExpression());

        target = target.queryParam("sortFiled", alertQueryBean.getOrderField());
        target = target.queryParam("sort", alertQueryBean.getOrderBy());

        int pageIndex = Integer.valueOf(alertQueryBean.getPageIndex());

        target = target.queryParam("pageSize", Integer.valueOf(alertQueryBean.getPageSize()));
        target = target.queryParam("pageNum", pageIndex);
        return target;
    }

    @Override
    public Map getResources(Map<String, String> params) {
        Map listMap = null;
        try {
            // listResources is expected to return a map whose listResources entry holds rows with
            // respool_desc, res_id and descr keys. If the mapper throws, listMap stays null and
            // the get below fails.
            listMap = alertMapper.listResources();
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
        List<Map<String, String>> resultList = (List<Map<String, String>>) listMap
                .get("listResources");
        List<String> newList = new ArrayList<>();
        if (resultList != null && !resultList.isEmpty()) {
            // After each add, the list is rebuilt through a HashSet, leaving each description once
            // in hash order. Example: A, B, A yields A and B, in an order not tied to the rows.
            for (int i = 0; i < resultList.size(); i++) {
                String desc = resultList.get(i).get("respool_desc");
                newList.add(desc);
                HashSet<String> h = new HashSet<>(newList);
                newList.clear();
                newList.addAll(h);
            }
        }
        // For each distinct pool, every row is scanned again, and only matching rows produce a
        // name and value pair. Example: rows (A,1,x), (B,2,y), (A,3,z) give pool A the list
        // [{name:1,value:x},{name:3,value:z}].
        for (int j = 0; j < newList.size(); j++) {
            HashMap<String, Object> map = new HashMap<>(16);
            List<Map<String, String>> alertSystemList = new ArrayList<>(16);
            for (int z = 0; z < resultList.size(); z++) {
                Map<String, String> newMap = new HashMap<String, String>(16);
                if (newList.get(j).equals(resultList.get(z).get("respool_desc"))) {
                    newMap.put("name", String.valueOf(resultList.get(z).get("res_id")));
                    newMap.put("value", resultList.get(z).get("descr"));
                }
                // Non-matching rows leave newMap empty, so the size check keeps them out of
                // alertSystemList.
                if ((newMap.size()) > 0 && resultList != null) {
                    alertSystemList.add(newMap);
                }
            }
            map.put("resourcePool", newList.get(j));
            map.put("alertSystem", alertSystemList);
            arrayList.add(map);
        }
        // The same wrapper keys as the other list methods are used, but timeConsuming is a fixed
        // "0" and memo is empty rather than measured.
        Map<String, Object> lastMap = new HashMap<>(16);
        String timeConsuming = "0";
        String memo = "";
        String functionModuleName = "获取资源池及应用系统的关系";
        lastMap.put("resultList", arrayList);
        lastMap.put("functionModuleName", functionModuleName);
        lastMap.put("timeConsuming", timeConsuming);
        lastMap.put("memo", memo);
        return lastMap;
    }
}
