/*
 * Boots TestApp on a random port. First, inside the @DynamicPropertySource method, it starts a
 * login stub and a separate DBApp context on ports chosen at start and points the Ribbon server
 * lists of mobile-provider-login and mobile-provider-db-server at them. Tests call TestApp's paths
 * through TestRestTemplate or a raw connection, and one starts TestApp2 as a second context in the
 * same JVM. Both backends are shared by all tests and stopped in @AfterAll. The test that closes
 * DBApp itself is meant to run last so the others can still reach it.
 */
package com.dalritra.mobileApp.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalritra.mobileApp.provider.db.DBApp;
import com.dalritra.mobileApp.stubs.login.LoginStub;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.client.RestTemplate;

/**
 * TestApp's and TestApp2's paths through their Feign clients, against the login stand-in and DBApp started here
 */
@SpringBootTest(classes = TestApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "server.port2=8125")
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TestAppTest {

    /**
     * The class name is given to spring.autoconfigure.exclude for the DBApp and TestApp2 contexts
     * started by hand, while TestApp's own context keeps that configuration.
     */
    private static final String ARCHAIUS = "org.springframework.cloud.netflix.archaius.ArchaiusAutoConfiguration";

    private static HttpServer login;

    private static ConfigurableApplicationContext db;

    @LocalServerPort
    private int port;

    @Autowired
    private TestRestTemplate rest;

    @DynamicPropertySource
    static void servers(DynamicPropertyRegistry registry) throws Exception {
        // Started before any context exists, so its port is known when the server lists are
        // registered; the port actually bound is read back from getAddress.
        login = LoginStub.start(0, "../stubs/login/data/login.properties");
        // DBApp with 007's own settings (015's application.yml comes first on this class path);
        // Archaius (Ribbon's server lists) is left to TestApp: one environment per JVM
        URL yml = Collections.list(TestAppTest.class.getClassLoader().getResources("application.yml")).stream()
                .filter(url -> url.toString().contains("007_db")).findFirst().get();
        // server.port=0 gives DBApp a random port, which Spring publishes as local.server.port in
        // its environment.
        db = new SpringApplicationBuilder(DBApp.class).run("--server.port=0", "--spring.config.location=" + yml,
                "--spring.autoconfigure.exclude=" + ARCHAIUS);
        // These suppliers run when TestApp's context is built, after both servers are already up.
        registry.add("mobile-provider-login.ribbon.listOfServers", () -> "127.0.0.1:" + login.getAddress().getPort());
        registry.add("mobile-provider-db-server.ribbon.listOfServers", () -> "127.0.0.1:" + db.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stop() {
        db.close();
        login.stop(0);
    }

    @Test
    void toRedirectsToTheMailLogon() throws Exception {
        // Redirects are turned off so the 302 and its Location header are seen rather than
        // followed.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/to").openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        assertEquals("https://mail.vendor.example/owa/auth/logon.aspx?replaceCurrent=1&url=https%3a%2f%2fmail.vendor.example%2fOWA",
                connection.getHeaderField("Location"));
    }

    @Test
    void testAnswersWithTheLoginService() {
        // The name and time fields come from the login stub, reached through the server list
        // registered above.
        JSONObject answer = JSON.parseObject(rest.getForObject("/test", String.class));
        assertEquals("mobile-provider-login", answer.getString("name"));
        assertNotNull(answer.getString("time"));
    }

    @Test
    void test1AnswersWithDBAppsResult() {
        // pageAlert runs on db2 in DBApp, so E2001 in the list shows that /test1 reached the DBApp
        // started here.
        JSONObject answer = JSON.parseObject(rest.getForObject("/test1?sqlId=pageAlert", String.class));
        assertTrue(answer.getBoolean("success"));
        assertTrue(answer.getJSONObject("result").getJSONObject("alertPage").getString("list").contains("E2001"));
    }

    @Test
    void test2AnswersTheConfiguredPort2() {
        // The @SpringBootTest properties set server.port2 to 8125, and /test2 returns that value
        // as text.
        assertEquals("8125", rest.getForObject("/test2", String.class));
    }

    @Test
    void testApp2ServesTheSamePaths() {
        // Archaius is one per JVM: TestApp2 reads TestApp's (the same server lists) and must not reset it on close
        try (ConfigurableApplicationContext app2 = new SpringApplicationBuilder(TestApp2.class).run("--server.port=0",
                "--spring.autoconfigure.exclude=" + ARCHAIUS)) {
            String answer = new RestTemplate().getForObject("http://127.0.0.1:" + app2.getEnvironment().getProperty("local.server.port") + "/test", String.class);
            assertEquals("mobile-provider-login", JSON.parseObject(answer).getString("name"));
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void test1FallsBackWithDBAppDown() {
        // With DBApp closed, the call to it fails, so /test1 answers with its fallback message
        // instead of a result.
        db.close();
        assertEquals("服务器繁忙", JSON.parseObject(rest.getForObject("/test1?sqlId=pageAlert", String.class)).getString("message"));
    }
}
