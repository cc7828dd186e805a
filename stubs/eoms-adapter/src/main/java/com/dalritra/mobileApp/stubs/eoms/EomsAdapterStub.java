package com.dalritra.mobileApp.stubs.eoms;

import com.dalritra.eoms.mobile.ws.MobileService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

/**
 * Stand-in for the EOMS work-order system's mobile adapter, the outside system that 001_dalritra's
 * WorkOrderApp calls. It serves both of the service's modes:
 * - RMI: a registry on the given port with the remote object "MobileService" (invoke(serviceCode, xml, fileList));
 * - HTTP: {name}/mobile/call.action (form fields serviceCode, inputXml) and
 *   {name}/portal/password.action?loginname= (the password, DES-encrypted as the service's CryptUtils decodes it).
 * It keeps the users, work orders (fields, actions, attachments, steps), the tree of groups and people and the
 * templates of a JSON data file, and answers each service code from the request's XML:
 * G001 list counts, G002 details, G003 templates, G004 submit an action, G005 steps, G010 attachments, T002 tree.
 * A request whose userName (plain or DES-encrypted) and password do not match a user, or an unknown code,
 * gets isLegal 0.
 *
 * Usage: java -jar stub-eoms-adapter-1.0.0-exec.jar data.json httpPort rmiPort
 */
public class EomsAdapterStub implements MobileService {

    /** the DES key the service's DesUtil uses */
    private static final String KEY = "dalritra";

    private static Registry registry;
    private static EomsAdapterStub stub;

    private final JSONObject users;
    private final JSONArray orders;
    private final JSONObject tree;
    private final JSONObject templates;

    EomsAdapterStub(JSONObject data) {
        users = data.getJSONObject("users");
        orders = data.getJSONArray("orders");
        tree = data.getJSONObject("tree");
        templates = data.getJSONObject("templates");
    }

    public static void main(String[] args) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        }
        stub = new EomsAdapterStub(data);
        registry = LocateRegistry.createRegistry(Integer.parseInt(args[2]));
        registry.rebind("MobileService", UnicastRemoteObject.exportObject(stub, 0));
        HttpServer http = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[1])), 0);
        http.createContext("/", stub::http);
        http.start();
        System.out.println("EOMS adapter stand-in: HTTP on " + args[1] + ", RMI registry on " + args[2]);
    }

    private void http(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        String body;
        int status = 200;
        if (path.endsWith("/mobile/call.action")) {
            body = invoke(p.get("serviceCode"), p.get("inputXml"), p.get("fileList"));
        } else if (path.endsWith("/portal/password.action")) {
            String password = users.optString(String.valueOf(p.get("loginname")), null);
            body = password == null ? "" : des(password, true);
        } else {
            status = 404;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public synchronized String invoke(String serviceCode, String xml, String fileList) {
        JSONObject op = XML.toJSONObject(xml == null ? "" : xml, true).optJSONObject("opDetail");
        JSONObject rec = op == null ? null : op.optJSONObject("recordInfo");
        String user = user(op == null ? null : op.optJSONObject("baseInfo"));
        rec = rec == null ? new JSONObject() : rec;
        JSONObject order = find(rec);
        JSONObject answer = null;
        if (user != null) {
            switch (String.valueOf(serviceCode)) {
                case "G001":
                    answer = list(user, rec);
                    break;
                case "G002":
                    answer = order == null ? null : opDetail(new JSONObject().put("isLegal", 1)
                            .put("actionOps", new JSONObject().put("actionop", order.getJSONArray("actions"))), order.getJSONObject("fields"));
                    break;
                case "G003":
                    answer = opDetail(new JSONObject().put("isLegal", 1),
                            new JSONObject().put("template", templates.optJSONArray(user) == null ? new JSONArray() : templates.getJSONArray(user)));
                    break;
                case "G004":
                    answer = submit(user, order, rec);
                    break;
                case "G005":
                    answer = new JSONObject().put("processInfos", order == null ? "" : new JSONObject().put("processInfo", order.getJSONArray("steps")));
                    break;
                case "G010":
                    answer = order == null ? null : opDetail(new JSONObject().put("isLegal", 1)
                            .put("attachs", new JSONObject().put("attach", order.getJSONArray("attachs"))), null);
                    break;
                case "T002":
                    JSONObject node = node(tree, rec.optString("parentID"));
                    answer = new JSONObject().put("tree", node == null ? "" : node);
                    break;
            }
        }
        return XML.toString(answer != null ? answer : opDetail(new JSONObject().put("isLegal", 0).put("success", 0), null));
    }

    /** the counts of the user's pending (isWait 1) or done (0) orders, and where the page starts */
    private JSONObject list(String user, JSONObject rec) {
        long isWait = rec.optLong("isWait", 1);
        long pageNum = Math.max(1, rec.optLong("pageNum", 1));
        long pageSize = Math.max(1, rec.optLong("pageSize", 10));
        int total = 0;
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (user.equals(o.getString("dealer")) && o.getLong("isWait") == isWait) {
                total++;
            }
        }
        JSONObject count = new JSONObject().put("start", (pageNum - 1) * pageSize + 1).put("total", total);
        return opDetail(new JSONObject().put("isLegal", 1).put("baseCount", count), null);
    }

    /** applies one of the order's actions: records it as a new step of the order */
    private JSONObject submit(String user, JSONObject order, JSONObject rec) {
        JSONArray actions = order == null ? new JSONArray() : order.getJSONArray("actions");
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            if (action.getString("actionCode").equals(rec.optString("actionCode"))) {
                JSONObject field = rec.optJSONObject("field");
                order.getJSONArray("steps").put(new JSONObject()
                        .put("title", action.getString("actionText"))
                        .put("dealer", user)
                        .put("status", "已处理")
                        .put("content", field == null ? "" : field.optString("code") + "=" + field.optString("content"))
                        .put("stDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                return opDetail(new JSONObject().put("isLegal", 1).put("success", 1), null);
            }
        }
        return null;
    }

    private JSONObject find(JSONObject rec) {
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (o.getString("baseId").equals(rec.optString("baseId")) && o.getString("category").equals(rec.optString("category"))) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject node(JSONObject node, String id) {
        if (node.getString("id").equals(id)) {
            return node;
        }
        JSONArray children = node.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject found = node(children.getJSONObject(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the user whose name (plain or DES-encrypted) and password the request carries, or null */
    private String user(JSONObject baseInfo) {
        if (baseInfo == null) {
            return null;
        }
        String name = baseInfo.optString("userName");
        if (!users.has(name)) {
            try {
                name = des(name, false);
            } catch (Exception e) {
                return null;
            }
        }
        return users.has(name) && users.getString(name).equals(baseInfo.optString("password")) ? name : null;
    }

    private static JSONObject opDetail(JSONObject baseInfo, JSONObject recordInfo) {
        JSONObject op = new JSONObject().put("baseInfo", baseInfo);
        if (recordInfo != null) {
            op.put("recordInfo", recordInfo);
        }
        return new JSONObject().put("opDetail", op);
    }

    private static String des(String text, boolean encrypt) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            if (encrypt) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
