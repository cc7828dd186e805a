/*
 * Runs a list of SQL requests one after another through DataSourceDAO and merges each returned map
 * into one result, so a later request's keys overwrite an earlier one's. Every request must hold a
 * sqlId. One whose sqlId starts with "batch" first has its batchParams JSON array parsed into a
 * list of maps stored under "list". An exception from the DAO stops the loop, and the earlier
 * requests have already run.
 */
package com.dalritra.mobileApp.provider.db.manager;

import com.alibaba.fastjson.JSONArray;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.dao.DataSourceDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class DBTransactionUtils {

    public Map executeBatchUpdateTransaction(DataSourceDAO dataSourceDAO, List<Map> updateList) throws BusinessException {
        Map resultMap = new HashMap();
        for (Map updateParams : updateList) {
            String sqlId = updateParams.get("sqlId").toString();
            if (sqlId.startsWith("batch")) {
                String batchUpdateJson = updateParams.get("batchParams").toString();
                List<Map> tempList = JSONArray.parseArray(batchUpdateJson,Map.class);
                updateParams.put("list", tempList);
            }
            Map resultTempMap = dataSourceDAO.executeSql(sqlId,updateParams);
            resultMap.putAll(resultTempMap);
        }
        return resultMap;
    }
}
