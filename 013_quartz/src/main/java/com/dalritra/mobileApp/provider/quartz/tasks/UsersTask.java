/*
 * Regularly copies every PASM user account into one Redis hash. Each run gets a remote
 * SecurityService from PasmRmiUtil and fetches all users. It turns each user into a map of nine
 * fields, keys those maps by account name and replaces the contents of the hash. Any failure is
 * logged and absorbed, so the scheduler keeps calling the method.
 */
package com.dalritra.mobileApp.provider.quartz.tasks;

import com.dalritra.accredit.api.SecurityService;
import com.dalritra.accredit.common.value.User;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.provider.quartz.AbstractMetaTask;
import com.dalritra.mobileApp.provider.quartz.utils.PasmRmiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * @description: 拉取PASM账号
 */
@Service
public class UsersTask implements AbstractMetaTask {

    private static final Logger log = LoggerFactory.getLogger(UsersTask.class);
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PasmRmiUtil pasmRmiUtil;


    /**
     * fixedDelay counts 10 000 ms from the end of one run to the start of the next, so a slow run
     * delays the next one instead of overlapping it.
     */
    @Override
    @Scheduled(fixedDelay = 1000 * 10)
    public void executeTask() {
        Long startTime = System.currentTimeMillis();
        try {
            // Null comes back when the proxy cannot be built; the getAllUsers call then throws,
            // and the outer handler logs it.
            SecurityService service = pasmRmiUtil.connectionServer();
            List<User> allUsers = new ArrayList<>();
            try {
                allUsers = service.getAllUsers();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            log.info("更新PASM账号数量:" + allUsers.size());
            ArrayList<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < allUsers.size(); i++) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("city", allUsers.get(i).getCity());
                hashMap.put("deptName", allUsers.get(i).getDeptName());
                hashMap.put("pass", allUsers.get(i).getPass());
                hashMap.put("email", allUsers.get(i).getEmail());
                hashMap.put("mobile", allUsers.get(i).getMobile());
                hashMap.put("telephone", allUsers.get(i).getTelephone());
                hashMap.put("userAccount", allUsers.get(i).getUserAccount());
                hashMap.put("userID", allUsers.get(i).getUserID());
                hashMap.put("userName", allUsers.get(i).getUserName());
                list.add(hashMap);
            }

            // The map is keyed by userAccount; if two users share an account, the later one in the
            // list replaces the earlier one.
            Map<String, Object> map = new HashMap<>();
            list.forEach(e -> {
                map.put((String) e.get("userAccount"), e);
            });
            // Deleting first removes accounts that PASM no longer returns, so the hash holds only
            // this run's users.
            redisUtil.del("micro_login:app_user");
            redisUtil.hmset("micro_login:app_user", map);
        } catch (Exception e) {
            // The BusinessException is caught at once, so nothing leaves the method and the
            // duration below is still logged.
            try {
                log.error(e.getMessage());
                throw new BusinessException(500, "同步PASM用户信息失败");
            } catch (BusinessException e1) {
                e1.printStackTrace();
            }
        }
        Long endTime = System.currentTimeMillis();
        Long timeConsuming = (endTime - startTime);
        log.info("同步PASM账号所用时长：" + timeConsuming.toString());
    }
}
