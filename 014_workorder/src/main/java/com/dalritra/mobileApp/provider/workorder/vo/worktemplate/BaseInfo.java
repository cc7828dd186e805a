/*
 * Lombok bean with one long flag, isLegal, which reads 0 unless set.
 */
package com.dalritra.mobileApp.provider.workorder.vo.worktemplate;

import lombok.Data;

@Data
public class BaseInfo {

    private long isLegal;
}
