/*
 * Contract for a scheduled job with one entry point that takes no arguments and returns nothing.
 */
package com.dalritra.mobileApp.provider.quartz;

public interface AbstractMetaTask {

    /**
     * 任务执行的方法
     */
    void executeTask();
}
