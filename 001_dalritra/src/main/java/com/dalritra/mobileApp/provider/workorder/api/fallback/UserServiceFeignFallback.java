/*
 * Gives local answers for the login service Feign client, which names this class as its fallback
 * when a remote call fails. Only the token lookup does real work, reading the account straight
 * from Redis through RedisUtil; the three user-info lookups return null and test returns a fixed
 * string.
 */
package com.dalritra.mobileApp.provider.workorder.api.fallback;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.provider.login.vo.UserInfo;
import com.dalritra.mobileApp.provider.workorder.api.feign.UserServiceFeign;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 接口调用失败的回调
 *
 */
@Component
public class UserServiceFeignFallback implements UserServiceFeign {
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public Object test() throws Exception {
        return "error";
    }

    @Override
    public String getUserAccountByToken(String token) throws BusinessException{
        // A null or zero-length token is rejected before Redis is touched.
        if (StringUtils.isEmpty(token)) {
            throw new BusinessException("用户的token为空");
        }
        Object account = null;
        try {
            // Reads field account of the hash keyed by the token, e.g. token abc reads
            // micro_login:app_token:abc; any Redis error becomes a BusinessException.
            account = redisUtil.hget("micro_login:app_token:"+token, "account");
        } catch (Exception e) {
            throw new BusinessException("获取用户信息失败");
        }
        if (null != account && !StringUtils.isEmpty(account.toString())) {
            return account.toString();
        }
        // Reached when the hash or field is missing or its text is empty.
        throw new BusinessException("用户信息不合法");
    }

    @Override
    public UserInfo getUserInfoByEncryptedAccount(String encryptedAccount, String mobileSystem) throws BusinessException {
        // Callers get null rather than an exception from each user-info lookup whenever this
        // fallback answers.
        return null;
    }

    @Override
    public UserInfo getUserInfoByAccount(String account, String mobileSystem) throws BusinessException {
        return null;
    }

    @Override
    public UserInfo getUserInfoByPhoneNum(String phoneNum, String mobileSystem) throws BusinessException {
        return null;
    }
}
