/*
 * Builds RestTemplates on a SimpleClientHttpRequestFactory whose connect and read timeouts are
 * equal. customRestTemplate is a static helper, not load balanced, and takes its timeout from
 * ParamterSelector.getTime for a per-call value. restTemplate() registers a @LoadBalanced Spring
 * bean. It reads the timeout in seconds from the injected Environment and falls back to 60000 ms.
 */
package com.dalritra.mobileApp.common.rpc.utils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {
    private final static String TAG = "com.dalritra.utils.RestTemplateConfig";

    @Autowired
    Environment env;

    /**
     * 功能：生成不具备负载功能的RestTemplate
     *
     * @return RestTemplate
     */
    public static RestTemplate customRestTemplate(int paramTime) {
        SimpleClientHttpRequestFactory restTemplate = new SimpleClientHttpRequestFactory();
        try {
            // getTime already converts seconds to milliseconds and handles a missing property, so
            // time is ready to use.
            int time = ParamterSelector.getTime(paramTime);
            restTemplate.setConnectTimeout(time);//单位为ms
            restTemplate.setReadTimeout(time);//单位为ms
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
        }
        LogUtils.error(TAG, "生成不具有负载功能RestTemplate对象");
        return new RestTemplate(restTemplate);
    }

    /**
     * 功能：生成具备负载功能的RestTemplate
     *
     * @return RestTemplate
     */
    @Bean
    @LoadBalanced
    public RestTemplate restTemplate() {

        SimpleClientHttpRequestFactory restTemplate = new SimpleClientHttpRequestFactory();
        int time = 60000;
        try {
            // A missing property makes parseInt throw, and so does a non-numeric one, so time
            // keeps 60000. A value of "20" gives 20000.
            time = Integer.parseInt(env.getProperty("tool-interface.default.time")) * 1000;
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage());
            LogUtils.error(TAG, "接口工具默认超时时间未配置或配置出错，程序默认值未 1 min");
        } finally {
            // This runs in finally, so the factory always gets the configured timeout or the 60000
            // default before the RestTemplate is built.
            restTemplate.setConnectTimeout(time);//单位为ms
            restTemplate.setReadTimeout(time);//单位为ms
            LogUtils.error(TAG, "生成具有负载功能RestTemplate对象");
        }
        return new RestTemplate(restTemplate);
    }

}
