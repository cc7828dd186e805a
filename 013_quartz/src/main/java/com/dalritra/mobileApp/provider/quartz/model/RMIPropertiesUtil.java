/*
 * Holds the PASM RMI host and port, bound from properties under the rmi prefix and read when the
 * remote proxy is built.
 */
package com.dalritra.mobileApp.provider.quartz.model;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(
        prefix = "rmi"
)
@Data
public class RMIPropertiesUtil {
    private String pasmRmiIp;
    private String pasmRmiPort;
}
