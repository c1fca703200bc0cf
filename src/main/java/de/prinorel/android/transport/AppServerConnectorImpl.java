package de.prinorel.android.transport;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.squareup.otto.Bus;

import de.prinorel.android.transport.error.AccountOrderNoContentError;
import de.prinorel.android.transport.error.AuthFailureTransportError;
import de.prinorel.android.transport.error.CartNotFoundTransportError;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.ObjectMappingDataError;
import de.prinorel.android.transport.error.PermanentlyGoneTransportError;
import de.prinorel.android.transport.error.ProductNotFoundTransportError;
import de.prinorel.android.transport.error.RedirectTransportError;
import de.prinorel.android.transport.error.ResourceNotFoundTransportError;
import de.prinorel.android.transport.error.ServerDataError;
import de.prinorel.android.transport.error.ServerLoggingUnavailableError;
import de.prinorel.android.transport.event.TransportErrorEvent;
import de.prinorel.android.transport.event.TransportPlainResponseEvent;
import de.prinorel.android.transport.event.TransportResponseEvent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.HttpUrl;
import timber.log.Timber;

/**
 * Sends the app server requests through Volley. Answers go to the listener (JSON objects as
 * TransportResponseEvent, plain answers as TransportPlainResponseEvent). A failure becomes a
 * TransportException on the trace, is reported to the listener's onResponseError and then posted
 * as TransportErrorEvent on the bus.
 */
public class AppServerConnectorImpl implements AppServerConnector {

    private final ObjectMapper objectMapper;

    private final RequestQueue requestQueue;

    private final Bus bus;

    private final boolean isDebug;

    private TransportResponseListener transportResponseListener;

    @Inject
    public AppServerConnectorImpl(@Nonnull ObjectMapper objectMapper, @Nonnull RequestQueue requestQueue,
                                  @Nonnull Bus bus, boolean isDebug) {
        this.objectMapper = objectMapper;
        this.requestQueue = requestQueue;
        this.bus = bus;
        this.isDebug = isDebug;
    }

    @Override
    public void setTransportResponseListener(@Nonnull TransportResponseListener transportResponseListener) {
        this.transportResponseListener = transportResponseListener;
    }

    @Override
    public void sendRequest(int httpMethod, @Nonnull final String url, @Nonnull final Trace trace,
                            @Nonnull final Class<?> responseType, @Nonnull ObjectNode payload) {
        logRequest(httpMethod, url);
        requestQueue.add(new VolleyJsonRequest<>(httpMethod, url, payload.toString(), objectMapper, ObjectNode.class,
                new Response.Listener<ObjectNode>() {
                    @Override
                    public void onResponse(ObjectNode response) {
                        transportResponseListener.onResponse(new TransportResponseEvent(trace, url, responseType, response));
                    }
                }, new ErrorListener(trace, url, responseType)));
    }

