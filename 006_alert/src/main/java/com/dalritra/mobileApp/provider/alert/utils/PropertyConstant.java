/*
 * Shared string constants for this module: status code strings plus the Chinese prompt and error
 * messages for request, login, lookup, print, parse, interface-call and session-expiry outcomes.
 * Because they are fields of an interface, each is implicitly public, static and final, so callers
 * read them without creating an instance.
 */
package com.dalritra.mobileApp.provider.alert.utils;

public interface PropertyConstant {

    /**
     * 状态信息
     */
    public static final String STATUS_SUCCESS = "Reuqst_PARAM";
    public static final String STATUS_ERROR = "ERROR";
    public static final String STATUS_TIMEOUT = "SESSIONOUT";

    /**
     * 提示信息
     */
    public static final String INFO_SUCCESS_REQUEST = "请求成功！";

    /**
     * 错误信息
     */
    public static final String ERROR_PASM = "与PASM服务器连接出错！";
    /**
     * ERROR_USERINFO reports a wrong user name or password, while ERROR_USER and ERROR_NONACCOUNT
     * both report a missing user, each with different wording.
     */
    public static final String ERROR_USERINFO = "您输入的用户名或密码有误！";
    public static final String ERROR_USER = "该用户不存在！";
    public static final String ERROR_UNAUTHORIZED = "您无权限访问该内容！";
    public static final String ERROR_UNFIND = "没有找到相关数据！";
    public static final String ERROR_CONTENT = "扫描或输入内容有误！";
    public static final String ERROR_INFO = "获取内容有误！";
    public static final String ERROR_PRINT_INFO = "打印失败！";
    /**
     * This is the same text as ERROR below, but the two are separate constants, so editing one
     * message leaves the other unchanged.
     */
    public static final String ERROR_OPERATION_INFO = "操作失败！";
    public static final String ERROR_PARSEFILE_INFO = "解析文件失败！";
    public static final String ERROR_CALLINTERFACE_INFO = "调用接口失败！";


    /**
     * 页面其他操作错误信息
     **/
    public static final String ERROR = "操作失败！";

    /**
     * PASM登陆的提示
     */
    public static final String INFO_PASM_LOGIN = "通过PASM单点登陆接口登陆成功！";
    public static final String ERROR_NONACCOUNT = "您输入的用户名不存在，请核对！";
    public static final String ERROR_UNKNOW = "未知错误！";

    /**
     * session超时
     */
    public static final String SESSION_TIMEOUT = "当前会话过期，请重新登录!";


}
