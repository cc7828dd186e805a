/*
 * Routes SQL execution by statement id to DataSourceDAO, either for one statement or for a set of
 * statements that share common parameters. The set variants build each statement's parameters by
 * laying its own values over the common ones. They run the statements in order, log and skip any
 * that fail, and merge all result maps into one, so later keys overwrite earlier ones. Before a
 * statement runs, an id starting with "batch" has its batchParams JSON turned into a list by map.
 */
package com.dalritra.mobileApp.provider.db.manager;

import com.alibaba.fastjson.JSONArray;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.dao.DataSourceDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用于所有数据库、外部接口等数据源访问
 */
@Service
public class DataSourceManager {

    private Logger logger = LoggerFactory.getLogger(DataSourceManager.class);

    @Autowired
    private DataSourceDAO dataSourceDAO;

    @Autowired
    private DBTransactionUtils dbTransactionUtils;

    /**
     * 单语句执行
     * @param sqlId XML中得SQL语句Id
     * @param mainParams 主参
     * @return
     * @throws BusinessException
     */
    public Map executeSingleSql(String sqlId, Map mainParams) throws BusinessException {
        // Any exception from the DAO is rethrown as BusinessException carrying only the original
        // message, without the cause.
        try {
            return dataSourceDAO.executeSql(sqlId, mainParams);
        } catch (Exception e) {
            throw new BusinessException("通用业务单SQL执行失败:"+e.getMessage());
        }
    }

    /**
     * 执行多条无关联的语句
     * @param commonParamsMap
     */
    public Map executeMultiSql(Map<Object,Object> commonParamsMap,List<Map<Object,Object>> sqlList) throws BusinessException {
        // A null common map is treated as empty, so each statement runs on its own values alone.
        if(commonParamsMap == null){
            commonParamsMap = new HashMap<>();
        }
        Map resultMap = new HashMap();
        for (Map<Object,Object> sqlMap : sqlList) {
            // Entries with no sqlId are skipped without error.
            String sqlId = sqlMap.get("sqlId") == null ? "" : sqlMap.get("sqlId").toString();
            if("".equals(sqlId)){
                continue;
            }
            // Removes sqlId from the caller's own map, so the entries of sqlList are changed and
            // the id is not passed on as a parameter.
            sqlMap.remove("sqlId");
            // A fresh copy per statement keeps one statement's values out of the next, and the
            // statement's own values win: common {userId:1} with entry {userId:2} runs with userId
            // 2.
            Map<Object,Object> paramsMap = new HashMap<>(commonParamsMap);
            paramsMap.putAll(sqlMap);
            try{
                Map executeResult = executeSingleSql(sqlId, paramsMap);
                resultMap.putAll(executeResult);
            }catch(Exception e){
                logger.error("执行sql:{}出错,{}",sqlId,e.getMessage());
            }
        }
        return resultMap;
    }

    /**
     * 通用数据源访问组件：可用于数据源为数据库、接口调用。该方法将单语句、多语句执行均统一处理，Controller
     * 只需要传递相应得参数
     * @param commonParamsMap 主参数Map，用于存放sql语句公用的参数
     * @param sqlParamsMap 除主参数Map外sql语句自己对应的参数Map
     * @return
     * @throws BusinessException
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    public Map executeMultiSql(Map commonParamsMap, Map sqlParamsMap) throws BusinessException {
        Map resultMap = new HashMap();
        try {
            //将需要执行的sql参数转成map拼接
            String sqlIdsStr = sqlParamsMap.get("sqlIds").toString();
            // sqlIds must be a JSON array of objects, each with a sqlId and its own parameters. A
            // missing sqlIds key or a null commonParamsMap ends in the outer catch as
            // BusinessException.
            List<Map> sqlList = JSONArray.parseArray(sqlIdsStr,Map.class);
            List<Map> newSqlList = new ArrayList<>();
            for (Map map : sqlList) {
                Map temp = new HashMap();
                temp.putAll(commonParamsMap);
                temp.putAll(map);
                newSqlList.add(temp);
            }

            //开始执行sql
            for (Map sqlMap : newSqlList) {
                // Unlike the list variant, sqlId stays in the map handed to the DAO.
                String sqlId = sqlMap.get("sqlId") == null ? "" : sqlMap.get("sqlId").toString();
                if("".equals(sqlId)){
                    continue;  //如果没有sql那么直接跳过执行
                }
                try {
                    map(sqlMap, sqlId);
                    Map resultTempMap = dataSourceDAO.executeSql(sqlId,sqlMap);
                    resultMap.putAll(resultTempMap);
                } catch (Exception e) {
                    logger.error("执行sql:{}出错,{}",sqlId,e.getMessage());
                }
            }
            return resultMap;
        } catch (Exception e) {
            throw new BusinessException("通用业务SQL执行失败:"+e.getMessage());
        }
    }

    /**
     *  批量sql执行需要对对应参数进行转换
     * @param sqlMap
     * @param sqlId
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    public static void map(Map sqlMap, String sqlId) {
        // For batch ids, batchParams must be present, and its parsed array replaces it under
        // batchList, in place on the given map.
        if (sqlId.startsWith("batch")) {
            String batchJson = sqlMap.get("batchParams").toString();
            List<Map> batchList = JSONArray.parseArray(batchJson,Map.class);
            sqlMap.put("batchList", batchList);
            sqlMap.remove("batchParams");
        }
    }
}
