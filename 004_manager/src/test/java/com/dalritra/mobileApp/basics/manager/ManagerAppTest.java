/*
 * End-to-end checks of the manager through TestRestTemplate on a random port. Tests log in via
 * /login/form to get a token, send it in the Authorization header, and assert on the JSON code and
 * message that the controllers and security rules produce. The checks cover wrong credentials,
 * user lookup by token, logging out one token while another stays valid, tampered tokens, open
 * paths, and the forwarded login answer.
 */
package com.dalritra.mobileApp.basics.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

/**
 * The manager's jobs through its own controllers, auth service and mapper, against MariaDB
 * (schema and the two accounts from src/main/resources/db/schema.sql).
 */
@SpringBootTest(classes = ManagerApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ManagerAppTest {

    /**
     * Password used for both seeded accounts.
     */
    private static final String PASSWORD = "YOUR_PASSWORD";

    @Autowired
    private TestRestTemplate rest;

    /**
     * Sends a GET with the token in Authorization when one is given, and returns the raw body even
     * for error statuses.
     */
    private String call(String path, String token) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("Authorization", token);
        }
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody();
    }

    private JSONObject json(String path, String token) {
        return JSON.parseObject(call(path, token));
    }

    private String login(String user) {
        JSONObject answer = json("/login/form?user=" + user + "&password=" + PASSWORD, null);
        assertEquals(200, answer.getIntValue("code"));
        return answer.getJSONObject("result").getString("token");
    }

    /**
     * This is what a protected path answers without a valid token, through the forward to
     * /login/login.
     */
    private static void assertClaimLogin(JSONObject answer) {
        assertEquals(10010003, answer.getIntValue("code"));
        assertEquals("您需要先登录", answer.getString("message"));
    }

    @Test
    void loginGivesTokenAndUserAndRefusesWrongCredentials() {
        JSONObject result = json("/login/form?user=admin&password=" + PASSWORD, null).getJSONObject("result");
        assertEquals("admin", result.getJSONObject("user").getString("username"));
        assertEquals("ROLE_ADMIN", result.getJSONObject("user").getJSONObject("role").getString("name"));
        // The password must not appear in the user JSON.
        assertNull(result.getJSONObject("user").get("password"));
        // A compact JWT has three parts separated by dots.
        assertEquals(3, result.getString("token").split("\\.").length);

        // A wrong password and an unknown user must produce the same failure.
        for (String query : new String[]{"user=admin&password=wrong", "user=nobody&password=" + PASSWORD}) {
            JSONObject failed = json("/login/form?" + query, null);
            assertEquals(10010004, failed.getIntValue("code"));
            assertEquals("登录失败，账号或者密码错误", failed.getString("message"));
        }
    }

    @Test
    void userByToken() {
        JSONObject user = json("/login/user", login("example_user")).getJSONObject("result");
        assertEquals("example_user", user.getString("username"));
        assertEquals("ROLE_USER", user.getJSONObject("role").getString("name"));

        // /login/user is an open path, so without a header the request reaches the controller and
        // ends in the generic internal error rather than the login demand.
        JSONObject noHeader = json("/login/user", null);
        assertEquals(500, noHeader.getIntValue("code"));
        assertEquals("内部异常", noHeader.getString("message"));
    }

    @Test
    void tokenAfterLogoutGivesNoUser() {
        String token = login("example_user");
        // Second token for the same user; it differs from the first through its random id, so
        // logging out the first leaves this one working.
        String other = login("example_user");
        assertEquals(200, json("/login/logout", token).getIntValue("code"));
        // A revoked token resolves to no user.
        assertNull(json("/login/user", token).get("result"));
        assertClaimLogin(json("/login/whoim", token));
        assertEquals("example_user", json("/login/whoim", other).getString("username"));
    }

    @Test
    void whoimNeedsValidToken() {
        String token = login("admin");
        assertEquals("admin", json("/login/whoim", token).getString("username"));

        assertClaimLogin(json("/login/whoim", null));
        assertClaimLogin(json("/config/index/getAll", null));
        String[] parts = login("example_user").split("\\.");
        // Swaps the payload for one claiming admin but keeps the original signature, which no
        // longer matches the new payload.
        String tampered = parts[0] + "." + java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString("{\"sub\":\"admin\"}".getBytes()) + "." + parts[2];
        assertClaimLogin(json("/login/whoim", tampered));
        assertNull(json("/login/user", tampered).get("result"));
        // The API docs are reachable without a token.
        assertEquals("2.0", json("/v2/api-docs", null).getString("swagger"));
    }

    @Test
    void indexAndLoginAnswers() {
        // With an admin token, the index endpoint answers with the plain text list.
        assertEquals("list", call("/config/index/getAll", login("admin")));
        assertClaimLogin(json("/login/login", null));
        // login-error is an open path and answers with the failed-login code.
        assertEquals(10010004, json("/login/login-error", null).getIntValue("code"));
    }
}
