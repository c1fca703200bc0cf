/*
 * Local stand-in for the shop's backends (app server, search, Firebase database, review service):
 * small helpers to build Jackson trees for the answers.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Map;

final class Json {
    static final ObjectMapper M = new ObjectMapper();

    private Json() {
    }

    /** An object from key/value pairs; values go through {@link #v}. */
    static ObjectNode o(Object... kv) {
        ObjectNode n = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) {
            n.set((String) kv[i], v(kv[i + 1]));
        }
        return n;
    }

    static ArrayNode a(Object... items) {
        return list(Arrays.asList(items));
    }

    static ArrayNode list(Iterable<?> items) {
        ArrayNode n = M.createArrayNode();
        for (Object x : items) {
            n.add(v(x));
        }
        return n;
    }

    static JsonNode v(Object x) {
        if (x == null) {
            return NullNode.getInstance();
        } else if (x instanceof JsonNode) {
            return (JsonNode) x;
        } else if (x instanceof Double) {
            return M.getNodeFactory().numberNode(money((Double) x));
        } else if (x instanceof Iterable) {
            return list((Iterable<?>) x);
        } else if (x instanceof Map) {
            ObjectNode n = M.createObjectNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) {
                n.set(String.valueOf(e.getKey()), v(e.getValue()));
            }
            return n;
        }
        return M.valueToTree(x);
    }

    /** Rounds to cents, so sums of prices stay free of binary noise. */
    static double money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A text field of an object, or null. */
    static String s(JsonNode n, String field) {
        JsonNode f = n == null ? null : n.get(field);
        return f == null || f.isNull() ? null : f.asText();
    }
}
