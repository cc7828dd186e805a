/*
 * Keeps the Spring application context in a static field, so code outside Spring can look up beans
 * through the static getter.
 */
package com.dalritra.mobileApp.common.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 保存spring上下文，供非spring管理的类获取bean
 */
@Component
public class SpringConfiguration implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        // Until Spring creates this bean, the getter returns null.
        SpringConfiguration.applicationContext = context;
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
