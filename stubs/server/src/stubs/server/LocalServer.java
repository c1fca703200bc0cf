/*
 * Local stand-in for the shop's backends (app server REST API, search service, Firebase realtime
 * database REST calls, review service, image and web hosts). The app maps every backend host to
 * this one server (transport.BackendUrl, system property backend.address), so requests are routed
 * by path alone. All answers are computed from the in-memory state in Shop, seeded from
 * stubs/server/resources/stubs/server/seed.json.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;

import static stubs.server.Json.o;

/** The server: {@link #start()}, {@link #url()}, {@link #stop()}. */
public final class LocalServer {
    static final String SESSION_COOKIE = "JSESSIONID";
    /** Path of the search service below the service URL (configuration searchConfig.server). */
    static final String SEARCH_PATH = "search/1";
    private static final Pattern API = Pattern.compile("^(.*?)/([a-z]{2})\\.api\\.json/(.*)$");
    private static final Pattern PLAIN_CHECKOUT = Pattern.compile("^.*/([a-z]{2})\\.(reopencart|preparesubmit)\\.html$");
    private static final Pattern FIREBASE = Pattern.compile("^/(?:(config|order)/([A-Z]{2})(/\\d{8})?|feedback)\\.json$");
    private static byte[] png;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final CatalogRoutes catalog;
    private final ContentRoutes content;
    private final CheckoutRoutes checkout;
    private final AccountRoutes account;

