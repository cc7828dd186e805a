/*
 * Result envelope for RPC calls, with Lombok accessors and an all-argument constructor; the
 * two-argument constructor leaves data null.
 */
package com.dalritra.mobileApp.common.rpc.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 接口调用结果：code 1成功，0失败
 */
@Data
@AllArgsConstructor
public class Msg {

    private int code;
    private String message;
    private Object data;

    public Msg(int code, String message) {
        this(code, message, null);
    }
}
