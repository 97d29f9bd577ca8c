/*
 * Runs Net's GET, POST, stream and liveness calls against an in-process HttpServer bound to a free
 * loopback port, started before and stopped after each test. The /echo handler reflects the
 * request, so each assertion checks method, header, query and body at once. Paths with no context
 * get the server's 404.
 */
package com.talleza.utilities;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class NetTest {
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port and backlog 0 uses its default, so runs never
        // compete for a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers with the method, the X-Token header, the query and the request body.
        server.createContext("/echo", exchange -> {
            String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Reply format is "METHOD token query body"; a missing header prints as null and an
            // empty body leaves a trailing space, e.g. "GET null x=1 ".
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " "
                    + exchange.getRequestURI().getQuery() + " " + requestBody).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostReturnTheBody() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Token", "t1");
        HashMap<String, String> params = new HashMap<>();
        params.put("q", "a b");

        assertEquals("GET null x=1 ", Net.Get(url + "/echo?x=1"));
        assertEquals("GET t1 x=2 ", Net.Get(url + "/echo?x=2", headers));
        // Params travel form-encoded in the body, so "a b" arrives as q=a+b while the query string
        // stays x=3.
        assertEquals("POST t1 x=3 q=a+b", Net.Post(url + "/echo?x=3", headers, params));
        // Null headers and null params are accepted and send an empty body.
        assertEquals("POST null x=4 ", Net.Post(url + "/echo?x=4", null, null));
        assertTrue(Net.isUrlAlive(url + "/echo", new HashMap()));
    }

    @Test
    public void anErrorStatusOrADeadUrlGivesNull() {
        // A 404 from an unregistered path yields null rather than the error page.
        assertNull(Net.Get(url + "/missing"));
        // Stopping the server mid-test makes every later call meet a refused connection; each
        // variant must return null or false instead of throwing.
        server.stop(0);

        assertNull(Net.Get(url + "/echo"));
        assertNull(Net.Post(url + "/echo", null, null));
        assertNull(Net.GetAsInputStream(url + "/echo", null));
        assertNull(Net.GetAsInputStreamOkHttp(url + "/echo", null));
        assertFalse(Net.isUrlAlive(url + "/echo", null));
    }
}
