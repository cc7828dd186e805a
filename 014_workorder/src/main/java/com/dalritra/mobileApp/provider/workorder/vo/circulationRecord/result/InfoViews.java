/*
 * Wraps a single InfoView in a Lombok data bean with generated accessors.
 */
package com.dalritra.mobileApp.provider.workorder.vo.circulationRecord.result;

import lombok.Data;

@Data
public class InfoViews {
    private InfoView infoView;
}
