package com.dalritra.mobileApp.provider.workorder.api.feign;

import com.dalritra.mobileApp.provider.login.api.UserServicePRC;
import com.dalritra.mobileApp.provider.workorder.api.fallback.UserServiceFeignFallback;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 登录相关服务启动声明式feign、降级处理、fallback defaultFeign
 *
 */
@FeignClient(serviceId = "mobile-provider-login", fallback = UserServiceFeignFallback.class)
public interface UserServiceFeign extends UserServicePRC {
}
