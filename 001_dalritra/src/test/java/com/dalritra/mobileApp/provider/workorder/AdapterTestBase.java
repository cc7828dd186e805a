/*
 * Base class for the work-order integration tests. It boots WorkOrderApp on a random port and,
 * once per JVM, launches the adapter stub as a separate Java process on two free ports. It then
 * points the app's adapter properties at those ports before the context starts. Each test writes
 * its own token key to Redis before it runs and deletes it afterwards. The call method sends
 * requests carrying that token and parses every reply as JSON.
 */
package com.dalritra.mobileApp.provider.workorder;

import com.dalritra.mobileApp.WorkOrderApp;
import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.MultiValueMap;

/**
 * WorkOrderApp on a random port against the EOMS adapter stand-in (stubs/eoms-adapter), which runs as a process
 * of its own, started once from its target/classes: its copy of MobileService must stay off this class path.
 */
@SpringBootTest(classes = WorkOrderApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class AdapterTestBase {

    /**
     * Shared by all subclasses in the JVM; it is non-null once the process has been launched,
     * which makes startAdapter do its work only once.
     */
    private static Process adapter;
    private static int httpPort;
    private static int rmiPort;

    @Autowired
    TestRestTemplate rest;
    @Autowired
    RedisUtil redisUtil;

    /**
     * Random for each test instance, so tests don't share a login; the part after the prefix is
     * what the token header carries.
     */
    final String tokenKey = "micro_login:app_token:workorder-test-" + UUID.randomUUID();

    /**
     * Runs before the Spring context is built, so the ports exist when these properties are read;
     * the RMI address has the form host,port,service name.
     */
    @DynamicPropertySource
    static void adapterAddress(DynamicPropertyRegistry registry) throws Exception {
        startAdapter();
        registry.add("login.adapterServerPort", () -> httpPort);
        registry.add("mobile-micro-work-list.HTTP_PORT", () -> httpPort);
        registry.add("mobile-micro-work-list.EOMS.address", () -> "localhost," + rmiPort + ",MobileService");
    }

    private static synchronized void startAdapter() throws Exception {
        if (adapter != null) {
            return;
        }
        File classes = new File("../stubs/eoms-adapter/target/classes");
        if (!classes.isDirectory()) {
            throw new IllegalStateException("build stubs/eoms-adapter first: " + classes.getAbsolutePath());
        }
        // Finds the jar or directory holding org.json's JSONObject on this class path, because the
        // stub's class path is built only from its own classes and this location.
        String json = new File(JSONObject.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        httpPort = freePort();
        rmiPort = freePort();
        // Runs the stub's main class with the data file and both ports as arguments, and sends
        // stdout and stderr together to the log file under target.
        adapter = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes.getPath() + File.pathSeparator + json,
                "com.dalritra.mobileApp.stubs.eoms.EomsAdapterStub", "../stubs/eoms-adapter/data/eoms.json", "" + httpPort, "" + rmiPort)
                .redirectErrorStream(true).redirectOutput(new File("target/eoms-adapter-stub.log")).start();
        // Destroys the stub when the test JVM exits; nothing else stops the process.
        Runtime.getRuntime().addShutdownHook(new Thread(adapter::destroy));
        // Polls the HTTP port up to 150 times at 200 ms intervals, about 30 seconds in all, and
        // stops early if the process has died; the first connection that succeeds means the stub
        // is ready.
        for (int i = 0; i < 150 && adapter.isAlive(); i++) {
            try (Socket ignored = new Socket("localhost", httpPort)) {
                return;
            } catch (IOException e) {
                Thread.sleep(200);
            }
        }
        throw new IllegalStateException("the adapter stand-in did not start: see target/eoms-adapter-stub.log");
    }

    /**
     * Binding port 0 lets the OS pick a free port; the socket is closed on return so the stub can
     * bind that port.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeEach
    void login() {
        // Marks the token as logged in for the test account before each request.
        redisUtil.hset(tokenKey, "account", "alice");
        redisUtil.del("micro_work:app_work_password:root");   // fetched anew from the adapter
    }

    @AfterEach
    void logout() {
        redisUtil.del(tokenKey);
    }

    DocumentContext call(HttpMethod method, String url, MultiValueMap<String, String> form) {
        HttpHeaders headers = new HttpHeaders();
        // Removes the Redis key prefix: the header carries only the suffix, for example
        // workorder-test- followed by the UUID.
        headers.set("token", tokenKey.substring("micro_login:app_token:".length()));
        // A null form sends only the headers; TestRestTemplate returns the body for error statuses
        // too, so failure messages can be read with JsonPath.
        return JsonPath.parse(rest.exchange(url, method, new HttpEntity<>(form, headers), String.class).getBody());
    }

    DocumentContext get(String url) {
        return call(HttpMethod.GET, url, null);
    }
}
