package com.dalritra.mobileApp.stubs.login;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Stand-in for the login service mobile-provider-login (011's UserServicePRC), as 015's TestApp calls it
 * through UserServiceFeign: GET /test answers the service's name (from the data file's "name") and its
 * current time as JSON {"name": ..., "time": "yyyy-MM-dd HH:mm:ss"}.
 * Start: java -jar stub-login-1.0.0-exec.jar PORT DATAFILE
 */
public class LoginStub {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("login stand-in on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        String name = data.getProperty("name");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/test", exchange -> {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            byte[] body = ("{\"name\":\"" + name + "\",\"time\":\"" + time + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
