/*
 * Integration tests that boot the alert application on a random port. The application runs against
 * a local HTTP server that serves alert data from a JSON file, a running Redis and seeded database
 * rows. Before each test a token is logged in by writing an account into its Redis hash, and it is
 * deleted afterwards. Requests carry the token in a header, and the JSON responses are checked for
 * severity counts, page contents and order, filters, history rows, business systems and login
 * failure.
 */
package com.dalritra.mobileApp.provider.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.stubs.nms.NmsStub;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * AlertApp against the NMS stand-in (stubs/nms/data/alerts.json), Redis and mobile_alert's seed rows.
 */
@SpringBootTest(classes = AlertApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AlertAppTest {

    private static final String TOKEN = "alert-test";
    /**
     * Login state for the test token lives in the Redis hash under this key; login and logout
     * write and delete it.
     */
    private static final String TOKEN_KEY = "micro_login:app_token:" + TOKEN;

    private static HttpServer nms;

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * This runs before the Spring context is built. The server is therefore started, and its real
     * port read back from its address, before the property is resolved.
     */
    @DynamicPropertySource
    static void nmsUrl(DynamicPropertyRegistry registry) throws IOException {
        nms = NmsStub.start(0, "../stubs/nms/data/alerts.json");
        registry.add("mobile-micro-alert.nmswt", () -> "http://localhost:" + nms.getAddress().getPort());
    }

    @AfterAll
    static void stopNms() {
        // One static server serves every test and is stopped once after the last, with no delay.
        nms.stop(0);
    }

    @BeforeEach
    void login() {
        redisUtil.hset(TOKEN_KEY, "account", "alice");
    }

    @AfterEach
    void logout() {
        redisUtil.del(TOKEN_KEY);
    }

    /**
     * Sends a GET with the given token header and parses the body whatever the HTTP status, so
     * failures are checked through the message field.
     */
    private JSONObject get(String path, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("token", token);
        ResponseEntity<String> answer = rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class);
        return JSON.parseObject(answer.getBody());
    }

    /**
     * Collects the eventID of each result row in response order, so the assertions check both
     * which rows came back and their order.
     */
    private static JSONArray ids(JSONObject page) {
        JSONArray ids = new JSONArray();
        for (Object row : page.getJSONArray("result")) {
            ids.add(((JSONObject) row).getString("eventID"));
        }
        return ids;
    }

    @Test
    void alertNumCountsTheUsersActiveAlertsBySeverity() {
        JSONObject count = get("/getAlertNum", TOKEN).getJSONObject("result");
        // The severity counts must add up to the total: 2 + 2 + 1 + 1 + 1 = 7.
        assertEquals(JSON.parseObject("{critical:2, major:2, minor:1, warning:1, unknow:1, totleCount:7}"), count);
    }

    @Test
    void alertNumForOtherServicesTakesTheAccountAsUserCode() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // No token header is sent here; the form field userCode names whose alerts are counted.
        String answer = rest.postForObject("/getAlertNum", new HttpEntity<>("userCode=bob", headers), String.class);
        JSONObject count = JSON.parseObject(answer).getJSONObject("result");
        assertEquals(1, count.getIntValue("critical"));
        assertEquals(1, count.getIntValue("warning"));
        assertEquals(2, count.getIntValue("totleCount"));
    }

    @Test
    void alertListGivesThePageSortedBySeverityThenTime() {
        JSONObject page = get("/getAlertList?pageIndex=1&pageSize=3", TOKEN);
        assertEquals("[\"E1003\",\"E1001\",\"E1002\"]", ids(page).toJSONString());
        JSONObject pageInfo = page.getJSONObject("pageInfo");
        // Seven rows at three per page leave more pages after the first.
        assertEquals(7, pageInfo.getIntValue("totalRow"));
        assertEquals(true, pageInfo.getBooleanValue("hasNextPage"));
    }

    @Test
    void lastPartialPageHoldsTheRestAndNoNextPage() {
        JSONObject page = get("/getAlertList?pageIndex=3&pageSize=3", TOKEN);
        assertEquals("[\"E1006\"]", ids(page).toJSONString());
        JSONObject pageInfo = page.getJSONObject("pageInfo");
        // With 7 rows and a page size of 3, pages = ceil(7 / 3) = 3. Page 3 starts at (3 - 1) * 3
        // = 6 and holds only the seventh row.
        assertEquals(3, pageInfo.getIntValue("totalPage"));
        assertEquals(6, pageInfo.getIntValue("start"));
        assertEquals(false, pageInfo.getBooleanValue("hasNextPage"));
        assertEquals(true, pageInfo.getBooleanValue("hasPrePage"));
    }

    @Test
    void extraConditionsReachNms() {
        // Indexed parameter names bind a list of key and value conditions, and only the matching
        // alert may come back.
        JSONObject page = get("/getAlertList?extParas[0].key=nodeResType&extParas[0].value=ResDatabase", TOKEN);
        assertEquals("[\"E1003\"]", ids(page).toJSONString());
    }

    @Test
    void historyAlertGivesHistoryNotCurrentAlerts() {
        // The tableName value must not switch the result to current alerts: only H-prefixed
        // history ids are expected, 3 in total.
        JSONObject page = get("/getHistoryAlert?pageIndex=1&pageSize=2&tableName=current", TOKEN);
        assertEquals("[\"H1001\",\"H1002\"]", ids(page).toJSONString());
        assertEquals(3, page.getJSONObject("pageInfo").getIntValue("totalRow"));
    }

    @Test
    void businessSystemInfoGroupsTheSystemsByResourcePool() {
        String answer = rest.getForObject("/getBusinessSystemInfo", String.class);
        // Pools are searched by name. The test returns on the first match and fails with the whole
        // body if none matches.
        for (Object pool : JSON.parseObject(answer).getJSONArray("resultList")) {
            JSONObject p = (JSONObject) pool;
            if ("核心资源池".equals(p.getString("resourcePool"))) {
                assertEquals("[{\"name\":\"1001\",\"value\":\"客服系统\"},{\"name\":\"1002\",\"value\":\"计费系统\"},"
                        + "{\"name\":\"1003\",\"value\":\"营业系统\"}]", p.getJSONArray("alertSystem").toJSONString());
                return;
            }
        }
        throw new AssertionError("核心资源池 missing: " + answer);
    }

    @Test
    void unknownTokenEndsInLoginFailure() {
        // Both endpoints must give the same login failure message for a token that has no Redis
        // entry.
        assertEquals("获取登录信息失败", get("/getAlertNum", "no-such-token").getString("message"));
        assertEquals("获取登录信息失败", get("/getAlertList", "no-such-token").getString("message"));
    }
}
