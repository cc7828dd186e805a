/*
 * Starts the Spring Boot application with Feign clients, Eureka discovery, Hystrix and Swagger
 * documentation switched on, scanning from this class's package and RedisUtil's package for
 * components.
 */
package com.dalritra.mobileApp;

import com.spring4all.swagger.EnableSwagger2Doc;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;

@EnableFeignClients
@EnableSwagger2Doc
@EnableEurekaClient
@EnableHystrix
@ComponentScan(basePackageClasses = { WorkOrderApp.class, RedisUtil.class })
@EnableAutoConfiguration(exclude = { DataSourceAutoConfiguration.class })
@EnableDiscoveryClient
public class WorkOrderApp {

    public static void main(String[] args) {
        SpringApplication.run(WorkOrderApp.class, args);
    }
}
