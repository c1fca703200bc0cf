/*
 * Walks a Jackson JSON tree and rewrites relative URL strings in place. Values under keys whose
 * lower-case name contains "imageurl" are resolved against the server URL, and values under other
 * keys containing "url" against the web URL. transformJsonUrls starts the walk, the node-only
 * handleNode recurses through objects and arrays, and the keyed overloads rewrite text fields and
 * array items. buildUrl returns null to leave a value untouched.
 */
package de.prinorel.android.data;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.net.URI;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public class JsonUrlTransformer {

    public final static String IMAGE_URL_KEY = "imageurl";
    public final static String URL_KEY = "url";

    /**
     * A decoded value containing this marker counts as already absolute and is not rewritten.
     */
    public final static String PROTOCOL_KEY = "://";

    private final String serverUrl;
    private final String webUrl;

    public static JsonUrlTransformer newInstance(@Nonnull String serverUrl, @Nonnull String webUrl) {
        return new JsonUrlTransformer(serverUrl, webUrl);
    }

    public JsonUrlTransformer(@Nonnull String serverUrl, @Nonnull String webUrl) {
        this.serverUrl = serverUrl;
        this.webUrl = webUrl;
    }

    public void transformJsonUrls(@Nullable JsonNode node) {
        // The walk is skipped only when both base URLs are empty; if just one is set, both kinds
        // of key are still processed.
        if (node == null
                || (TextUtils.isEmpty(webUrl) && TextUtils.isEmpty(serverUrl))) {
            return;
        }
        handleNode(node);
    }

    /**
     * The parent field's key picks the base URL for every text item. The counter i follows the
     * iterator so that set replaces the current item in place without changing the array size.
     */
    private void handleNode(@Nonnull String key, @Nonnull ArrayNode node) {
        Iterator<JsonNode> iterator = node.iterator();
        int i = 0;
        // Image keys are tested before plain URL keys because any key containing "imageurl" also
        // contains "url".
        if (key.toLowerCase(Locale.ROOT).contains(IMAGE_URL_KEY)) {
            while (iterator.hasNext()) {
                JsonNode child = iterator.next();
                if (child.isTextual()) {
                    String newUri = buildUrl(serverUrl, child.textValue());
                    if (newUri != null) {
                        node.set(i, TextNode.valueOf(newUri));
                    }
                } else {
                    handleNode(child);
                }
                i++;
            }
        } else if (key.toLowerCase(Locale.getDefault()).contains(URL_KEY)) {
            while (iterator.hasNext()) {
                JsonNode child = iterator.next();
                if (child.isTextual()) {
                    String newUri = buildUrl(webUrl, child.textValue());
                    if (newUri != null) {
                        node.set(i, TextNode.valueOf(newUri));
                    }
                } else {
                    handleNode(child);
                }
                i++;
            }
        } else {
            while (iterator.hasNext()) {
                handleNode(iterator.next());
            }
        }
    }

    private void handleNode(@Nonnull JsonNode parentNode, @Nonnull String key, @Nonnull TextNode node) {
        boolean handled = false;
        String newUri = null;
        if (key.toLowerCase(Locale.ROOT).contains(IMAGE_URL_KEY)) {
            newUri = buildUrl(serverUrl, node.textValue());
            if (newUri != null) {
                handled = true;
            }
        } else if (key.toLowerCase(Locale.getDefault()).contains(URL_KEY)) {
            // Web URL values are trimmed before resolving, while image values are passed as they
            // are.
            final String url = node.textValue().trim();
            newUri = buildUrl(webUrl, url);
            if (newUri != null) {
                handled = true;
            }
        }

        // replace swaps the value of a field that already exists, so the field names the caller is
        // iterating stay the same.
        if (handled && parentNode instanceof ObjectNode) {
            ObjectNode objectNode = (ObjectNode) parentNode;
            objectNode.replace(key, TextNode.valueOf(newUri));
        }
    }

    /**
     * Objects yield field names and are handled key by key. Arrays yield none and fall through to
     * the element loop, as does an empty object, whose loop then does nothing. Text items sitting
     * directly in such a keyless array are never rewritten, because non-container nodes are
     * ignored here.
     */
    private void handleNode(@Nonnull JsonNode node) {
        if (node.isContainerNode()) {
            Iterator<String> iteratorFieldNames = node.fieldNames();
            if (iteratorFieldNames.hasNext()) {
                while (iteratorFieldNames.hasNext()) {
                    String key = iteratorFieldNames.next();
                    JsonNode childNode = node.get(key);
                    if (childNode != null) {
                        if (childNode.isTextual()) {
                            handleNode(node, key, (TextNode) childNode);
                        } else if (childNode.isArray()) {
                            handleNode(key, (ArrayNode) childNode);
                        } else {
                            handleNode(childNode);
                        }
                    }
                }
            } else {
                for (JsonNode childNode : node) {
                    handleNode(childNode);
                }
            }
        }
    }

    /**
     * Returns null for blank values, for values whose URL-decoded form contains "://", and when
     * decoding or resolving throws (logged). Otherwise the value is resolved as a relative
     * reference: with a base ending in "/api/", "img/a.png" is appended after "/api/", while
     * "/img/a.png" replaces the whole base path.
     */
    @Nullable
    private String buildUrl(@Nonnull String url, @Nonnull String path) {
        if (!TextUtils.isEmpty(path.trim())) {
            try {
                if (!URLDecoder.decode(path, "UTF-8").contains(PROTOCOL_KEY
                )) {
                    URI uri = new URI(url);
                    return uri.resolve(path).toString();
                }
            } catch (Exception e) {
                Timber.e(e, "JsonUrlTransformer: Building URL exception: %s", e.getMessage());
            }
        }
        return null;
    }
}
