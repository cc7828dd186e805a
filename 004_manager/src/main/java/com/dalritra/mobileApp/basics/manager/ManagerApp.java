/*
 * Entry point of the manager service. It is a Spring Boot app with Swagger docs enabled and
 * MyBatis mappers scanned from the mapper package. Spring's default in-memory user set-up is
 * excluded, so no generated login user is created.
 */
package com.dalritra.mobileApp.basics.manager;

import com.spring4all.swagger.EnableSwagger2Doc;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.servlet.UserDetailsServiceAutoConfiguration;

@EnableSwagger2Doc
@SpringBootApplication(exclude = UserDetailsServiceAutoConfiguration.class)
@MapperScan(basePackages = "com.dalritra.mobileApp.basics.manager.mapper")
public class ManagerApp {

    public static void main(String[] args) {
        SpringApplication.run(ManagerApp.class, args);
    }

}
