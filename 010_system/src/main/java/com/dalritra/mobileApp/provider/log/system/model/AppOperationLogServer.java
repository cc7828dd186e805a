/*
 * Maps one row of app_operation_log_server, the server-side record of one request handled by a
 * microservice, and is read and written through AppOperationLogServerMapper with Lombok-generated
 * accessors. By their descriptions, linkId and parentLinkId name a step and its parent step, while
 * requestOrder gives the sequence of requests.
 */
package com.dalritra.mobileApp.provider.log.system.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Table;

import lombok.Data;

@Table(name = "app_operation_log_server")
@ApiModel(value = "com.dalritra.mobileApp.provider.log.system.model.AppOperationLogServer")
@Data
public class AppOperationLogServer implements Serializable {

    @Column(name = "log_id")
    @ApiModelProperty(value = "日志唯一标识")
    private String logId;

    @Column(name = "micro_service_ip")
    @ApiModelProperty(value = "微服务IP")
    private String microServiceIp;

    @Column(name = "link_id")
    @ApiModelProperty(value = "环节id")
    private String linkId;

    @Column(name = "parent_link_id")
    @ApiModelProperty(value = "父环节id")
    private String parentLinkId;

    @Column(name = "request_order")
    @ApiModelProperty(value = "请求顺序")
    private Integer requestOrder;

    /**
     * This is an epoch time in 13-digit milliseconds, but timeConsuming is described in seconds,
     * so comparing the two needs a factor of 1000.
     */
    @Column(name = "request_receive_time")
    @ApiModelProperty(value = "开始接收时间(13位毫秒)")
    private Long requestReceiveTime;

    @Column(name = "time_consuming")
    @ApiModelProperty(value = "请求耗时(秒)")
    private Integer timeConsuming;

    @Column(name = "response_status")
    @ApiModelProperty(value = "请求状态")
    private String responseStatus;

    @Column(name = "log_content")
    @ApiModelProperty(value = "日志内容")
    private String logContent;

    @Column(name = "request_url")
    @ApiModelProperty(value = "请求url")
    private String requestUrl;

    /**
     * The field holds a query-style string without a leading "?", such as val=1&name=x, and its
     * description says it stays empty for GET requests.
     */
    @Column(name = "request_params")
    @ApiModelProperty(value = "请求参数 get请求为空  post请求将参数拼接，前面不加？，例如：val=1&name=zhangsan")
    private String requestParams;

    private static final long serialVersionUID = 1L;
}
