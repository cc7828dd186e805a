/*
 * Lombok @Data bean carrying a work order's baseId and category.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord;

import lombok.Data;

@Data
public class RecordInfo {

    private String baseId;
    private String category;
}
