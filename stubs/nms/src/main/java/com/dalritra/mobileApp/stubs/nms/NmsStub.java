package com.dalritra.mobileApp.stubs.nms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NMS network-management system's REST interface (setting mobile-micro-alert.nmswt),
 * as 006_alert's AlertServiceImpl calls it: the counts of a user's active alerts by severity, and pages
 * of current and history alerts. It keeps the alerts of a JSON data file
 * ({"current": [alert...], "history": [alert...]}, each alert with account, severity, lastoccurtime...).
 * Severity: 5 critical, 4 major, 3 minor, 2 warning, anything else unknow.
 * Start: java -jar stub-nms-1.0.0-exec.jar PORT DATAFILE
 */
public class NmsStub {

    private static final String[] SEVERITY = {"unknow", "unknow", "warning", "minor", "major", "critical"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("NMS stand-in on port " + server.getAddress().getPort() + ", alerts from " + args[1]);
    }

    /** Starts the stand-in on the loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONArray current = data.getJSONArray("current");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/activeAlert/getActiveAlertSeverityCount", ex -> {
            Map<String, Object> count = new LinkedHashMap<>();
            for (int i = SEVERITY.length - 1; i > 0; i--) {
                count.put(SEVERITY[i], 0);
            }
            List<JSONObject> alerts = select(current, query(ex), null);
            for (JSONObject alert : alerts) {
                int s = alert.getIntValue("severity");
                String name = SEVERITY[s > 0 && s < SEVERITY.length ? s : 0];
                count.put(name, (Integer) count.get(name) + 1);
            }
            count.put("totleCount", alerts.size());
            answer(ex, count);
        });
        server.createContext("/activeAlert/getActiveAlertList", list(current));
        server.createContext("/hisAlert/getHisAlertList", list(data.getJSONArray("history")));
        server.start();
        return server;
    }

    /** A page of the user's alerts: conditions of the body, sorted by sortFiled/sort, page pageNum of pageSize. */
    private static HttpHandler list(JSONArray alerts) {
        return ex -> {
            Map<String, String> q = query(ex);
            List<JSONObject> rows = select(alerts, q, JSON.parseArray(body(ex)));
            String fields = q.get("sortFiled");
            if (fields != null && !fields.isEmpty()) {
                Comparator<JSONObject> order = null;
                for (String field : fields.split(",")) {
                    Comparator<JSONObject> by = (a, b) -> compare(a.get(field.trim()), b.get(field.trim()));
                    order = order == null ? by : order.thenComparing(by);
                }
                rows.sort("asc".equalsIgnoreCase(q.get("sort")) ? order : order.reversed());
            }
            int size = Integer.parseInt(q.getOrDefault("pageSize", "30"));
            int from = Math.min(rows.size(), Math.max(0, (Integer.parseInt(q.getOrDefault("pageNum", "1")) - 1) * size));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", rows.size());
            page.put("rows", rows.subList(from, Math.min(rows.size(), from + size)));
            answer(ex, page);
        };
    }

    /** The alerts of userAccount that meet every condition {key, value}. */
    private static List<JSONObject> select(JSONArray alerts, Map<String, String> q, JSONArray conditions) {
        List<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < alerts.size(); i++) {
            JSONObject alert = alerts.getJSONObject(i);
            boolean keep = String.valueOf(alert.get("account")).equals(q.get("userAccount"));
            for (int j = 0; keep && conditions != null && j < conditions.size(); j++) {
                JSONObject c = conditions.getJSONObject(j);
                keep = String.valueOf(alert.get(c.getString("key"))).equals(c.getString("value"));
            }
            if (keep) {
                result.add(alert);
            }
        }
        return result;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a == null ? "" : a).compareTo(String.valueOf(b == null ? "" : b));
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, Object result) throws IOException {
        byte[] bytes = JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
