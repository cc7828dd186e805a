/*
 * Response holder whose setters return this, so calls chain as setCode(200).setMessage(...).
 */
package com.dalritra.mobileApp.provider.db.utils;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 通用响应消息
 */
@Data
@Accessors(chain = true)
public class CommonResponse {
    private int code;
    private String message;
    private Object data;
}
