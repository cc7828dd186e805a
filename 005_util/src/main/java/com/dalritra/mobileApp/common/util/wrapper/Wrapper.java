/*
 * Common response body holding a code, a message, a result, a success flag and the creation time
 * in milliseconds.
 */
package com.dalritra.mobileApp.common.util.wrapper;

import java.io.Serializable;

import lombok.Data;

/**
 * 统一返回对象
 */
@Data
public class Wrapper<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private int code;
    private String message;
    private T result;
    private long timestamp = System.currentTimeMillis();

    public Wrapper() {
        this(200, "操作成功", null);
    }

    public Wrapper(int code, String message, T result) {
        // Success is fixed here as code equals 200, and changing the code later through its setter
        // leaves it as it was.
        this.success = code == 200;
        this.code = code;
        this.message = message;
        this.result = result;
    }
}
