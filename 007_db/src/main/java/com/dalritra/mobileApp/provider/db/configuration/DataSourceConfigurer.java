/*
 * Builds one Druid connection pool for each name listed in spring.datasources.name and exposes
 * them together as the "dynamicDataSource" routing bean. dynamicDataSource splits the name list
 * and calls dataSource once per name. It makes the first name the default target. It also copies
 * the pools and their names into the static collections of DynamicDataSourceContextHolder, which
 * DataSourceDAO reads later to pick a database by key. The class is only active when
 * spring.datasources.name is set.
 */
package com.dalritra.mobileApp.provider.db.configuration;

import com.alibaba.druid.pool.DruidDataSource;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.utils.DynamicDataSourceContextHolder;
import com.dalritra.mobileApp.provider.db.utils.DynamicRoutingDataSource;
import com.dalritra.mobileApp.provider.db.utils.EnvirmentTranslate;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 数据库配置类
 */
@Configuration
@ConditionalOnProperty(name = {"spring.datasources.name"})
@Component
public class DataSourceConfigurer {
    @Autowired
    private Environment env;

    private static String prefix = "spring.datasource.druid.";

    private final static Logger LOGGER = LoggerFactory.getLogger(DataSourceConfigurer.class);


    /**
     * 获取数据源
     *
     * @param dsName 　数据源名称
     * @return
     * @throws BusinessException
     */
    public DataSource dataSource(String dsName) throws BusinessException {
        DruidDataSource dataSource = null;
        try {
            dataSource = new DruidDataSource();
            // Settings for each database are read under spring.datasource.druid.<dsName>. For
            // example, "db1" reads spring.datasource.druid.db1.url. A missing key makes trim()
            // throw, and the catch turns that into a BusinessException.
            dataSource.setDriverClassName(env.getProperty(prefix + dsName + ".driverClassName").trim());
            dataSource.setUsername(env.getProperty(prefix + dsName + ".username").trim());
            dataSource.setPassword(env.getProperty(prefix + dsName + ".password").trim());
            dataSource.setUrl(env.getProperty(prefix + dsName + ".url").trim());
            // The pool-size keys leave out dsName, so every pool gets the same sizes, with 10, 5
            // and 15 passed as fallbacks.
            dataSource.setInitialSize(EnvirmentTranslate.translateToInt(env, prefix + "initialSize", 10));
            dataSource.setMinIdle(EnvirmentTranslate.translateToInt(env, prefix + "minIdle", 5));
            dataSource.setMaxActive(EnvirmentTranslate.translateToInt(env, prefix + "maxActive", 15));
        } catch (Exception e) {
            if (null != dataSource) {
                // The partly configured pool is closed before the error is raised.
                dataSource.close();
            }
            throw new BusinessException(5000,"数据库链接异常");
        }
        LOGGER.info("链接数据库成功:{}",dataSource.getUrl());
        return dataSource;
    }

    /**
     * 多数据源配置
     * @return
     * @throws BusinessException
     */
    @Bean("dynamicDataSource")
    @RefreshScope
    public DataSource  dynamicDataSource() throws BusinessException {
        DynamicRoutingDataSource dynamicRoutingDataSource = new DynamicRoutingDataSource();
        Map dataSourceMap=new HashMap();
        String dataSources= env.getProperty("spring.datasources.name").trim();
        // A blank name list makes this bean null.
        if(dataSources==null||"".equals(dataSources.trim())) return null;
        // Names are used exactly as written, so spaces around the commas become part of the
        // property key and the routing key.
        String[] dataSourceNames=dataSources.split(",");
        String defaultDb="";
        // For "db1,db2", two pools are built, keyed db1 and db2, and db1 becomes the default. If a
        // name is repeated, the map keeps the pool built last.
        for(int i=0;i<dataSourceNames.length;i++){
            if(i==0){
                defaultDb=dataSourceNames[i];
            }
            dataSourceMap.put(dataSourceNames[i],dataSource(dataSourceNames[i]));
        }
        // The pools are shared statically so DataSourceDAO can look one up by name and read its
        // driver class.
        DynamicDataSourceContextHolder.getCacheDataSourceMap().putAll(dataSourceMap);
        dynamicRoutingDataSource.setDefaultTargetDataSource(dataSourceMap.get(defaultDb));
        dynamicRoutingDataSource.setTargetDataSources(dataSourceMap);
        // Registers every configured name as a known routing key.
        DynamicDataSourceContextHolder.getDataSourceKeys().addAll(dataSourceMap.keySet());
        return dynamicRoutingDataSource;
    }

}
