/*
 * Builds the BaseInfo credentials that adapter calls carry, starting from a login token held in
 * Redis, an account name or an existing object. The methods chain from token to account to base
 * info. The last one always replaces the user name with a fixed account, optionally encrypted by
 * DesUtil. It also sets that account's password, fetched from OrderQueryService and decoded by
 * CryptUtils.
 */
package com.dalritra.mobileApp.provider.workorder.service.common;

import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.common.util.DesUtil;
import com.dalritra.mobileApp.provider.workorder.service.OrderQueryService;
import com.dalritra.mobileApp.provider.workorder.utils.CryptUtils;
import com.dalritra.mobileApp.provider.workorder.vo.common.BaseInfo;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公共方法
 */
@Service
public class ServiceCommon {

    @Autowired
    private OrderQueryService orderQueryService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 根据token获取到baseInfo。
     * @param token 登录token
     * @param baseInfo 可为空
     * @param encryption 是否需要加密
     * @return BaseInfo    返回类型
     * @throws BusinessException
     */
    public BaseInfo getBaseInfoByToken(String token, BaseInfo baseInfo, boolean encryption) throws BusinessException {
        // The account is a field of the Redis hash keyed by the token, so a missing key, a missing
        // field or a blank value all end in the same login error.
        Object account = redisUtil.hget("micro_login:app_token:"+token, "account");
        if(account == null || StringUtils.isEmpty(account.toString())) {
            throw new BusinessException("登录信息失效");
        }
        return getBaseInfoByAccount(account.toString(), baseInfo, encryption);
    }

    /**
     * 根据用户名获取工单查询用户 是否需要加密。
     * @param account 用户名
     * @param baseInfo 可为空
     * @param encryption 是否需要加密
     * @return BaseInfo    返回类型
     * @throws BusinessException
     */
    public BaseInfo getBaseInfoByAccount(String account, BaseInfo baseInfo, boolean encryption) throws BusinessException{
        if(baseInfo == null) {
            baseInfo = new BaseInfo();
        }
        // This user name is overwritten in getBaseInfo, so the account passed in only lasts until
        // that call.
        baseInfo.setUserName(account);

        return getBaseInfo(baseInfo, encryption);
    }


    /**
     * 获取baseInfo
     * @param baseInfo 可为空
     * @param encryption 是否需要加密
     * @return BaseInfo    返回类型
     * @throws BusinessException
     */
    public BaseInfo getBaseInfo(BaseInfo baseInfo, boolean encryption) throws BusinessException {
        if(baseInfo == null) {
            baseInfo = new BaseInfo();
        }
        // 工单查询固定使用root用户
        String userMobile = "root";

        // The password is looked up with the plain account name, before any encryption changes
        // userMobile.
        String userPwd = orderQueryService.getWorkOrderPassword(userMobile);
        if(encryption) {
            try {
                userMobile = DesUtil.desAlgorithm(userMobile, "encrypt");
            } catch (Exception e) {
                throw new BusinessException("用户名解析失败");
            }
        }

        baseInfo.setMachineCode("phone");
        // Machine code and SIM number are fixed values written on every call, replacing whatever
        // the passed object held.
        baseInfo.setSimNum(213L);
        baseInfo.setUserName(userMobile);
        userPwd = CryptUtils.getInstance().decode(userPwd);
        baseInfo.setPassword(userPwd);
        return baseInfo;
    }
}