    @Override
    public void sendPlainRequest(int httpMethod, @Nonnull final String url, @Nonnull final Trace trace,
                                 @Nonnull final Class<?> responseType, @Nonnull ObjectNode payload) {
        logRequest(httpMethod, url);
        final JsonRequest<String> request = new JsonRequest<String>(httpMethod, url, payload.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        transportResponseListener.onResponse(new TransportPlainResponseEvent(trace, url, responseType, response));
                    }
                }, new ErrorListener(trace, url, responseType)) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The body is taken as it is, decoded with the charset of its headers (UTF-8 if none).
                try {
                    return Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(VolleyJsonRequest.DEFAULT_TIMEOUT_MS, VolleyJsonRequest.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void logRequest(int httpMethod, @Nonnull String url) {
        if (isDebug) {
            Timber.d("%s %s", VolleyJsonRequest.methodNameForId(httpMethod), url);
        }
    }

    /**
     * Maps a Volley failure to the app error, by kind of failure, HTTP status and the resource
     * the URL names:
     * <ul>
     * <li>any failure of a log request ({@code …/log/…}): ServerLoggingUnavailableError (so its
     * report is not sent to the server log again);</li>
     * <li>no answer (no connection, timeout): NoConnectionTransportError;</li>
     * <li>order read ({@code …/order/{id}}) answered with 404 or with no readable body:
     * AccountOrderNoContentError;</li>
     * <li>answer that could not be read: ObjectMappingDataError;</li>
     * <li>401 / 403: AuthFailureTransportError;</li>
     * <li>404: ProductNotFoundTransportError for {@code …/products/…}, CartNotFoundTransportError for
     * the cart itself ({@code …/cart}), otherwise ResourceNotFoundTransportError;</li>
     * <li>410: PermanentlyGoneTransportError with the public and private error message of the body;</li>
     * <li>3xx (redirects OkHttp did not follow): RedirectTransportError with the Location header;</li>
     * <li>any other status: ServerDataError with the status as code and the body's public error
     * message (empty when there is none).</li>
     * </ul>
     */
    @Nonnull
    private AppError toAppError(@Nonnull VolleyError error, @Nonnull String url) {
        final List<String> resource = resourceSegments(url);
        final String kind = resource.isEmpty() ? "" : resource.get(0);
        final NetworkResponse response = error.networkResponse;

        if ("log".equals(kind)) {
            return new ServerLoggingUnavailableError();
        }
        if (response == null && (error instanceof NetworkError || error instanceof TimeoutError)) {
            return new NoConnectionTransportError();
        }
        if ("order".equals(kind) && resource.size() == 2 && !"headContainer".equals(resource.get(1))
                && (response == null || response.statusCode == 404)) {
            return new AccountOrderNoContentError();
        }
        if (response == null) {
            return new ObjectMappingDataError();
        }

        final int status = response.statusCode;
        if (status == 401 || status == 403) {
            return new AuthFailureTransportError();
        }
        if (status == 404) {
            if ("products".equals(kind)) {
                return new ProductNotFoundTransportError();
            }
            return "cart".equals(kind) && resource.size() == 1 ? new CartNotFoundTransportError()
                    : new ResourceNotFoundTransportError();
        }
        if (status >= 300 && status < 400) {
            return new RedirectTransportError(status, response.headers == null ? null : response.headers.get("Location"));
        }

        final JsonNode body = readBody(response);
        if (status == 410) {
            return new PermanentlyGoneTransportError(text(body, "publicErrorMessage"), text(body, "privateErrorMessage"));
        }
        return new ServerDataError(status, text(body, "publicErrorMessage"));
    }

    /**
     * The path segments after the version segment that follows the "….api.json" segment, e.g.
     * [products, 123] for {@code …/de.api.json/1/products/123}; empty for other URLs.
     */
    @Nonnull
    private static List<String> resourceSegments(@Nonnull String url) {
        final HttpUrl parsed = HttpUrl.parse(url);
        if (parsed != null) {
            final List<String> segments = parsed.pathSegments();
            for (int i = 0; i + 2 < segments.size(); i++) {
                if (segments.get(i).endsWith(".api.json")) {
                    return segments.subList(i + 2, segments.size());
                }
            }
        }
        return Collections.emptyList();
    }

    @Nullable
    private JsonNode readBody(@Nonnull NetworkResponse response) {
        try {
            return response.data == null ? null : objectMapper.readTree(response.data);
        } catch (IOException e) {
            return null;
        }
    }

    @Nonnull
    private static String text(@Nullable JsonNode body, @Nonnull String field) {
        final JsonNode value = body == null ? null : body.get(field);
        return value == null || value.isNull() ? "" : value.asText();
    }

    private final class ErrorListener implements Response.ErrorListener {

        private final Trace trace;

        private final String url;

        private final Class<?> responseType;

        ErrorListener(@Nonnull Trace trace, @Nonnull String url, @Nonnull Class<?> responseType) {
            this.trace = trace;
            this.url = url;
            this.responseType = responseType;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            trace.setError(new TransportException(toAppError(error, url), error, url));
            transportResponseListener.onResponseError(new TransportResponseEvent(trace, url, responseType, null));
            bus.post(new TransportErrorEvent(trace));
        }
    }
}
