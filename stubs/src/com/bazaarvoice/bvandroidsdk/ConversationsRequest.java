// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// base of the requests: where a request goes, what it sends and how its answer is read.
package com.bazaarvoice.bvandroidsdk;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;

public abstract class ConversationsRequest<T> {

    ConversationsRequest() {
    }

    /** Path and query below the review service's base URL. */
    abstract String path();

    /** Body of a POST; null for a GET. */
    JSONObject body() throws JSONException {
        return null;
    }

    abstract T parse(JSONObject json) throws JSONException, BazaarException;

    static String segment(final String value) {
        return Uri.encode(value);
    }

    static String string(final JSONObject json, final String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    static Integer integer(final JSONObject json, final String key) {
        return json.isNull(key) ? null : json.optInt(key);
    }

    static Float decimal(final JSONObject json, final String key) {
        return json.isNull(key) ? null : (float) json.optDouble(key);
    }

    /** Epoch milliseconds or an ISO-8601 date-time with offset; null when missing or unreadable. */
    static Date date(final JSONObject json, final String key) {
        final Object value = json.isNull(key) ? null : json.opt(key);
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        try {
            return value == null ? null : new Date(OffsetDateTime.parse(value.toString()).toInstant().toEpochMilli());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The "errors" of an answer (strings, or objects with a "message") joined to one text. */
    static String errors(final JSONObject json) {
        final JSONArray errors = json.optJSONArray("errors");
        final StringBuilder text = new StringBuilder();
        for (int i = 0; errors != null && i < errors.length(); i++) {
            final JSONObject error = errors.optJSONObject(i);
            text.append(text.length() > 0 ? "; " : "")
                    .append(error != null ? error.optString("message", error.toString()) : errors.opt(i));
        }
        return text.length() > 0 ? text.toString() : "The review service reported errors";
    }
}
