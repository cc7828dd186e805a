/*
 * Holds alert counts per severity plus a total, as primitive longs that default to zero. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, and the Swagger annotations
 * describe each field for the API docs.
 */
package com.dalritra.mobileApp.provider.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "告警数量的vo")
@Data
public class AlertNumVo {
	
	
	@ApiModelProperty(name = "critical",value = "严重的数量",dataType = "long",example = "0",required=true)
	private long critical;
	
	@ApiModelProperty(name = "major",value = "重要的",dataType = "long",example = "0",required=true)
	private long major;
	
	@ApiModelProperty(name = "minor",value = "次要的",dataType = "long",example = "0",required=true)
	private long minor;
	
	/**
	 * totleCount is a separate field, and nothing here keeps it equal to the sum of the other
	 * counts.
	 */
	@ApiModelProperty(name = "totleCount",value = "总数量",dataType = "long",example = "0",required=true)
	private long totleCount;
	
	@ApiModelProperty(name = "unknow", value = "未知的", dataType = "long", example = "0",required=true)	
	private long unknow;
	
	@ApiModelProperty(name = "warning", value = "警告的", dataType = "long", example = "0",required=true)
	private long warning;

}
