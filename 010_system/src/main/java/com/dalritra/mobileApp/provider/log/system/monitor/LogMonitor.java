package com.dalritra.mobileApp.provider.log.system.monitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class LogMonitor {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public void handler(String content) {

        logger.info("\u5904\u7406\u5668two\u63a5\u6536\u5904\u7406\u961f\u5217A\u5f53\u4e2d\u7684\u6d88\u606f\uff1a " + content);
    }
}
