/*
 * Wraps a single OpDetail in a Lombok data bean with generated accessors.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord;

import lombok.Data;

@Data
public class CirculationRecord {
    private OpDetail opDetail;
}
