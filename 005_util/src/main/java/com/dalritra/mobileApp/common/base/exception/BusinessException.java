/*
 * Checked exception for business errors, carrying an error code that is 500 unless the
 * two-argument constructor supplies another.
 */
package com.dalritra.mobileApp.common.base.exception;

/**
 * 业务异常
 */
public class BusinessException extends Exception {

    private int errCode = 500;

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
