/*
 * Wraps any payload in a CommonResponse with code 1 and a success message.
 */
package com.dalritra.mobileApp.provider.db.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能模块： 通用响应消息类
 */
public class ResponseUtil {

	//私有化构造方法
	private ResponseUtil() {
	}

	private static final Logger logger = LoggerFactory.getLogger(ResponseUtil.class);
	/**
	 * 生成通用响应类消息
	 * @param data 响应数据
	 * @return 通用响应类消息
	 */
	public static CommonResponse generateResponse(Object data) {
		CommonResponse commonResponse = new CommonResponse();

		if (data != null) {
			commonResponse.setCode(1).setMessage("操作成功").setData(data);
			logger.info(commonResponse.toString());
		} else {
			// A null payload still reports success, with the string "{}" as its data, and is not
			// logged.
			commonResponse.setCode(1).setMessage("操作成功").setData("{}");
		}
		return commonResponse;
	}
}
