/*
 * Maps one row of app_config_function_info, which links an interface name to a microservice name
 * under a string id. Lombok @Data generates its getters, setters, equals and hashCode.
 */
package com.dalritra.mobileApp.provider.log.system.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Table(name = "app_config_function_info")
@ApiModel(value = "com.dalritra.mobileApp.provider.log.system.model.AppConfigFunctionInfo")
@Data
public class AppConfigFunctionInfo implements Serializable {

    @Id
    @Column(name = "function_id")
    @ApiModelProperty(value = "接口与微服务关联的唯一标示")
    private String functionId;

    @Column(name = "micro_service_name")
    @ApiModelProperty(value = "微服务名称标示")
    private String microServiceName;

    @Column(name = "function_name")
    @ApiModelProperty(value = "接口名称标示")
    private String functionName;

    private static final long serialVersionUID = 1L;
}
