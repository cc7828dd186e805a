/*
 * Holds one result view, with nested Fields and ProcessLogs plus process info strings, in a Lombok
 * data bean.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import lombok.Data;

@Data
public class InfoView {
    private Fields fields;
    private ProcessLogs processLogs;

    /**
     * Dates are kept as plain strings, so no parsing or format check happens here.
     */
    private String processinfoDealDate;
    private String processinfoDealer;
    private String processinfoDesc;
    private String processinfoFinishDate;
    private String processinfoPreDealer;
    private String processinfoStDate;
    private String processinfoStatus;
    private String subFlowLog;

}
