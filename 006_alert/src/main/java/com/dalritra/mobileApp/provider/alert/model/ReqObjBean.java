/*
 * Lombok @Data generates accessors, equals and hashCode for this pair.
 */
package com.dalritra.mobileApp.provider.alert.model;

import lombok.Data;

/**
 * 额外的条件：告警字段key的值为value
 */
@Data
public class ReqObjBean {

    private String key;//告警字段

    private String value;//字段值
}
