/*
 * Pairs a BaseInfo with a RecordInfo in a Lombok data bean, and CirculationRecord holds one of
 * these.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord;

import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;

import lombok.Data;

@Data
public class OpDetail {
    private BaseInfo baseInfo;
    private RecordInfo recordInfo;
}
