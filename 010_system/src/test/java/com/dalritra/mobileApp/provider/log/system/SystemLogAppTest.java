/*
 * Calls GET / on SystemLogApp and checks the row it leaves in app_config_function_info under
 * function_id '2'. Deleting that row before and after each test means a leftover from an earlier
 * run cannot make the test pass. The second call checks that a request finding the row already
 * stored still answers 200.
 */
package com.dalritra.mobileApp.provider.log.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = SystemLogApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SystemLogAppTest {
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The filter covers only the function id the index call writes, so other rows of the table
        // are left alone.
        jdbc.update("DELETE FROM app_config_function_info WHERE function_id = '2'");
    }

    @Test
    void indexStoresItsFunctionRecord() {
        assertEquals(200, rest.getForEntity("/", String.class).getStatusCodeValue());
        assertEquals(200, rest.getForEntity("/", String.class).getStatusCodeValue(), "a second call keeps the stored record");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM app_config_function_info WHERE function_id = '2'");
        assertEquals("2", row.get("micro_service_name"));
        assertEquals("3", row.get("function_name"));
    }
}
