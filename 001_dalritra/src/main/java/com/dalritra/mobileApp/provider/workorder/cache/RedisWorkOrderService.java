/*
 * Stores and reads one password per account in Redis under the key micro_work:app_work_password:
 * followed by the account, through the shared RedisUtil.
 */
package com.dalritra.mobileApp.provider.workorder.cache;

import com.dalritra.mobileApp.common.cache.redis.RedisUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RedisWorkOrderService {
    @Autowired
    private RedisUtil redisUtil;

    public String getWorkOrderPassword(String account){
        Object obj = redisUtil.get("micro_work:app_work_password:"+account);
        // A missing or empty value both yield null; whitespace counts as a value.
        if (obj !=null && !StringUtils.isEmpty(obj.toString())) {
            return obj.toString();
        }
        return null;
    }

    public boolean setWorkOrderPassword(String account,String password ){
        // Passes 60000L as RedisUtil.set's third argument and returns its boolean result.
        return redisUtil.set("micro_work:app_work_password:"+account,password,60000L);
    }
}
