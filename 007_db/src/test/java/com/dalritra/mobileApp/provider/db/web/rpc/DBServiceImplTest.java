/*
 * Starts DBApp on a random port and drives its /singleSql and /multiSql endpoints through
 * TestRestTemplate, reading the JSON replies with fastjson down to single row fields. One test
 * calls DataSourceManager.executeMultiSql directly instead of going over HTTP. Two tests write
 * extra XML files into the class-path xml folder to see how the statement list reacts to a new
 * entry and to a malformed file. Those files are removed in finally blocks, so a failed assertion
 * cannot leave behind an entry that would change what other tests or later runs see.
 */
package com.dalritra.mobileApp.provider.db.web.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalritra.mobileApp.provider.db.DBApp;
import com.dalritra.mobileApp.provider.db.manager.DataSourceManager;
import com.dalritra.mobileApp.provider.db.refresh.RefreshSqlMap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * DBApp's jobs through DBServiceImpl over HTTP, on mobile_db1 (db1) and mobile_db2 (db2) from db/schema.sql
 */
@SpringBootTest(classes = DBApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DBServiceImplTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private DataSourceManager dataSourceManager;
    @Autowired
    private RefreshSqlMap refreshSqlMap;

    /**
     * Passes the sqlId and the params JSON as URI template variables rather than pasting them into
     * the URL, and returns the whole reply. Statement output sits under its result object, and an
     * unknown sqlId is reported under message.
     */
    private JSONObject single(String sqlId, String params) {
        return JSON.parseObject(rest.getForObject("/singleSql?sqlId={s}&params={p}", String.class, sqlId, params));
    }

    @Test
    void singleSqlRunsTheStatementWithTheCallersParams() {
        // Results come back under the sqlId as an array of row objects whose keys are column names
        // such as event_id and respool_desc.
        JSONObject row = single("listAlertInfo", "{\"name\":\"fm_alert_history\",\"id\":\"H1001\"}")
                .getJSONObject("result").getJSONArray("listAlertInfo").getJSONObject(0);
        assertEquals("H1001", row.getString("event_id"));
        assertEquals("无线资源池", row.getString("respool_desc"));
    }

    @Test
    void multiSqlJoinsTheResultsOfSeveralStatements() {
        // The first template variable fills sqls with the params shared by all statements,
        // {"id":"E1001"}. The second fills params with an object whose sqlIds value is the list of
        // entries written as a JSON string, hence the doubly escaped quotes. Only the countAlert
        // entry carries its own name.
        JSONObject result = JSON.parseObject(rest.getForObject("/multiSql?sqls={c}&params={p}", String.class, "{\"id\":\"E1001\"}",
                "{\"sqlIds\":\"[{\\\"sqlId\\\":\\\"listAlertInfo\\\"},{\\\"sqlId\\\":\\\"countAlert\\\",\\\"name\\\":\\\"fm_alert_history\\\"}]\"}"))
                .getJSONObject("result");
        assertEquals("核心网资源池", result.getJSONArray("listAlertInfo").getJSONObject(0).getString("respool_desc"));
        // countAlert's output is read from alertCount rather than from its sqlId, so the key a
        // statement's result is stored under need not be the sqlId.
        assertEquals(1, result.getIntValue("alertCount"));
    }

    @Test
    void statementsOfAListTakeTheCommonParamsButNotEachOthers() throws Exception {
        // The same call without HTTP: common holds the shared id, and sqls holds one map per
        // statement, with countAlert first and carrying its own name.
        Map<Object, Object> common = JSON.parseObject("{\"id\":\"E1001\"}", Map.class);
        List sqls = JSON.parseArray("[{\"sqlId\":\"countAlert\",\"name\":\"fm_alert_history\"},{\"sqlId\":\"listAlertInfo\"}]", Map.class);
        Map result = dataSourceManager.executeMultiSql(common, sqls);
        // listAlertInfo has no name of its own and comes after countAlert, yet it must still
        // return E1001's row using the shared id alone.
        assertEquals("核心网资源池", ((Map) ((List) result.get("listAlertInfo")).get(0)).get("respool_desc"));
    }

    @Test
    void statementRunsOnTheDataSourceItsEntryNames() {
        // pageAlert is listed on db2: E2001 is only in mobile_db2, E1001 only in mobile_db1
        String rows = single("pageAlert", "{\"pageSize\":100}").getJSONObject("result").getJSONObject("alertPage").getString("list");
        assertTrue(rows.contains("E2001"));
        assertFalse(rows.contains("E1001"));
    }

    @Test
    void entryAddedToXmlIsFoundWithoutRestart() throws Exception {
        String params = "{\"id\":\"E1001\"}";
        // Before the file is written, getAlertDesc is not listed, and the reply's message ends
        // with the not-configured text instead of carrying a result.
        assertTrue(single("getAlertDesc", params).getString("message").endsWith("系统未配置sqlId"));
        // Turns the xml resource URL into a directory and writes beside the files already there;
        // new File(URI) accepts only a file: URI, so this needs the folder on disk, not inside a
        // jar.
        File added = new File(new File(getClass().getClassLoader().getResource("xml").toURI()), "test-added.xml");
        // One entry maps getAlertDesc to the db1 data source with body alertDesc, which is also
        // the key its result is read from below.
        Files.write(added.toPath(), "<sqls><sql id=\"getAlertDesc\" db=\"db1\">alertDesc</sql></sqls>".getBytes(StandardCharsets.UTF_8));
        try {
            JSONObject answer = single("getAlertDesc", params);
            // Polls up to 30 more times, 500 ms apart (about 15 seconds), until the reply has a
            // result, because the new entry is picked up some time after the file is written
            // rather than at once.
            for (int i = 0; i < 30 && answer.getJSONObject("result") == null; i++) {
                Thread.sleep(500);
                answer = single("getAlertDesc", params);
            }
            assertEquals("核心网资源池", answer.getJSONObject("result").getString("alertDesc"));
        } finally {
            // Deleting in finally keeps getAlertDesc out of the folder for the next run, whose
            // first assertion expects it to be unknown.
            Files.delete(added.toPath());
        }
    }

    @Test
    void brokenXmlFailsTheRefreshAndKeepsTheListedStatements() throws Exception {
        File broken = new File(new File(getClass().getClassLoader().getResource("xml").toURI()), "test-broken.xml");
        // The closing sqls tag is missing, so the file is not well-formed XML.
        Files.write(broken.toPath(), "<sqls><sql id=\"getAlertDesc\" db=\"db1\">alertDesc</sql>".getBytes(StandardCharsets.UTF_8));
        try {
            // Calling the refresh directly makes its failure reach the test as an exception,
            // rather than waiting for a refresh the app runs by itself.
            assertThrows(Exception.class, refreshSqlMap::refreshSqlInfo);
            // countAlert, listed in the existing files, must still give a result after the failed
            // refresh.
            assertNotNull(single("countAlert", "{}").getJSONObject("result"));
        } finally {
            Files.delete(broken.toPath());
        }
    }
}
