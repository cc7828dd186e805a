/*
 * Mutable holder for a web service call: WSDL URL, namespace, operation name and arguments.
 */
package com.dalritra.mobileApp.common.rpc.model;

import lombok.Data;

/**
 * Webservice调用参数
 */
@Data
public class WSParam {

    private String url;
    private String spaceName;
    private String methodName;
    private Object[] paramArry;
    private int paramTime;
}
