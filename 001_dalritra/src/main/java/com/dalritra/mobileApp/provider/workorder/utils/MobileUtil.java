/*
 * Builds a remote MobileService proxy for a system code from a comma-separated address held in the
 * Spring Environment. Spring injects the Environment once into a static field so the static lookup
 * can read it, and any failure is logged and returns null.
 */
package com.dalritra.mobileApp.provider.workorder.utils;

import com.dalritra.eoms.mobile.ws.MobileService;
import com.dalritra.mobileApp.provider.workorder.rmi.RMIClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 工单列表webservice获取连接
 *
 */
@Component
public class MobileUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(MobileUtil.class);

    private static Environment environment;

    @Autowired
    public void setEnvironment(Environment environment) {
        // If the static lookup runs before Spring has called this setter, environment is null; the
        // resulting exception is caught below and null is returned.
        MobileUtil.environment = environment;
    }


    public static MobileService getItSysWsFacade(String itSysCode) {

        MobileService service = null;

        try {
            String address = environment.getProperty("mobile-micro-work-list." + itSysCode + ".address");
            if (address != null && address.length() > 0) {
                // An address with fewer than three comma parts, or a second part that is not an
                // int, throws here; the exception is logged and service stays null.
                String[] addressStr = address.split(",");
                service = (MobileService) new RMIClient<>().getRemoteService(addressStr[0], Integer.parseInt(addressStr[1]), addressStr[2]);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }
        return service;
    }


}
