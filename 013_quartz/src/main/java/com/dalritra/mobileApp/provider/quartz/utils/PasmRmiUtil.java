/*
 * Builds a Spring RMI client proxy for the PASM SecurityService from the configured host and port.
 * A new proxy is made on every call. Any setup error is logged and turned into a null return,
 * which callers must handle.
 */
package com.dalritra.mobileApp.provider.quartz.utils;

import com.dalritra.accredit.api.SecurityService;
import com.dalritra.mobileApp.provider.quartz.model.RMIPropertiesUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.remoting.rmi.RmiProxyFactoryBean;
import org.springframework.stereotype.Service;

@Service
public class PasmRmiUtil {
    private static final Logger log = LoggerFactory.getLogger(PasmRmiUtil.class);
    @Autowired
    private RMIPropertiesUtil propertiesUtil;

    public SecurityService connectionServer(){
        SecurityService service = null;
        try {
            String host = propertiesUtil.getPasmRmiIp();
            String port = propertiesUtil.getPasmRmiPort();
            RmiProxyFactoryBean rmiProxyFactoryBean = new RmiProxyFactoryBean();
            System.out.println("打印PASM地址:"+"rmi://" + host + ":" + port + "/securityManager");
            rmiProxyFactoryBean.setServiceUrl("rmi://" + host + ":" + port + "/securityManager");
            rmiProxyFactoryBean.setServiceInterface(SecurityService.class);
            // This step creates the proxy from the URL and the interface; getObject returns the
            // proxy only after it has run.
            rmiProxyFactoryBean.afterPropertiesSet();
            service = (SecurityService) rmiProxyFactoryBean.getObject();
        } catch (Exception e) {
            log.error(e.getMessage());
            service = null;
        }
        return service;
    }

}
