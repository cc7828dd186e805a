/*
 * Lombok @Data bean holding one SQL input column's key and type.
 */
package com.dalritra.mobileApp.provider.alert.model;

import lombok.Data;

/**
 * sql输入参数：列名及类型
 */
@Data
public class ParamType {

    private String key;

    private String type;
}
