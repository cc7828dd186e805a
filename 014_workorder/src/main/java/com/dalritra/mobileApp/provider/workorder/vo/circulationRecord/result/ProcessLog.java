/*
 * Carries one flow log entry: action, time, user, process id and result, all as strings.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import lombok.Data;

/**
 * 获取工单流转节点返回实体
 */
@Data
public class ProcessLog {
    private String actionName;
    private String logTime;
    private String logUser;
    private String processid;
    private String result;
    
    public ProcessLog() {
    }
}
