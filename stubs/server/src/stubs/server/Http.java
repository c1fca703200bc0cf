/*
 * Local stand-in for the shop's backends (app server, search, Firebase database, review service):
 * the request as the routes see it, the answer they give, and the refusal they throw.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    static final class Req {
        String method;
        /** Decoded path of the URL. */
        String path;
        /** Part of the path after "{lang}.api.json/" (e.g. "1/cart"), else the whole path without "/". */
        String rest;
        String country = "de";
        String lang = "de";
        /** Public base of the REST API, e.g. https://www.shop.example/mobile/de/de.api.json/ */
        String apiBase;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> cookies = new LinkedHashMap<>();
        JsonNode body;
        Shop.Session session;
        final List<String> setCookies = new ArrayList<>();
        final ArrayNode notes = Json.M.createArrayNode();
        final ArrayNode firebase = Json.M.createArrayNode();
        private List<String> args = new ArrayList<>();

        /**
         * Matches method and {@link #rest} against a pattern of segments: "*" takes one segment,
         * "ab*" one segment starting with "ab", a trailing "**" the remaining ones (maybe none).
         */
        boolean is(String m, String pattern) {
            if (!method.equals(m)) {
                return false;
            }
            String[] p = pattern.split("/");
            String[] s = rest.split("/", -1);
            List<String> caps = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("**")) {
                    caps.add(i >= s.length ? "" : String.join("/", Arrays.copyOfRange(s, i, s.length)));
                    args = caps;
                    return true;
                }
                if (i >= s.length) {
                    return false;
                }
                if (p[i].equals("*")) {
                    caps.add(s[i]);
                } else if (p[i].endsWith("*") && s[i].startsWith(p[i].substring(0, p[i].length() - 1))) {
                    caps.add(s[i].substring(p[i].length() - 1));
                } else if (!p[i].equals(s[i])) {
                    return false;
                }
            }
            if (p.length != s.length) {
                return false;
            }
            args = caps;
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }

        /** A body field as text ("" when missing). */
        String b(String key) {
            String v = Json.s(body, key);
            return v == null ? "" : v.trim();
        }

        void note(String type, String text) {
            notes.add(Json.o("type", type, "message", text, "localizedMessage", text));
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, JsonNode node) {
            return new Res(status, "application/json; charset=utf-8", node.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String type, String text) {
            return new Res(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Envelope of the Volley endpoints (DataResponse): success with data. */
    static Res ok(Req r, Object data) {
        return Res.json(200, Json.o("success", true, "statusCode", "200", "data", data, "publicErrorMessage", null,
                "privateErrorMessage", null, "notifications", r.notes, "analytics", Json.a(), "firebaseAnalytics", r.firebase));
    }

    /** Envelope of the Volley endpoints for a refusal; status 200 keeps HTTP 200 with success false. */
    static Res fail(Req r, int status, String message) {
        r.note("ERROR", message);
        return Res.json(status, Json.o("success", false, "statusCode", String.valueOf(status), "data", null,
                "publicErrorMessage", message, "privateErrorMessage", r.method + " " + r.path + ": " + message,
                "notifications", r.notes, "analytics", Json.a(), "firebaseAnalytics", Json.a()));
    }

    /** Envelope of the Retrofit endpoints (RestApiResponse). */
    static Res rest(int status, Object data) {
        return Res.json(status, Json.o("success", status == 200, "statusCode", status, "data", data,
                "analytics", Json.a(), "notifications", Json.a()));
    }

    /** A refusal: the HTTP status and the public message the app shows. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
