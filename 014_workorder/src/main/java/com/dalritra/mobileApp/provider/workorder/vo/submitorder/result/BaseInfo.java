/*
 * Lombok bean of two long flags, both reading 0 when never set.
 */
package com.dalritra.mobileApp.provider.workorder.vo.submitorder.result;

import lombok.Data;

@Data
public class BaseInfo {

    private long isLegal;
    private long success;
}
