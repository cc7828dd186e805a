/*
 * Maps one row of app_operation_log_client, a client-side request record. It holds send and
 * receive times as Long values, an Integer processing duration, a result string and free-text
 * content, and is read and written through AppOperationLogClientMapper.
 */
package com.dalritra.mobileApp.provider.log.system.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Table;

import lombok.Data;

import org.springframework.data.annotation.Id;

@Table(name = "app_operation_log_client")
@ApiModel(value = "com.dalritra.mobileApp.provider.log.system.model.AppOperationLogClient")
@Data
public class AppOperationLogClient implements Serializable {

    @Id
    @Column(name = "log_id")
    @ApiModelProperty(value = "日志唯一标识")
    private String logId;

    @Column(name = "request_send_time")
    @ApiModelProperty(value = "请求发送时间")
    private Long requestSendTime;

    @Column(name = "request_receive_time")
    @ApiModelProperty(value = "请求接收时间")
    private Long requestReceiveTime;

    /**
     * The value is stored as given, because the class never derives it from requestReceiveTime
     * minus requestSendTime, so the two can disagree.
     */
    @Column(name = "time_consuming")
    @ApiModelProperty(value = "请求处理耗时")
    private Integer timeConsuming;

    @Column(name = "deal_result")
    @ApiModelProperty(value = "处理结果")
    private String dealResult;

    @Column(name = "log_content")
    @ApiModelProperty(value = "内容")
    private String logContent;

    private static final long serialVersionUID = 1L;
}
