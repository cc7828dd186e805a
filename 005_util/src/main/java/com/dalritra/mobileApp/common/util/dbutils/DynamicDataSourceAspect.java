/*
 * Runs around every method carrying the data source annotation. For the length of the call it puts
 * the name of the annotation's value into the thread's data source key, then restores the earlier
 * key. The restore lets nested annotated calls unwind correctly.
 */
package com.dalritra.mobileApp.common.util.dbutils;

import com.dalritra.mobileApp.common.util.dbutils.annotation.TargetDataSource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 按方法上的@TargetDataSource切换数据源，调用结束后恢复
 */
@Aspect
@Order(-1)
@Component
public class DynamicDataSourceAspect {

    /**
     * The order of -1 gives this advice precedence, so it wraps advice with higher order values
     * and the key is set before they run.
     */
    @Around("@annotation(targetDataSource)")
    public Object around(ProceedingJoinPoint point, TargetDataSource targetDataSource) throws Throwable {
        String previous = DynamicDataSourceContextHolder.getDataSourceType();
        DynamicDataSourceContextHolder.setDataSourceType(targetDataSource.value().getName());
        try {
            return point.proceed();
        } finally {
            // With no earlier key, the entry is removed rather than set, so a reused thread does
            // not carry the key into later work.
            if (previous == null) {
                DynamicDataSourceContextHolder.clearDataSourceType();
            } else {
                DynamicDataSourceContextHolder.setDataSourceType(previous);
            }
        }
    }
}
