/*
 * Wraps the list of ProcessInfo entries, which stays null until set.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import java.util.List;

import lombok.Data;

@Data
public class ProcessInfos {
    
    private List<ProcessInfo> processInfo;
    
    public ProcessInfos() {
    }
}
