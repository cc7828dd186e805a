/*
 * Declares a Spring MVC request contract that returns one user's alert counts as an AlertNumVo
 * inside a Wrapper.
 */
package com.dalritra.mobileApp.provider.api;

import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.vo.AlertNumVo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface AlertServicePRC {
	/**
	 * Both GET and POST reach this path, and userCode is required, so Spring rejects a request
	 * that lacks it before the method runs.
	 */
	@RequestMapping(value = "/getAlertNum", method = { RequestMethod.GET,RequestMethod.POST })
	Wrapper<AlertNumVo> getAlertNum(@RequestParam(value = "userCode", required = true) String userCode) throws Exception;
}
