/*
 * Starts a second Spring Cloud application with the same Eureka, Feign, Hystrix, component scan
 * and data source setup as TestApp, but it declares no endpoints or injected Feign client of its
 * own. Its scan is rooted at this same package, so it also picks up the controllers and
 * configuration beneath it, such as DBServerRPC and RabbitMQConfig.
 */
package com.dalritra.mobileApp.test;

import com.dalritra.mobileApp.common.util.dbutils.DynamicDataSourceAspect;
import com.dalritra.mobileApp.common.util.dbutils.DynamicDataSourceRegister;
import com.dalritra.mobileApp.test.test.Test;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisReactiveAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;

@EnableEurekaClient
@EnableFeignClients
@EnableHystrix
@EnableAutoConfiguration( //禁用数据源
        exclude = { DataSourceAutoConfiguration.class, RedisAutoConfiguration.class, RedisReactiveAutoConfiguration.class } )
@ComponentScan( basePackageClasses = { TestApp2.class, DynamicDataSourceAspect.class } )
@Import( DynamicDataSourceRegister.class ) //动态数据源注册
public class TestApp2 implements InitializingBean
{

	@Autowired
	private Test test;

	public static void main( String[] args ){

		SpringApplication.run( TestApp2.class, args );
	}


	@Override
	public void afterPropertiesSet() throws Exception{
	}
}
