/*
 * Boots a Spring Cloud service that registers with Eureka, turns on Feign clients and Hystrix, and
 * also serves two web endpoints itself. Boot's own DataSource, Redis and Rabbit metrics
 * auto-configuration are excluded. Component scanning covers this package and the package of
 * DynamicDataSourceAspect, and DynamicDataSourceRegister is imported. A request to /test is passed
 * through UserServiceFeign to the login provider, and its answer is returned to the caller.
 */
package com.dalritra.mobileApp.test;

import com.dalritra.mobileApp.common.util.dbutils.DynamicDataSourceAspect;
import com.dalritra.mobileApp.common.util.dbutils.DynamicDataSourceRegister;
import com.dalritra.mobileApp.test.rpc.login.UserServiceFeign;
import com.dalritra.mobileApp.test.test.Test;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.actuate.autoconfigure.metrics.amqp.RabbitMetricsAutoConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisReactiveAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@EnableEurekaClient
@EnableFeignClients
@EnableHystrix
@EnableAutoConfiguration( //禁用数据源
        exclude = { DataSourceAutoConfiguration.class, RedisAutoConfiguration.class, RedisReactiveAutoConfiguration.class,
                RabbitMetricsAutoConfiguration.class } )
@ComponentScan( basePackageClasses = { TestApp.class, DynamicDataSourceAspect.class } )
@Controller
@Import( DynamicDataSourceRegister.class ) //动态数据源注册
public class TestApp implements InitializingBean
{
	@Autowired
	private UserServiceFeign userServiceFeign;

	@Autowired
	private Test test;

	// The class is a @Controller and this method has no @ResponseBody, so the returned string is
	// read as a view name. The redirect: prefix makes Spring MVC answer with an HTTP redirect to
	// the external logon page.
	@GetMapping( "/to" )
	public String toOutPage(){

		return "redirect:https://mail.vendor.example/owa/auth/logon.aspx?replaceCurrent=1&url=https%3a%2f%2fmail.vendor.example%2fOWA";
	}

	@SuppressWarnings( "unchecked" )
	@RequestMapping( "/test" )
	@ResponseBody
	public Object test1() throws Exception{

		System.out.println( "test" );

		// The call goes over HTTP to the service registered as mobile-provider-login.
		// @ResponseBody writes its result straight to the response body.
		return userServiceFeign.test();
	}

	public static void main( String[] args ){

		SpringApplication.run( TestApp.class, args );
	}


	@Override
	public void afterPropertiesSet() throws Exception{
	}
}
