/*
 * Query section pairing the shared common BaseInfo with RecordInfo search criteria; both getters
 * are hand-written, so Lombok skips its own, and neither returns null.
 */
package com.dalritra.mobileApp.provider.workorder.vo.orderquery;

import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = false, fluent = false)
public class OpDetail {
    
    private BaseInfo baseInfo;
    
    private RecordInfo recordInfo;
    
    /**
     * When unset, returns a new empty BaseInfo without storing it, so edits to that returned
     * object are not kept here.
     */
    public BaseInfo getBaseInfo() {
        return baseInfo == null ? new BaseInfo() : baseInfo;
    }
    
    public RecordInfo getRecordInfo() {
        return recordInfo == null ? new RecordInfo() : recordInfo;

    }
    
}
