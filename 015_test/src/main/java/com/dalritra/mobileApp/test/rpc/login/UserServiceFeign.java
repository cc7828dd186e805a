/*
 * Sends UserServicePRC's methods over HTTP to the service registered as mobile-provider-login; no
 * fallback is declared here.
 */
package com.dalritra.mobileApp.test.rpc.login;

import com.dalritra.mobileApp.provider.login.api.UserServicePRC;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient( serviceId = "mobile-provider-login" )
public interface UserServiceFeign extends UserServicePRC{
}
