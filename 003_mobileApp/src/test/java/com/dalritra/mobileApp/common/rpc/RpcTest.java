/*
 * Integration test of RestfulInterface and WebserviceInterface inside WorkOrderApp. A JDK
 * HttpServer on a random port answers /echo with the request method and query, and answers /fail
 * with status 500 while counting hits. Its port is registered as the Ribbon server list of
 * test-service, so inner calls reach it by name. The SOAP test publishes a CXF endpoint on the
 * next port up and calls it through the dynamic client. Every test runs with a mock servlet
 * request bound to the thread.
 */
package com.dalritra.mobileApp.common.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalritra.mobileApp.WorkOrderApp;
import com.dalritra.mobileApp.common.rpc.exposure.RestfulInterface;
import com.dalritra.mobileApp.common.rpc.exposure.WebserviceInterface;
import com.dalritra.mobileApp.common.rpc.model.Msg;
import com.dalritra.mobileApp.common.rpc.model.RFParam;
import com.dalritra.mobileApp.common.rpc.model.WSParam;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;

import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@SpringBootTest(classes = WorkOrderApp.class)
class RpcTest {

    /**
     * Counts hits on /fail so the retry test can check how many attempts were made; that test
     * resets it first.
     */
    static final AtomicInteger FAILED_CALLS = new AtomicInteger();
    /**
     * Started during static initialisation, so the port exists when the dynamic property below is
     * read.
     */
    static final HttpServer SERVER = startServer();

    @WebService
    public static class Greeter {
        public String sayHello(String name) {
            return "hello " + name;
        }
    }

    static HttpServer startServer() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/echo", exchange -> {
                // For example, a GET with query a=1 gets the body echo GET a=1.
                byte[] body = ("echo " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.createContext("/fail", exchange -> {
                FAILED_CALLS.incrementAndGet();
                // A length of -1 means no response body is sent.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            server.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void innerService(DynamicPropertyRegistry registry) {
        // Maps the logical name test-service to this server, which the inner-call test depends on.
        registry.add("test-service.ribbon.listOfServers", () -> "localhost:" + SERVER.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        // Stops the server at once, without waiting for open exchanges.
        SERVER.stop(0);
    }

    @Autowired
    private RestfulInterface restfulInterface;

    @Autowired
    private WebserviceInterface webserviceInterface;

    @BeforeEach
    void inRequest() {
        // Binds a mock servlet request to the thread, so any code that reads the current request
        // through RequestContextHolder finds one.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest("GET", "/caller")));
    }

    private RFParam get(String url) {
        // Body map {a=1}; on a GET the echo shows it as the query a=1.
        return new RFParam(url, HttpMethod.GET, String.class, new HttpHeaders(), Collections.singletonMap("a", "1"));
    }

    @Test
    void outerCallAnswersTheBody() {
        Msg msg = restfulInterface.getOuterServicConnect(get("http://localhost:" + SERVER.getAddress().getPort() + "/echo"), 5, 2, 10);
        assertEquals(1, msg.getCode());
        assertEquals("echo GET a=1", msg.getData());
    }

    @Test
    void outerCallRetriesThenEndsInCodeZero() {
        FAILED_CALLS.set(0);
        // The assertions below tie the number of requests the server sees, three, to the 3 passed
        // here, and the final result is code 0.
        Msg msg = restfulInterface.getOuterServicConnect(get("http://localhost:" + SERVER.getAddress().getPort() + "/fail"), 5, 3, 10);
        assertEquals(0, msg.getCode());
        assertEquals(3, FAILED_CALLS.get());
        // A null parameter object is refused up front with the message for a missing url.
        assertEquals("url参数为空", restfulInterface.getOuterServicConnect(null, 5, 3, 10).getMessage());
    }

    @Test
    void innerCallReachesTheServiceByName() {
        // The host part is the service name, which is resolved through the Ribbon server list set
        // above.
        Msg msg = restfulInterface.getInnerServicConnect(get("http://test-service/echo"), 2, 10);
        assertEquals(1, msg.getCode());
        assertEquals("echo GET a=1", msg.getData());
    }

    @Test
    void soapCallThroughTheDynamicClient() {
        JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
        factory.setServiceBean(new Greeter());
        // Uses the port one above the HTTP server's port.
        factory.setAddress("http://localhost:" + (SERVER.getAddress().getPort() + 1) + "/greeter");
        org.apache.cxf.endpoint.Server server = factory.create();
        try {
            WSParam param = new WSParam();
            // The dynamic client reads the service description from the ?wsdl address.
            param.setUrl(factory.getAddress() + "?wsdl");
            // Must match the namespace JAX-WS derives from Greeter's package: the package parts
            // reversed, with a trailing slash.
            param.setSpaceName("http://rpc.common.mobileApp.dalritra.com/");
            param.setMethodName("sayHello");
            param.setParamArry(new Object[]{"world"});
            Msg msg = webserviceInterface.getWebserviceConnect(param, 1, 30);
            assertEquals(1, msg.getCode());
            assertEquals("hello world", msg.getData());
        } finally {
            // Destroying the endpoint in finally releases its port even when an assertion fails.
            server.destroy();
        }
    }
}
