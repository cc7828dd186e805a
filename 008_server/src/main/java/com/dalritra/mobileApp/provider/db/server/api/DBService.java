/*
 * Declares two Spring request mappings for running SQL. singleSql takes a sqlId and multiSql takes
 * sqls, and both take params. Any missing sqls or params falls back to the literal text {}, and
 * each result comes back as a Wrapper around a string-keyed map.
 */
package com.dalritra.mobileApp.provider.db.server.api;

import com.dalritra.mobileApp.common.util.wrapper.Wrapper;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Both methods declare throws Exception, so an implementation may let failures escape instead of
 * reporting them inside the Wrapper.
 */
public interface DBService {
	/**
	 * 执行单条SQL
	 */
	@RequestMapping("/singleSql")
    public Wrapper<Map<String, Object>> singleSql(@RequestParam(name = "sqlId") String sqlId, 
    		@RequestParam(name = "params", defaultValue = "{}") String params) throws Exception;
	
	/**
	 * 执行多条SQL
	 */
	@RequestMapping("/multiSql")
    public Wrapper<Map<String, Object>> multiSql(@RequestParam(name = "sqls", defaultValue = "{}") String sqls, @RequestParam(name = "params", defaultValue = "{}") String params) throws Exception;
}
