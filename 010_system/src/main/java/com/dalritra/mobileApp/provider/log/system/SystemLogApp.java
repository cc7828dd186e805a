/*
 * Boots a Spring Boot web service that leaves out Redis auto-configuration, scans components in
 * this package and registers tk.mybatis mapper interfaces from the mapper subpackage. The root
 * endpoint builds one AppConfigFunctionInfo with fixed values, asks the injected mapper whether a
 * row with that primary key exists, and inserts it only when none does. As a result, repeated
 * calls keep a single row for function id "2".
 */
package com.dalritra.mobileApp.provider.log.system;

import com.dalritra.mobileApp.provider.log.system.mapper.AppConfigFunctionInfoMapper;
import com.dalritra.mobileApp.provider.log.system.model.AppConfigFunctionInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisReactiveAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScans;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * 系统日志记录服务
 *
 */
@EnableAutoConfiguration(exclude={RedisAutoConfiguration.class,
        RedisReactiveAutoConfiguration.class})
@ComponentScans(
        value = @ComponentScan("com.dalritra.mobileApp.provider.log.system")
)
@MapperScan(basePackages = "com.dalritra.mobileApp.provider.log.system.mapper")
@RestController
public class SystemLogApp {

    // This is the proxy registered by the mapper scan, and it supplies the generic CRUD methods
    // that index calls.
    @Autowired
    private AppConfigFunctionInfoMapper appConfigFunctionInfoMapper;

    @RequestMapping("/")
    public String index() {
        AppConfigFunctionInfo appConfigFunctionInfo = new AppConfigFunctionInfo();
        appConfigFunctionInfo.setFunctionId("2");
        appConfigFunctionInfo.setMicroServiceName("2");
        appConfigFunctionInfo.setFunctionName("3");
        // The check keys on functionId alone, the only @Id field, so the other two values are
        // never compared.
        if (!appConfigFunctionInfoMapper.existsWithPrimaryKey(appConfigFunctionInfo)) {
            appConfigFunctionInfoMapper.insert(appConfigFunctionInfo);
        }
        return "";
    }

    public static void main(String[] args) {
        SpringApplication.run(SystemLogApp.class, args);
    }
}
