/*
 * A runtime-retained annotation for methods or parameters that names a DataSource and a database
 * type, defaulting to DEFAULT and ORACLE.
 */
package com.dalritra.mobileApp.common.util.dbutils.annotation;

import com.dalritra.mobileApp.common.util.dbutils.enums.DBType;
import com.dalritra.mobileApp.common.util.dbutils.enums.DataSource;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * dbType 数据库类型
 * value 使用的数据源
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TargetDataSource {

    // Omitting the value selects DataSource.DEFAULT, whose name is "default".
    DataSource value() default DataSource.DEFAULT;

    DBType dbType() default DBType.ORACLE;
}
