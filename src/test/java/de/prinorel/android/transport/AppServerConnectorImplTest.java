/*
 * Checks end to end that AppServerConnectorImpl turns HTTP answers into listener events and
 * transport errors, against a loopback server whose status and body each test sets through
 * answer(). setUp starts the server, points backend.address at its port, builds the client, mapper
 * and queue through the module's factory methods, and registers a bus subscriber and a response
 * listener that collect what arrives. send() issues one request and pumps the main looper until
 * the listener has seen exactly one event. assertError() builds on send() and checks that the
 * failure landed in the trace and reached the bus once. tearDown stops the queue and the server
 * and clears the setting, so later tests see neither.
 */
package de.prinorel.android.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import com.sun.net.httpserver.HttpServer;

import de.prinorel.android.transport.di.module.TransportModule;
import de.prinorel.android.transport.di.module.TransportModule_ProvideObjectMapperFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideOkHttpClientFactory;
import de.prinorel.android.transport.di.module.TransportModule_ProvideRequestQueueFactory;
import de.prinorel.android.transport.error.AuthFailureTransportError;
import de.prinorel.android.transport.error.CartNotFoundTransportError;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.PermanentlyGoneTransportError;
import de.prinorel.android.transport.error.ProductNotFoundTransportError;
import de.prinorel.android.transport.error.ResourceNotFoundTransportError;
import de.prinorel.android.transport.error.ServerDataError;
import de.prinorel.android.transport.event.TransportErrorEvent;
import de.prinorel.android.transport.event.TransportPlainResponseEvent;
import de.prinorel.android.transport.event.TransportResponseEvent;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/**
 * Drives AppServerConnectorImpl through the RequestQueue / BasicNetwork / OkHttp3Stack chain that
 * TransportModule builds, against a small loopback HTTP server that backend.address points to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppServerConnectorImplTest {

    /**
     * Requests name the real shop host; the connector sends them to the loopback server, because
     * BackendUrl swaps this host for backend.address and keeps the path, which is what lastPath is
     * checked against.
     */
    private static final String API = "https://www.shop.example/mobile/de/de.api.json/";

    /**
     * Created fresh per test on a free loopback port, so tests never share a server.
     */
    private HttpServer server;
    /**
     * status and body are set on the test thread and read by the server's handler thread, and
     * lastPath goes the other way, hence volatile.
     */
    private volatile int status;
    private volatile String body;
    private volatile String lastPath;

    /**
     * Filled by all three listener callbacks; send() waits on this list and returns its single
     * entry.
     */
    private final List<Object> listenerEvents = new ArrayList<>();
    /**
     * Holds only TransportErrorEvents posted on the bus; assertError() clears it before each
     * request so the count is per request.
     */
    private final List<TransportErrorEvent> busEvents = new ArrayList<>();
    private RequestQueue queue;
    private AppServerConnectorImpl connector;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context matches every path, so any URL the connector builds is answered with
        // the current status and body.
        server.createContext("/", exchange -> {
            lastPath = exchange.getRequestURI().toString();
            final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // A length of -1 tells HttpExchange there is no body (0 would mean chunked), so empty
            // error answers such as the 404s send no body at all.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Read when a request URL is resolved, so it must be set before any send().
        System.setProperty("backend.address", "http://localhost:" + server.getAddress().getPort());

        // ThreadEnforcer.ANY lets events be posted from any thread; Otto's default enforcer
        // accepts only the main thread and throws otherwise.
        final Bus bus = new Bus(ThreadEnforcer.ANY);
        bus.register(new Object() {
            @Subscribe
            public void onError(TransportErrorEvent event) {
                busEvents.add(event);
            }
        });
        // The module's own provider methods are called directly, so the test runs the same client,
        // mapper and queue setup the app uses.
        final TransportModule module = new TransportModule(RuntimeEnvironment.getApplication(), bus, false);
        final OkHttpClient client = TransportModule_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(
                module, HttpBasicAuthProvider.newInstance(), HttpUserAgentProvider.newInstance());
        final ObjectMapper mapper = TransportModule_ProvideObjectMapperFactory.proxyProvideObjectMapper(module);
        queue = TransportModule_ProvideRequestQueueFactory.proxyProvideRequestQueue(module, client);
        // The connector gets the same bus the subscriber above listens on, so its error posts land
        // in busEvents.
        connector = new AppServerConnectorImpl(mapper, queue, bus, false);
        // Success and error events go into one list; callers cast the single entry to the type
        // they expect, and a wrong callback shows up as a ClassCastException.
        connector.setTransportResponseListener(new TransportResponseListener() {
            @Override
            public void onResponse(TransportPlainResponseEvent event) {
                listenerEvents.add(event);
            }

            @Override
            public void onResponse(TransportResponseEvent event) {
                listenerEvents.add(event);
            }

            @Override
            public void onResponseError(TransportResponseEvent event) {
                listenerEvents.add(event);
            }
        });
    }

    @After
    public void tearDown() {
        // Stops the queue's worker threads before the server closes, then removes the setting so
        // other tests in the JVM are not redirected.
        queue.stop();
        server.stop(0);
        System.clearProperty("backend.address");
    }

    @Test
    public void jsonAndPlainAnswersBecomeResponseEvents() throws Exception {
        answer(200, "{\"success\":true,\"data\":{\"productNumber\":\"42\"}}");
        final TransportResponseEvent json = (TransportResponseEvent) send(0, API + "1/products/42", false);
        // The host is gone but the whole API path is kept, proving the rewrite to backend.address.
        assertEquals("/mobile/de/de.api.json/1/products/42", lastPath);
        assertEquals("42", json.response.get("data").get("productNumber").asText());
        // A successful answer leaves the trace without error and posts nothing on the bus.
        assertTrue(!json.hasTraceError() && busEvents.isEmpty());

        // The umlauts check that the plain body is decoded as UTF-8, the charset the server names
        // in its Content-Type.
        answer(200, "<html>Grüße</html>");
        final TransportPlainResponseEvent plain = (TransportPlainResponseEvent) send(0, API + "de.reopencart.html", true);
        assertEquals("<html>Grüße</html>", plain.response);
    }

    @Test
    public void httpErrorsBecomeTransportErrors() throws Exception {
        // The same 404 maps to different errors by path: products give ProductNotFound, the cart
        // CartNotFound, anything else ResourceNotFound.
        assertError(404, "", "1/products/42", ProductNotFoundTransportError.class);
        assertError(404, "", "1/cart", CartNotFoundTransportError.class);
        assertError(404, "", "1/stores/7", ResourceNotFoundTransportError.class);
        // Both 401 and 403 count as an authentication failure.
        assertError(401, "", "1/authentication", AuthFailureTransportError.class);
        assertError(403, "", "1/customerDetails", AuthFailureTransportError.class);

        // A 410 carries both messages from the JSON body into the error.
        final PermanentlyGoneTransportError gone = (PermanentlyGoneTransportError) assertError(410,
                "{\"publicErrorMessage\":\"Please update the app\",\"privateErrorMessage\":\"v1 retired\"}",
                "8/config", PermanentlyGoneTransportError.class);
        assertEquals("Please update the app", gone.getPublicErrorMessage());
        assertEquals("v1 retired", gone.getPrivateErrorMessage());

        // A 500 keeps its status as code and takes the message from publicErrorMessage; the 400
        // below shows another unmapped status with an empty body.
        final AppError serverError = assertError(500, "{\"publicErrorMessage\":\"Down for maintenance\"}",
                "1/stores", ServerDataError.class);
        assertEquals(500, serverError.code);
        assertEquals("Down for maintenance", serverError.message);
        assertEquals(400, assertError(400, "", "1/cart/entries", ServerDataError.class).code);
    }

    @Test
    public void unreachableServerIsNoConnection() throws Exception {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused; the queued 200 answer is never served.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("backend.address", "http://localhost:" + socket.getLocalPort());
        }
        assertError(200, "{}", "8/config", NoConnectionTransportError.class);
    }

    private void answer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /**
     * Sends a GET answered with the given status and body, checks that the error reached the trace,
     * the listener's error callback and the bus, and returns the app error.
     */
    private AppError assertError(int status, String body, String path, Class<? extends AppError> expected)
            throws Exception {
        answer(status, body);
        busEvents.clear();
        // Method 0 is a GET; any failure still reaches the listener as a TransportResponseEvent.
        final TransportResponseEvent event = (TransportResponseEvent) send(0, API + path, false);
        assertNull(event.response);
        final TransportException exception = (TransportException) event.trace.getError();
        // Class objects are unique per loader, so assertSame checks the exact error class, and the
        // path in the message names the failing case.
        assertSame(path, expected, exception.getAppError().getClass());
        assertTrue(exception.getCause() instanceof VolleyError);
        assertEquals(API + path, exception.getUrl());
        assertEquals(1, busEvents.size());
        // The bus event must carry the same Trace object the request was sent with, not a copy.
        assertSame(event.trace, busEvents.get(0).trace);
        return exception.getAppError();
    }

    /**
     * method is Volley's method code, where 0 is GET; plain chooses sendPlainRequest, which yields
     * the body as a string rather than parsed JSON.
     */
    private Object send(int method, String url, boolean plain) throws Exception {
        listenerEvents.clear();
        final Trace trace = new Trace("test", "transport");
        if (plain) {
            connector.sendPlainRequest(method, url, trace, Object.class, new ObjectMapper().createObjectNode());
        } else {
            connector.sendRequest(method, url, trace, Object.class, new ObjectMapper().createObjectNode());
        }
        // Callbacks queued on the main looper run only when it is idled here, so the loop
        // alternates idling and short sleeps for up to 10 s while the network threads work.
        final long end = System.currentTimeMillis() + 10000;
        while (listenerEvents.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one event is required; a timeout gives 0 and a duplicate callback gives 2.
        assertEquals(1, listenerEvents.size());
        return listenerEvents.get(0);
    }
}
