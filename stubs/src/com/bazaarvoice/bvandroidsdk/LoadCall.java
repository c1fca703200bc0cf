// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk, not served on Maven Central):
// a prepared call. loadAsync sends the request over HTTP on a background thread to the review service
// (https://reviews.shop.example, mapped by BackendUrl) and reports the answer on the main thread.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import de.prinorel.android.transport.BackendUrl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoadCall<T> {

    private static final String BASE_URL = "https://reviews.shop.example";
    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        final Thread thread = new Thread(runnable, "bv-conversations");
        thread.setDaemon(true);
        return thread;
    });

    private final ConversationsRequest<T> mRequest;

    LoadCall(final ConversationsRequest<T> request) {
        mRequest = request;
    }

    public void loadAsync(final ConversationsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                final T response = mRequest.parse(load());
                mainHandler.post(() -> callback.onSuccess(response));
            } catch (BazaarException e) {
                mainHandler.post(() -> callback.onFailure(e));
            } catch (IOException | JSONException | RuntimeException e) {
                final BazaarException failure = new BazaarException(String.valueOf(e.getMessage()), e);
                mainHandler.post(() -> callback.onFailure(failure));
            }
        });
    }

    private JSONObject load() throws IOException, JSONException, BazaarException {
        // Every request goes to one fixed base address, mapped through BackendUrl, unlike the SDK,
        // which sends requests to the Bazaarvoice Conversations API using the key and environment
        // configured through BVSDK.
        final URL url = new URL(BackendUrl.resolve(BASE_URL + mRequest.path()));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            final JSONObject body = mRequest.body();
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            final int status = connection.getResponseCode();
            final InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            final String text = in == null ? "" : read(in);
            if (status >= 400) {
                throw new BazaarException("HTTP " + status + ": " + errorText(text));
            }
            return new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }

    private static String errorText(final String text) {
        try {
            return ConversationsRequest.errors(new JSONObject(text));
        } catch (JSONException e) {
            return text;
        }
    }

    private static String read(final InputStream in) throws IOException {
        try (InputStream stream = in) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
