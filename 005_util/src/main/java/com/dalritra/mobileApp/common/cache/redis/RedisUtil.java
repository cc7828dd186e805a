/*
 * Wraps the injected RedisTemplate with simple calls for plain values and hashes. Each write
 * catches any exception, logs only its message and reports the failure by returning false. Reads
 * and deletes let exceptions reach the caller.
 */
package com.dalritra.mobileApp.common.cache.redis;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * redis工具类
 */
@Component
public class RedisUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisUtil.class);

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * 普通缓存获取
     */
    public Object get(String key) {
        // A null key returns null without touching Redis.
        return key == null ? null : redisTemplate.opsForValue().get(key);
    }

    /**
     * 普通缓存放入并设置时间
     * @param time 时间(秒) 小于等于0将设置无限期
     */
    public boolean set(String key, Object value, long time) {
        try {
            // For example, a time of 60 stores the value with a 60-second expiry, while 0 or a
            // negative number stores it with no expiry.
            if (time > 0) {
                redisTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
            } else {
                redisTemplate.opsForValue().set(key, value);
            }
            return true;
        } catch (Exception e) {
            log.error(e.getMessage());
            return false;
        }
    }

    /**
     * 获取hash中的一项
     */
    public Object hget(String key, String item) {
        // Unlike the writes, this read has no try block, so connection errors reach the caller.
        return redisTemplate.opsForHash().get(key, item);
    }

    /**
     * 向hash中放入一项
     */
    public boolean hset(String key, String item, Object value) {
        try {
            redisTemplate.opsForHash().put(key, item, value);
            return true;
        } catch (Exception e) {
            log.error(e.getMessage());
            return false;
        }
    }

    /**
     * 向hash中放入多项
     */
    public boolean hmset(String key, Map<String, Object> map) {
        try {
            // Every entry of the map goes in one call, and a failure only shows as false plus the
            // logged message.
            redisTemplate.opsForHash().putAll(key, map);
            return true;
        } catch (Exception e) {
            log.error(e.getMessage());
            return false;
        }
    }

    /**
     * 删除缓存
     */
    public void del(String... key) {
        // A null or empty argument list does nothing, so no empty delete is ever sent.
        if (key != null && key.length > 0) {
            redisTemplate.delete(Arrays.asList(key));
        }
    }
}
