/*
 * Hooks into Spring MVC setup for interceptors, but the registry is left empty, so no interceptors
 * are added here.
 */
package com.dalritra.mobileApp.basics.manager.config;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Component
public class WebConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
    }
}
