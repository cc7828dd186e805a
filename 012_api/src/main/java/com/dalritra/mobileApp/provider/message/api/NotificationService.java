/*
 * Declares a Spring web contract that reads a notification request from the request body at
 * /notificationMessage and returns a Boolean inside a Wrapper.
 */
package com.dalritra.mobileApp.provider.message.api;

import com.dalritra.mobileApp.common.util.wrapper.Wrapper;
import com.dalritra.mobileApp.provider.message.model.NotificationReqParamVo;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

public interface NotificationService {

    /**
     * With no HTTP method set, this mapping accepts any method.
     */
    @RequestMapping("/notificationMessage")
    Wrapper<Boolean> notificationMessage(@RequestBody NotificationReqParamVo reqParam);
}
