/*
 * Runs a configured MyBatis statement, chosen by sqlId, on the database that its SqlInfo names.
 * executeSql checks the id's prefix and looks the id up in RefreshSqlMap. It then points
 * DynamicDataSourceContextHolder at that database, tags the parameters with dbType, and uses the
 * prefix to choose between a select, a paged select, an insert, an update or a delete. The result
 * is returned under the SqlInfo's result key. In list and page results, each row map has its keys
 * lower-cased.
 */
package com.dalritra.mobileApp.provider.db.dao;

import com.alibaba.druid.pool.DruidDataSource;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.model.SqlInfo;
import com.dalritra.mobileApp.provider.db.mybatisSql.SqlHelper;
import com.dalritra.mobileApp.provider.db.refresh.RefreshSqlMap;
import com.dalritra.mobileApp.provider.db.utils.DynamicDataSourceContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class DataSourceDAO
{
	public static final Logger logger = LoggerFactory.getLogger(DataSourceDAO.class);
	
	private static String namespace="com.dalritra.mobileApp.mapper.";
	
	@Resource
	private SqlSessionTemplate  sqlSessionTemplate;

	/**
	 * 执行sql
	 * @param sqlId
	 * @param paramsMap
	 * @return
	 */
	public Map executeSql(String sqlId, Map paramsMap) throws BusinessException {
		if(paramsMap==null){
			paramsMap=new HashMap();
		}
		// The id is trimmed only after the blank check, so " getUser " is accepted as "getUser".
		if(sqlId==null||"".equals(sqlId.trim())) throw new BusinessException(5000,"sqlId不能为空");
		sqlId=sqlId.trim();
		// The prefix decides the operation. None of the eight prefixes starts another, so exactly
		// one branch below runs. For example, "listUsers" runs selectList and "batchSave" runs
		// update.
		if(!sqlId.startsWith("page")&&!sqlId.startsWith("list")&&!sqlId.startsWith("save")&&
				!sqlId.startsWith("batch")&&!sqlId.startsWith("update")&&!sqlId.startsWith("remove")
				&&!sqlId.startsWith("get")&&!sqlId.startsWith("count")){
			throw new BusinessException(5000,"sqlId不符合命名规则");
		}
		Map<String,SqlInfo> sqlMap=RefreshSqlMap.getSqlInfoMap();
		System.out.println("集合内容");
		SqlInfo sqlInfo=sqlMap.get(sqlId);
		// The id must be configured and must have a non-blank id.
		if(sqlInfo==null||sqlInfo.getId()==null||"".equals(sqlInfo.getId().trim())) throw new BusinessException(5000,"系统未配置sqlId");
		Map resultMap=new HashMap();
		String dataSource=sqlInfo.getDb();
		// The routing key is set before the statement runs so that MyBatis uses this database's
		// pool. It is cleared again after the statement.
		DynamicDataSourceContextHolder.useSlaveDataSource(dataSource);
		// The cast relies on every cached pool being a DruidDataSource, as DataSourceConfigurer
		// builds them.
		DruidDataSource druidDataSource=(DruidDataSource) DynamicDataSourceContextHolder.getCacheDataSourceMap().get(dataSource);
		String driverClassName=druidDataSource.getDriverClassName();
		if(driverClassName==null||"".equals(driverClassName.trim())){

		}else{
			// This writes into the caller's map. For example, a driver "com.mysql.cj.jdbc.Driver"
			// adds dbType "mysql". A driver whose name contains neither "mysql" nor "oracle" adds
			// nothing.
			if(driverClassName.toLowerCase().indexOf("mysql")!=-1){
				paramsMap.put("dbType","mysql");
			}else if(driverClassName.toLowerCase().indexOf("oracle")!=-1){
				paramsMap.put("dbType","oracle");
			}
		}
		String key=sqlInfo.getResultKey();
		// This local shadows the static prefix. For example, it yields
		// "com.dalritra.mobileApp.mapper.listUsers".
		String namespace= DataSourceDAO.namespace+sqlId;
		if(sqlId.startsWith("get")||sqlId.startsWith("count")){
			// MyBatis selectOne throws if the statement returns more than one row.
			Object obj=sqlSessionTemplate.selectOne(namespace,paramsMap);
			resultMap.put(key,obj);
		}
		if(sqlId.startsWith("list")){
			Object obj= sqlSessionTemplate.selectList(namespace,paramsMap);
			resultMap.put(key,translateResultToLower(obj));
		}
		if(sqlId.startsWith("page")){
			Object obj= queryByPage(namespace,paramsMap);
			resultMap.put(key,translateResultToLower(obj));
		}
		if(sqlId.startsWith("save")){
			// insert, update and delete return the number of affected rows.
			Object obj= sqlSessionTemplate.insert(namespace,paramsMap);
			resultMap.put(key,obj);
		}
		if(sqlId.startsWith("update")||sqlId.startsWith("batch")){
			Object obj= sqlSessionTemplate.update(namespace,paramsMap);
			resultMap.put(key,obj);
		}
		if(sqlId.startsWith("remove")){
			Object obj= sqlSessionTemplate.delete(namespace,paramsMap);
			resultMap.put(key,obj);
		}
		// The SQL is logged after it has run, using the same parameter map.
		SqlHelper.showSql(sqlSessionTemplate, namespace,paramsMap);
		DynamicDataSourceContextHolder.clearDataSourceKey();
		return resultMap;
	}

	private Object translateResultToLower(Object result){
		// A single object or a row count is passed back unchanged.
		if(!(result instanceof List)&&!(result instanceof PageInfo)){
			return result;
		}
		if(result instanceof PageInfo){
			PageInfo pi=(PageInfo)result;
			List dataList=pi.getList();
			List resultList=dealList(dataList);
			pi.setList(resultList);
			return pi;
		}
		List dataList=(List)result;
		return dealList(dataList);
	}

	/**
	 * 分页
	 * @param namespace
	 * @param paramsMap
	 * @return
	 */
	private Object queryByPage(String namespace,Map paramsMap){
		// Missing or blank values default to page 1 and size 10. Text that is not a number makes
		// Integer.valueOf throw.
		String currentPage=paramsMap.get("currentPage")==null?"":paramsMap.get("currentPage").toString().trim();
		String pageSize=paramsMap.get("pageSize")==null?"":paramsMap.get("pageSize").toString();
		if("".equals(currentPage)){
			currentPage="1";
		}
		if("".equals(pageSize)){
			pageSize="10";
		}
		// startPage applies only to the next query, so it must come directly before selectList.
		// The flags ask for a total count, clamp out-of-range pages, and let pageSize 0 return all
		// rows.
		PageHelper.startPage(Integer.valueOf(currentPage),Integer.valueOf(pageSize),true,true,true);
		List dataList=sqlSessionTemplate.selectList(namespace,paramsMap);
		return new PageInfo(dataList);
	}


	/**
	 * 处理结果集
	 * @param dataList
	 * @return
	 */
	private List dealList(List dataList){
		List lists=new ArrayList();
		// A null or empty list is returned as it is.
		if(dataList==null||dataList.isEmpty()) return dataList;
		for(int i=0;i<dataList.size();i++){
			// Only Map rows are copied. Rows that are not maps are dropped, unless none of the
			// rows are maps (see below).
			if(dataList.get(i) instanceof Map){
				Map temp=(Map)dataList.get(i);
				Set<String> keySets=temp.keySet();
				Map resultMap=new HashMap();
				for(String key:keySets){
					// Null values become "". For example, {NAME=null} becomes {name=""}. Keys that
					// differ only in case collapse into one entry.
					Object value= temp.get(key)==null?"":temp.get(key);
					resultMap.put(key.toLowerCase(),value);
				}
				lists.add(resultMap);
			}
		}
		// When no row was a Map, the original list is returned untouched.
		if(lists.isEmpty()) return dataList;
		return lists;
	}
}
