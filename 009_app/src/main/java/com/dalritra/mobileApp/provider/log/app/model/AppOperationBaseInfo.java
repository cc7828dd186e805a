/*
 * Holds one client operation-log record mapped to the app_operation_base_info table. It records
 * device details (system, version, network, carrier, memory, model, battery and CPU rate), tied to
 * a function id and a login account. Lombok's @Data generates the getters and setters that request
 * binding and the mapper rely on. log_id, marked @Id, is the primary key.
 */
package com.dalritra.mobileApp.provider.log.app.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@ApiModel("com.dalritra.mobileApp.provider.log.system.model.AppOperationBaseInfo")
@Table(name = "app_operation_base_info")
@Data
public class AppOperationBaseInfo implements Serializable {
    /**
     * 日志唯一标识
     */
    @Id
    @ApiModelProperty(value = "日志唯一标识")
    @Column(name = "log_id")
    private String logId;

    /**
     * 功能唯一标识
     */
    @ApiModelProperty(value = "功能唯一标识")
    @Column(name = "function_id")
    private String functionId;

    /**
     * 登陆账号
     */
    @ApiModelProperty(value = "登陆账号")
    @Column(name = "user_accoount")
    private String userAccoount;

    /**
     * 操作系统(iOS/Android/其他)
     */
    @ApiModelProperty(value = "操作系统(iOS/Android/其他)")
    @Column(name = "app_system")
    private String appSystem;

    /**
     * 系统版本
     */
    @ApiModelProperty(value = "系统版本")
    @Column(name = "system_version")
    private String systemVersion;

    /**
     * 网络类型
     */
    @ApiModelProperty(value = "网络类型")
    @Column(name = "network")
    private String network;

    /**
     * 运营商(移动/联通/电信)
     */
    @ApiModelProperty(value = "运营商(移动/联通/电信)")
    @Column(name = "`operator`")
    private String operator;

    /**
     * 手机内存
     */
    @ApiModelProperty(value = "手机内存")
    @Column(name = "mobile_memory")
    private Short mobileMemory;

    /**
     * 机型
     */
    @ApiModelProperty(value = "机型")
    @Column(name = "mobile_models")
    private String mobileModels;

    /**
     * 电量
     */
    @ApiModelProperty(value = "电量")
    @Column(name = "electricity")
    private Short electricity;

    /**
     * cpu利用率
     */
    @ApiModelProperty(value = "cpu利用率")
    @Column(name = "cpu_rate")
    private String cpuRate;

    /**
     * A fixed version id keeps serialized instances readable as long as the class shape stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

}
