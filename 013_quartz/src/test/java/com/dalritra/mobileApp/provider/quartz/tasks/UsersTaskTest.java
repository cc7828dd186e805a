/*
 * Boots QuartzApp against a PASM RMI stub that serves the users of a temporary CSV, and checks
 * that UsersTask mirrors them into the Redis hash micro_login:app_user, one entry per login name.
 * The stub, its port and the property rmi.pasmRmiPort are set up in the @DynamicPropertySource
 * method, which runs before the Spring context is built, so the app finds the stub from its first
 * run. Tests then change the CSV or the port held by RMIPropertiesUtil and wait for the effect.
 * They poll Redis with await because scheduled runs happen on another thread.
 */
package com.dalritra.mobileApp.provider.quartz.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalritra.mobileApp.common.cache.redis.RedisUtil;
import com.dalritra.mobileApp.provider.quartz.QuartzApp;
import com.dalritra.mobileApp.provider.quartz.model.RMIPropertiesUtil;
import com.dalritra.mobileApp.stubs.pasm.PasmStub;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.remoting.rmi.RmiServiceExporter;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(classes = QuartzApp.class)
@ExtendWith(OutputCaptureExtension.class)
class UsersTaskTest {
    private static final String KEY = "micro_login:app_user";
    /**
     * In ALICE, the second value becomes userID, the third userName, the fourth pass, the sixth
     * deptName and the ninth telephone, as the first test reads them back from Redis.
     */
    private static final String ALICE = "alice,1001,张丽,a1,南京,网络维护中心,alice@example.com,13800000001,025-83000001";
    private static final String BOB = "bob,1002,王波,b2,苏州,传输室,bob@example.com,13800000002,0512-6500002";
    private static Path users;
    private static int port;
    private static RmiServiceExporter pasm;

    @Autowired
    private UsersTask usersTask;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private RMIPropertiesUtil rmiProperties;

    @DynamicPropertySource
    static void startPasm(DynamicPropertyRegistry registry) throws Exception {
        users = Files.createTempFile("pasm-users", ".csv");
        Files.write(users, Arrays.asList(ALICE, BOB), StandardCharsets.UTF_8);
        port = freePort();
        // The stub is handed the CSV path, and the first test later rewrites that file and expects
        // the next run to see the change.
        pasm = PasmStub.export(users, port);
        // The supplier is read when the context is built, after port has been assigned here.
        registry.add("rmi.pasmRmiPort", () -> port);
    }

    @AfterAll
    static void stopPasm() throws Exception {
        // Runs once after both tests, which is why the outage test restores the stub's port before
        // it ends.
        pasm.destroy();
        Files.delete(users);
    }

    /**
     * Binding port 0 lets the system pick an unused port; the socket is closed and only the number
     * is returned for the stub to use.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Calls the supplier up to 300 times, 100 ms apart (about 30 seconds). It returns the first
     * non-null value, or null on timeout so that the surrounding assertNotNull fails.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void scheduledRunsMirrorPasmUsersInRedis() throws Exception {
        Map<?, ?> alice = (Map<?, ?>) await(() -> redisUtil.hget(KEY, "alice"));
        assertNotNull(alice);
        assertEquals("1001", alice.get("userID"));
        assertEquals("张丽", alice.get("userName"));
        assertEquals("a1", alice.get("pass"));
        assertEquals("网络维护中心", alice.get("deptName"));
        assertEquals("025-83000001", alice.get("telephone"));
        assertNotNull(await(() -> redisUtil.hget(KEY, "bob")));

        // Drops the second user from the CSV; the next scheduled run must remove that entry from
        // Redis while keeping the first.
        Files.write(users, Arrays.asList(ALICE), StandardCharsets.UTF_8);
        // await waits for a non-null value, so the condition maps a missing entry to true and a
        // present one to null.
        assertNotNull(await(() -> redisUtil.hget(KEY, "bob") == null ? true : null), "bob gone after the next run");
        assertNotNull(redisUtil.hget(KEY, "alice"));
    }

    @Test
    void pasmDownIsLoggedAndTheNextRunTriesAgain(CapturedOutput output) throws Exception {
        assertNotNull(await(() -> redisUtil.hget(KEY, "alice")));
        // Nothing listens on a port just found free, so the direct executeTask call fails its
        // lookup, and that failure is expected in the captured standard output.
        rmiProperties.setPasmRmiPort(String.valueOf(freePort()));
        usersTask.executeTask();
        assertTrue(output.getOut().contains("Lookup of RMI stub failed"));
        assertNotNull(redisUtil.hget(KEY, "alice"), "the cached users stay while PASM is down");

        rmiProperties.setPasmRmiPort(String.valueOf(port));
        // Deleting the hash before the direct run means the entry that reappears can only come
        // from a run made after the port was restored.
        redisUtil.del(KEY);
        usersTask.executeTask();
        assertNotNull(await(() -> redisUtil.hget(KEY, "alice")));
    }
}
