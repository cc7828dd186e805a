/*
 * Maps error codes to messages. 200/404/500 follow HTTP meanings, 9999xxx covers request,
 * permission and service availability, and 10010xxx covers session and login problems.
 */
package com.dalritra.mobileApp.common.util.wrapper;

public enum ErrorEnum {

    SUCCESS(200, "操作成功"),
    DATA_NOT_FOUND(404, "数据没找到"),
    UNKNOWN_EXCEPTION(500, "内部服务器未知异常，请联系管理员"),
    /**
     * 请求参数异常
     */
    REUQEST_PARAM(9999100, "请求参数异常"),
    /**
     * 没有权限访问
     */
    NO_PERMISSION(9999401, "无权限访问"),
    /**
     * 服务宕机
     */
    SERVER_DOWN(9999001, "微服务不在线，或者网络超时"),

    SESSION_TIME_OUT(10010001, "会话超时，请刷新界面重试"),
    TOKEN_PARSING_FAILURE(10010002, "TOKEN解析失败"),
    CLAIM_LOGIN(10010003, "您需要先登录"),
    TOKEN_VERIFICATION_FAILED(10010004, "登录失败，账号或者密码错误"),
    REMOTE_LOGIN(10010005, "异地登录，您被迫下线");


    /**
     * Both fields have setters, so changing a constant's code or message alters it for the whole
     * application.
     */
    private int errCode;
    private String desc;

    ErrorEnum(int errCode, String desc) {
        this.errCode = errCode;
        this.desc = desc;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
