/*
 * Boots the Spring application, with component scanning and auto-configuration rooted at this
 * class's package.
 */
package com.dalritra.mobileApp;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 模块启动入口
 */
@SpringBootApplication
public class WorkOrderApp
{
    public static void main( String[] args )
    {
        SpringApplication.run(WorkOrderApp.class, args );
    }
}
