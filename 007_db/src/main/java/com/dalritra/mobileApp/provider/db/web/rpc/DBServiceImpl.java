/*
 * Serves the DB RPC calls: each one parses its JSON string arguments into maps, hands them to
 * DataSourceManager and wraps the returned map in a success Wrapper. Parse and execution errors
 * propagate to the caller as exceptions.
 */
package com.dalritra.mobileApp.provider.db.web.rpc;

import com.alibaba.fastjson.JSON;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;
import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.db.manager.DataSourceManager;
import com.dalritra.mobileApp.provider.db.server.api.DBService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DBServiceImpl implements DBService {

	@Autowired
	private DataSourceManager dataSourceManager;

	private static final Logger logger = LoggerFactory.getLogger(DBServiceImpl.class);

	@Override
	public Wrapper<Map<String,Object>> singleSql(String sqlId,String jsonParams) throws Exception {
		logger.info("sqlId = {}",sqlId);
		Map paramsMap = JSON.parseObject(jsonParams,Map.class);
		// The static map call runs on paramsMap before execution, so executeSingleSql receives
		// that same map instance afterwards.
		DataSourceManager.map(paramsMap, sqlId);
		Map result = dataSourceManager.executeSingleSql(sqlId,paramsMap);
		return WrapMapper.ok(result);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Wrapper<Map<String, Object>> multiSql(String commonParamsMap,String jsonParams) throws Exception {
		Map commonMap = JSON.parseObject(commonParamsMap,Map.class);
		Map jsonMap = JSON.parseObject(jsonParams,Map.class);
		// Unlike singleSql, no static map step runs here, and both parsed maps go straight to
		// executeMultiSql.
		Map result = dataSourceManager.executeMultiSql(commonMap,jsonMap);
		return WrapMapper.ok(result);
	}
}
