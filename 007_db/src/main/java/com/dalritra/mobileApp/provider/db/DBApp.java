/*
 * Boots a Spring application that registers with Eureka, runs scheduled tasks and scans the db
 * provider package for its components.
 */
package com.dalritra.mobileApp.provider.db;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisReactiveAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Spring's own JDBC DataSource and Redis setup are switched off, so the databases come from the
 * scanned DataSourceConfigurer.
 */
@EnableAutoConfiguration(exclude = {DataSourceAutoConfiguration.class, RedisAutoConfiguration.class, RedisReactiveAutoConfiguration.class})
@ComponentScan(basePackages = "com.dalritra.mobileApp.provider.db")
@EnableEurekaClient
@EnableScheduling
public class DBApp
{
    public static void main( String[] args )
    {
        SpringApplication.run(DBApp.class, args);
    }
}
