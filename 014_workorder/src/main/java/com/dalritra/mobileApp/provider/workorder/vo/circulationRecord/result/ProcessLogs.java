/*
 * Wraps exactly one ProcessLog rather than a collection, and it stays null until set.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import lombok.Data;

/**
 * 获取工单流转节点返回实体全局
 */
@Data
public class ProcessLogs {
    
    private ProcessLog processLog;
    
    public ProcessLogs() {
    }
}
