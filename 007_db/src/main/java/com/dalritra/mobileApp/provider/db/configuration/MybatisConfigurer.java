/*
 * Builds the MyBatis session factory on the data source bean qualified as dynamicDataSource. It
 * uses MultiDataSourceTransactionFactory as the transaction factory and loads mapper XML files
 * from the classpath mapper folder.
 */
package com.dalritra.mobileApp.provider.db.configuration;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * 基于动态数据源的SqlSessionFactory，事务按当前数据源key取连接
 */
@Configuration
public class MybatisConfigurer {

    @Bean
    public SqlSessionFactory sqlSessionFactory(@Qualifier("dynamicDataSource") DataSource dynamicDataSource) throws Exception {
        SqlSessionFactoryBean factoryBean = new SqlSessionFactoryBean();
        factoryBean.setDataSource(dynamicDataSource);
        // Without this line, MyBatis-Spring uses its own SpringManagedTransactionFactory, whose
        // transactions hold a single connection each.
        factoryBean.setTransactionFactory(new MultiDataSourceTransactionFactory());
        // Only .xml files directly under mapper are matched; subfolders are not searched.
        factoryBean.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath:mapper/*.xml"));
        return factoryBean.getObject();
    }
}
