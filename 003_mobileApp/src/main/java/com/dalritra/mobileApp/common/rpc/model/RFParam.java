/*
 * Holds what a REST call needs: URL, HTTP method, the type the response body is read into, headers
 * and body values; Lombok generates accessors and the all-argument constructor.
 */
package com.dalritra.mobileApp.common.rpc.model;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * Restful调用参数
 */
@Data
@AllArgsConstructor
public class RFParam {

    private String url;
    private HttpMethod method;
    private Class<?> responseType;
    private HttpHeaders headers;
    private Map<String, Object> bodys;
}
