/*
 * Holds string request parameters, such as the user name, token, and JSON or XML payloads, in a
 * Lombok data bean with generated accessors.
 */
package com.dalritra.mobileApp.provider.workorder.vo;

import lombok.Data;

@Data
public class ParamModel {
    //用户名
    private String name;
    private String operation;
    //令牌
    private String token;
    private String jsonParams;
    private String dataid;
    private String dataType;
    private String haveAll;
    private String serviceCode;
    private String inputXml;
    private String hasPic;
    private String hasRec;

}
