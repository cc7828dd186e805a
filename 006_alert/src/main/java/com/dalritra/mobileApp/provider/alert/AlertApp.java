/*
 * Starts the alert service as a Spring Boot application registered with Eureka and documented with
 * Swagger. It scans components in the packages of RedisUtil and of this class, and MyBatis mappers
 * in the alert mapper package.
 */
package com.dalritra.mobileApp.provider.alert;

import com.spring4all.swagger.EnableSwagger2Doc;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.context.annotation.ComponentScan;

@EnableEurekaClient
@EnableAutoConfiguration
@ComponentScan(basePackageClasses = {RedisUtil.class, AlertApp.class})
@EnableSwagger2Doc
@MapperScan(basePackages = "com.dalritra.mobileApp.provider.alert.mapper")
public class AlertApp {

    public static void main(String[] args)  {
        SpringApplication.run(AlertApp.class, args);

    }

}
