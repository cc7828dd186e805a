/*
 * Starts the Spring application that runs the scheduled sync jobs. Scheduling is switched on so
 * @Scheduled methods fire, database auto-configuration is skipped, and components are scanned from
 * this package and the RedisUtil package.
 */
package com.dalritra.mobileApp.provider.quartz;

import com.dalritra.mobileApp.common.cache.redis.RedisUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableScheduling
@EnableAutoConfiguration(exclude = DataSourceAutoConfiguration.class)
@ComponentScan(basePackageClasses = {QuartzApp.class, RedisUtil.class})
public class QuartzApp {

	public static void main(String[] args) {
		SpringApplication.run(QuartzApp.class,args);
	}
}
