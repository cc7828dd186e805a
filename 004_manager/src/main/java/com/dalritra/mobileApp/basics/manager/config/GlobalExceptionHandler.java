/*
 * Turns exceptions thrown from controller handlers into wrapped error bodies, logging each message
 * first. A BusinessException keeps its own error code and message. Any other exception gets one
 * fixed generic message, so internal details stay out of the response.
 */
package com.dalritra.mobileApp.basics.manager.config;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.util.wrapper.WrapMapper;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
@Component
@ResponseBody
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);
    @ExceptionHandler(Exception.class)
    public Object exceptionHandler(HttpServletRequest request, Exception e) {
        e.printStackTrace();
        log.error(e.getMessage());
        return WrapMapper.error("服务器有些繁忙，请联系管理员稍后重试");
    }

    /**
     * Spring picks the closest match by exception type, so BusinessException and its subclasses
     * land here rather than in the Exception handler above.
     */
    @ExceptionHandler(BusinessException.class)
    public Object businessExceptionHandler(HttpServletRequest request, BusinessException e) {
        e.printStackTrace();
        log.error(e.getMessage());
        return WrapMapper.error(e.getErrCode(), e.getMessage());
    }

}
