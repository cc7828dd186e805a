/*
 * At configuration time, reads a comma-separated list of data source names and builds a
 * driver-manager data source for each. Each source takes its url, username and password from
 * properties under its own prefix, plus an optional driver class. One bean named dataSource, of
 * class DynamicDataSource, is then registered holding them all as a name-keyed map, with the first
 * listed name as its default target.
 */
package com.dalritra.mobileApp.common.util.dbutils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * 动态数据源注册：spring.datasources.name 列出的数据源（spring.datasource.druid.&lt;name&gt;.*），
 * 第一个为默认数据源；未配置时不注册
 */
public class DynamicDataSourceRegister implements ImportBeanDefinitionRegistrar, EnvironmentAware {

    private Environment env;

    @Override
    public void setEnvironment(Environment environment) {
        this.env = environment;
    }

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        String names = env.getProperty("spring.datasources.name");
        // A missing or blank list registers nothing, so no dataSource bean comes from this class.
        if (names == null || names.trim().isEmpty()) {
            return;
        }
        Map<Object, Object> targetDataSources = new HashMap<>();
        Object defaultDataSource = null;
        for (String name : names.split(",")) {
            // Spaces around names are dropped: "main, report" yields the keys main and report,
            // read from spring.datasource.druid.main.url and so on.
            name = name.trim();
            String prefix = "spring.datasource.druid." + name + ".";
            DriverManagerDataSource dataSource = new DriverManagerDataSource(env.getProperty(prefix + "url"),
                    env.getProperty(prefix + "username"), env.getProperty(prefix + "password"));
            // The driver class is set only when configured; otherwise DriverManager picks a
            // registered driver that accepts the URL.
            if (env.containsProperty(prefix + "driverClassName")) {
                dataSource.setDriverClassName(env.getProperty(prefix + "driverClassName"));
            }
            targetDataSources.put(name, dataSource);
            // Only the first source built becomes the default. A repeated name replaces its
            // earlier map entry but never the default.
            if (defaultDataSource == null) {
                defaultDataSource = dataSource;
            }
        }
        GenericBeanDefinition beanDefinition = new GenericBeanDefinition();
        beanDefinition.setBeanClass(DynamicDataSource.class);
        beanDefinition.getPropertyValues().add("defaultTargetDataSource", defaultDataSource);
        beanDefinition.getPropertyValues().add("targetDataSources", targetDataSources);
        registry.registerBeanDefinition("dataSource", beanDefinition);
    }
}
