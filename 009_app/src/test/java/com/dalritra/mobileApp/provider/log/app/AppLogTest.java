/*
 * Posts client-log form fields to /sendClientLog on a randomly ported server, then reads the
 * stored row back with JdbcTemplate and compares it column by column. Every test uses the same log
 * id, made unique per run from System.nanoTime. The row is deleted after each test, so the
 * duplicate test starts with no row for that id.
 */
package com.dalritra.mobileApp.provider.log.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AppLogTest {
    /**
     * The nanoTime suffix keeps this id apart from rows written by other runs against the same
     * database.
     */
    private static final String LOG_ID = "applog-test-" + System.nanoTime();

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        // Runs after each test, passed or failed; since log_id refuses duplicates, this removes at
        // most the one row.
        jdbc.update("DELETE FROM app_operation_base_info WHERE log_id = ?", LOG_ID);
    }

    /**
     * A MultiValueMap body is sent as an application/x-www-form-urlencoded form. All values go as
     * strings, the numeric ones included, and the key userAccoount matches the column
     * user_accoount read back below.
     */
    private ResponseEntity<Map> send(String functionId) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("logId", LOG_ID);
        form.add("functionId", functionId);
        form.add("userAccoount", "alice");
        form.add("appSystem", "Android");
        form.add("operator", "移动");
        form.add("mobileMemory", "4096");
        form.add("electricity", "87");
        form.add("cpuRate", "12%");
        return rest.postForEntity("/sendClientLog", form, Map.class);
    }

    @Test
    void sendClientLogStoresTheRecord() {
        ResponseEntity<Map> answer = send("F1");
        assertEquals(200, answer.getBody().get("code"));
        assertEquals(1, answer.getBody().get("result"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM app_operation_base_info WHERE log_id = ?", LOG_ID);
        assertEquals("F1", row.get("function_id"));
        assertEquals("alice", row.get("user_accoount"));
        assertEquals("移动", row.get("operator"));
        // JDBC may return the numeric columns as Integer, Long or BigDecimal depending on the
        // column type, so they are compared through Number.intValue.
        assertEquals(4096, ((Number) row.get("mobile_memory")).intValue());
        assertEquals(87, ((Number) row.get("electricity")).intValue());
        assertEquals("12%", row.get("cpu_rate"));
    }

    @Test
    void sameLogIdIsRefusedByTheKey() {
        send("F1");
        ResponseEntity<Map> second = send("F2");
        // The second insert with the same log id is refused by the table key and comes back as
        // HTTP status 500, while the first row keeps function_id F1.
        assertEquals(500, second.getStatusCodeValue());
        assertEquals("F1", jdbc.queryForObject(
                "SELECT function_id FROM app_operation_base_info WHERE log_id = ?", String.class, LOG_ID));
    }
}
