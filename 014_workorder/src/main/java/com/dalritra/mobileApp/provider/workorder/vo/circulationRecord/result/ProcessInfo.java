/*
 * Holds one circulation-record entry of a work order as plain fields. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and the date fields stay unparsed strings.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import lombok.Data;

/**
 * 工单流转记录基本信息
 */
@Data
public class ProcessInfo {
    
    private String bgDate;
    private String brerPhaseNo;
    private String content;
    private String createDate;
    private String dealer;
    private String desc;
    private String edDate;
    private String finishDate;
    /**
     * The flag fields are primitive longs, so an unset flag reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private long flagactive;
    private long flagduplicated;
    private long flagendduplicated;
    private long flagpredefined;
    private String flowid;
    private String flowids;
    private String forwardstepid;
    private String forwardstepids;
    /**
     * Unlike the flags, this Boolean is null when unset.
     */
    private Boolean hasFreeProcess;
    private InfoViews infoViews;
    private String phaseNo;
    private String prephaseNo;
    private String processId;
    private String processType;
    private String stDate;
    private String status;
    private String stepid;
    private String title;
    private String tracks;
    
    public ProcessInfo() {
    }
}
