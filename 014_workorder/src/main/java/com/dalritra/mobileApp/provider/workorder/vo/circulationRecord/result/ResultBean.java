/*
 * Outermost wrapper: it holds ProcessInfos, which in turn holds the ProcessInfo list.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import lombok.Data;

/**
 * 工单流转信息全局
 */
@Data
public class ResultBean {
    
    private ProcessInfos processInfos;
    
    public ResultBean() {
    }
}