    private LocalServer(HttpServer http, Shop shop) {
        this.http = http;
        this.shop = shop;
        this.catalog = new CatalogRoutes(shop);
        this.content = new ContentRoutes(shop, catalog);
        this.checkout = new CheckoutRoutes(shop);
        this.account = new AccountRoutes(shop, checkout);
        this.pool = Executors.newCachedThreadPool(job -> {
            Thread t = new Thread(job, "local-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh state on a free loopback port. */
    public static LocalServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            LocalServer server = new LocalServer(http, Shop.load());
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. http://localhost:45678 */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The server's state, for tests that want to look at or change it. */
    public Shop shop() {
        return shop;
    }

    public static void main(String[] args) throws InterruptedException {
        LocalServer server = start();
        System.out.println(server.url());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Res res;
        try {
            parse(ex, r);
            synchronized (shop) {
                res = route(r);
            }
        } catch (ApiError e) {
            int status = e.status == 200 ? 400 : e.status;
            res = plain(r) ? Res.text(status, "text/plain", e.getMessage())
                    : retrofit(r) ? Http.rest(status, null) : Http.fail(r, e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Http.fail(r, 500, "Interner Fehler: " + e);
        }
        r.setCookies.forEach(c -> ex.getResponseHeaders().add("Set-Cookie", c));
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        // The feedback page posts JSON from a file:// page in the app's WebView, which asks first (CORS), as Firebase allows.
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        ex.getResponseHeaders().set("Access-Control-Allow-Headers", "Content-Type");
        boolean noBody = "HEAD".equals(r.method) || res.status == 204 || res.status == 304;
        ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private void parse(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    r.query.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String c : header.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) {
                    r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{") || body.startsWith("[")) {
            try {
                r.body = Json.M.readTree(body);
            } catch (IOException e) {
                r.body = null;
            }
        }
        Matcher m = API.matcher(r.path);
        if (m.matches()) {
            String[] prefix = m.group(1).split("/");
            String cc = prefix.length > 0 ? prefix[prefix.length - 1] : "";
            r.country = cc.matches("[a-z]{2}") ? cc : "de";
            r.lang = m.group(2);
            r.rest = m.group(3);
            r.apiBase = Shop.WEB + r.path.substring(0, m.start(3));
        } else {
            r.rest = r.path.substring(1);
            r.apiBase = Shop.WEB + "/mobile/de/de.api.json/";
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The session of the request's cookie; a new one (and its cookie) when there is none. */
    private Shop.Session session(Req r) {
        Shop.Session s = shop.sessions.get(r.cookies.getOrDefault(SESSION_COOKIE, ""));
        if (s == null) {
            s = new Shop.Session();
            shop.sessions.put(s.id, s);
            r.setCookies.add(SESSION_COOKIE + "=" + s.id + "; Path=/; HttpOnly");
        }
        return s;
    }

    private static boolean retrofit(Req r) {
        return r.rest.matches("(1/(categories|i18n|address|availabilitytranslation)|2/priceandavailability)(/.*)?");
    }

    private static boolean plain(Req r) {
        return r.rest.startsWith("1/paypal/") || !API.matcher(r.path).matches() && !r.path.startsWith("/reviews/");
    }

    private Res route(Req r) {
        Matcher m;
        if (r.path.startsWith("/reviews/")) {
            r.rest = r.path.substring("/reviews/".length());
            return catalog.reviews(r);
        } else if (API.matcher(r.path).matches()) {
            r.session = session(r);
            Res res = catalog.api(r);
            res = res != null ? res : checkout.api(r);
            res = res != null ? res : account.api(r);
            res = res != null ? res : content.api(r);
            if (res == null) {
                throw new ApiError(404, "Unbekannte Ressource: " + r.rest);
            }
            return res;
        } else if ((m = PLAIN_CHECKOUT.matcher(r.path)).matches()) {
            r.session = session(r);
            r.lang = m.group(1);
            return checkout.plainCheckout(r, m.group(2));
        } else if (r.path.startsWith("/" + SEARCH_PATH + "/")) {
            r.rest = r.path.substring(SEARCH_PATH.length() + 2);
            return catalog.search(r);
        } else if ((m = FIREBASE.matcher(r.path)).matches()) {
            return firebase(r, m);
        } else if (r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
            return new Res(200, "image/png", png());
        } else if (r.path.toLowerCase().endsWith(".pdf")) {
            String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n";
            return new Res(200, "application/pdf", pdf.getBytes(StandardCharsets.US_ASCII));
        } else if ("GET".equals(r.method)) {
            r.session = session(r);
            return content.webPage(r);
        }
        return Res.text(404, "text/plain", "Not found: " + r.path);
    }

    /** Firebase realtime database REST calls: read the country's configuration, store an order or the app's feedback. */
    private Res firebase(Req r, Matcher m) {
        String cc = m.group(2);
        if ("OPTIONS".equals(r.method)) {
            return new Res(204, "text/plain", new byte[0]);
        } else if ("config".equals(m.group(1)) && "GET".equals(r.method) && m.group(3) == null) {
            JsonNode c = shop.settings();
            return Res.json(200, o("country", cc, "maintenance", c.path("showShutdownPage").asBoolean(), "shutdownDate", c.get("shutdownDate"),
                    "anonymousCheckout", c.path("features").path("anonymousCheckout").asBoolean(), "ordersToday", shop.firebaseOrders
                            .getOrDefault(cc + "/" + LocalDate.now().toString().replace("-", ""), new ArrayList<>()).size()));
        } else if (("order".equals(m.group(1)) && m.group(3) != null || m.group(1) == null) && ("POST".equals(r.method) || "PUT".equals(r.method))) {
            if (r.body == null) {
                return Res.json(400, o("error", "Invalid data; couldn't parse JSON object."));
            }
            // The key is "-L" plus the shop's running counter (for example "-L1001"), unlike the
            // 20-character push IDs that Firebase generates. A PUT is handled here like a POST: it
            // appends the body under a new key and answers {"name": key}. Firebase's REST PUT
            // instead writes the body at the path itself and answers with the data written.
            String key = "-L" + shop.next();
            (m.group(1) == null ? shop.feedback : shop.firebaseOrders.computeIfAbsent(cc + m.group(3), k -> new ArrayList<>()))
                    .add(o("key", key, "value", r.body));
            return Res.json(200, o("name", key));
        }
        return Res.json(405, o("error", "Method not allowed"));
    }

    /** One small grey placeholder image, made once. */
    private static synchronized byte[] png() {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, (x / 4 + y / 4) % 2 == 0 ? 0xD0D0D0 : 0xA0A0A0);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }
}
