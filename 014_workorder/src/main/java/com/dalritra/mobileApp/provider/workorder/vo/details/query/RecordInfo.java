/*
 * Lombok @Data bean naming a work order by baseId and category, plus a taskId.
 */
package com.dalritra.mobileApp.provider.workorder.vo.details.query;

import lombok.Data;

@Data
public class RecordInfo {

    private String baseId;
    private String category;
    private String taskId;
}
