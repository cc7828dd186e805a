/*
 * Boots the log service as a Spring Boot application that registers with Eureka, enables Swagger
 * docs, and scans the mapper package so its MyBatis mapper interfaces become beans.
 */
package com.dalritra.mobileApp.provider.log.app;

import com.spring4all.swagger.EnableSwagger2Doc;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * 移动终端推送日志服务模块
 */
@EnableSwagger2Doc
@EnableEurekaClient
@SpringBootApplication
@MapperScan(basePackages = "com.dalritra.mobileApp.provider.log.app.mapper")
public class AppLog {

    public static void main(final String[] args) {
        SpringApplication.run(AppLog.class, args);
    }

}
