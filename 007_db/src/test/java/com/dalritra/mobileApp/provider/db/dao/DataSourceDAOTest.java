/*
 * Spring Boot tests of DataSourceDAO covering refused sql ids, a paged query, and writes sent
 * through the singleSql endpoint. The writes are checked against row counts taken before and
 * after. Errors are checked through BusinessException messages, and pages through PageHelper's
 * PageInfo.
 */
package com.dalritra.mobileApp.provider.db.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.dalritra.mobileApp.common.base.exception.BusinessException;
import com.dalritra.mobileApp.provider.db.DBApp;
import com.dalritra.mobileApp.provider.db.utils.DynamicDataSourceContextHolder;
import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * DataSourceDAO's branches: the naming rule, unknown ids, a page, the writes (batch through /singleSql's batchParams)
 */
@SpringBootTest(classes = DBApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataSourceDAOTest {

    @Autowired
    private DataSourceDAO dataSourceDAO;

    @Autowired
    private TestRestTemplate rest;

    @Test
    void idsOutsideTheNamingRuleOrTheListAreRefused() {
        // selectAlert breaks the naming rule, while listNothing passes it but is not configured,
        // and each gets its own message.
        assertEquals("sqlId不符合命名规则", assertThrows(BusinessException.class, () -> dataSourceDAO.executeSql("selectAlert", null)).getMessage());
        assertEquals("系统未配置sqlId", assertThrows(BusinessException.class, () -> dataSourceDAO.executeSql("listNothing", null)).getMessage());
    }

    @Test
    void pageGivesTheAskedPageAndSwitchesTheKeyBack() throws Exception {
        Map params = new HashMap();
        params.put("currentPage", "2");
        params.put("pageSize", "1");
        // Paging values go in as strings, and the result map holds the page under the key
        // alertPage.
        PageInfo page = (PageInfo) dataSourceDAO.executeSql("pageAlert", params).get("alertPage");
        assertEquals(2, page.getPageNum());
        assertEquals(1, page.getList().size());
        // With one row per page, the page count equals the row count.
        assertEquals(page.getTotal(), page.getPages());
        assertTrue(((Map) page.getList().get(0)).containsKey("event_id"));
        // The DAO must have cleared the thread's key by the time the query returns.
        assertNull(DynamicDataSourceContextHolder.getDataSourceKey());
    }

    private int run(String sqlId, String params, String key) {
        // sqlId and params are URI template variables, so the JSON text gets encoded into the
        // query string.
        return JSON.parseObject(rest.getForObject("/singleSql?sqlId={s}&params={p}", String.class, sqlId, params))
                .getJSONObject("result").getIntValue(key);
    }

    @Test
    void writesAreCommittedAndCountTheRowsTouched() {
        // nanoTime keeps the ids unique between runs. Counts are compared relative to the starting
        // total, so rows already in the table do not matter.
        String a = "write-test-" + System.nanoTime(), b = a + "b", c = a + "c";
        int before = run("countAlert", "{}", "alertCount");
        assertEquals(1, run("saveAlert", "{\"id\":\"" + a + "\",\"desc\":\"x\"}", "saved"));
        // The batchParams list has two elements, and the test expects two rows reported, one per
        // element.
        assertEquals(2, run("batchSaveAlert", "{\"batchParams\":[{\"id\":\"" + b + "\",\"desc\":\"y\"},{\"id\":\"" + c + "\",\"desc\":\"z\"}]}", "batchSaved"));
        assertEquals(1, run("updateAlert", "{\"id\":\"" + a + "\",\"desc\":\"w\"}", "updated"));
        assertEquals(before + 3, run("countAlert", "{}", "alertCount"));
        for (String id : new String[] {a, b, c}) {
            assertEquals(1, run("removeAlert", "{\"id\":\"" + id + "\"}", "removed"));
        }
        // Removing all three ids brings the count back to the starting total.
        assertEquals(before, run("countAlert", "{}", "alertCount"));
    }
}
