/*
 * Adapts Volley's HttpStack to OkHttp. performRequest copies a Volley request into an OkHttp
 * request and runs it synchronously on a per-call copy of the client. It then wraps the answer in
 * an Apache HttpResponse, which is the form Volley reads. setMethodAndBody chooses the HTTP verb
 * and body, with createBody supplying bodies and toProtocolVersion filling in the status line.
 */
package de.prinorel.android.transport;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley stack that runs every request on the given OkHttpClient, so Volley traffic shares the
 * client's cookies, cache and interceptors. The request timeout of Volley's retry policy is used
 * as connect, read and write timeout.
 */
public class OkHttp3Stack implements HttpStack {

    private final OkHttpClient client;

    public OkHttp3Stack(@Nonnull final OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse performRequest(final Request<?> request, final Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Read anew for each attempt, so a retry policy that grows its timeout gives later
        // attempts a longer limit. Each of the three phases gets the full value, e.g. 2500 ms to
        // connect plus up to 2500 ms per read.
        final int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the original client's connection pool and interceptors and leaves that
        // client unchanged.
        final OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // builder.header replaces any earlier value of the same name. Because additionalHeaders
        // are applied second, they win over the request's own headers.
        for (final Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        for (final Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);

        // Blocks the calling thread until the response headers arrive. An IOException, including a
        // timeout, propagates to Volley.
        final Response response = callClient.newCall(builder.build()).execute();

        // OkHttp's reason phrase may be empty, for example over HTTP/2.
        final BasicHttpResponse httpResponse = new BasicHttpResponse(
                new BasicStatusLine(toProtocolVersion(response.protocol()), response.code(), response.message()));

        final ResponseBody body = response.body();
        final BasicHttpEntity entity = new BasicHttpEntity();
        // With no body the entity stays empty. Otherwise the open stream is handed over unread,
        // and contentLength is -1 when unknown.
        if (body != null) {
            entity.setContent(body.byteStream());
            entity.setContentLength(body.contentLength());
            entity.setContentType(response.header("Content-Type"));
        }
        httpResponse.setEntity(entity);

        // addHeader keeps repeated headers such as several Set-Cookie values instead of collapsing
        // them.
        for (final String name : response.headers().names()) {
            for (final String value : response.headers(name)) {
                httpResponse.addHeader(name, value);
            }
        }

        return httpResponse;
    }

    /**
     * Methods without a request body (GET, DELETE, HEAD, OPTIONS, TRACE) send none, as Volley's own
     * HurlStack does.
     */
    private static void setMethodAndBody(@Nonnull final okhttp3.Request.Builder builder, @Nonnull final Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            // A null post body means a GET; otherwise a POST with the post body's content type.
            case Request.Method.DEPRECATED_GET_OR_POST:
                final byte[] postBody = request.getPostBody();
                if (postBody == null) {
                    builder.get();
                } else {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(createBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createBody(request));
                break;
            case Request.Method.PATCH:
                builder.patch(createBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // These verbs carry no body, so null is passed.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            default:
                // An unknown method id fails before any network call is made.
                throw new IllegalStateException("Unknown request method " + request.getMethod());
        }
    }

    private static RequestBody createBody(@Nonnull final Request<?> request) throws AuthFailureError {
        final byte[] body = request.getBody();
        // OkHttp refuses a null body for POST, PUT and PATCH, so a missing body is sent as an
        // empty one of the request's content type.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body == null ? new byte[0] : body);
    }

    private static ProtocolVersion toProtocolVersion(@Nonnull final Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion("HTTP", 1, 0);
            case HTTP_2:
                return new ProtocolVersion("HTTP", 2, 0);
            default:
                // Every other protocol, including HTTP/1.1, is reported as HTTP/1.1.
                return new ProtocolVersion("HTTP", 1, 1);
        }
    }
}
