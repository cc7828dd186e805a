/*
 * Spring component whose handler writes each string it receives to the info log, after a fixed
 * text label.
 */
package com.dalritra.mobileApp.provider.log.system.monitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class LogMonitor {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public void handler(String content) {

        logger.info("处理器two接收处理队列A当中的消息： " + content);
    }
}
