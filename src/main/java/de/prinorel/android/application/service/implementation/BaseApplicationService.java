/*
 * Shared base for application services: a subclass sends requests through the AppServerService
 * tagged with a Trace, listens on the Otto bus for data events, and posts service events back onto
 * the same bus. The constructor registers the instance on the bus, while the mapper and analytics
 * fields are filled by field injection after construction, so post and the mapping paths need that
 * injection to have run first. createTrace labels a request with the calling method and the
 * service interface, and post also forwards the trace's analytics entries to AnalyticsService.
 */
package de.prinorel.android.application.service.implementation;

import android.text.TextUtils;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.ApplicationErrorEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.transport.AnalyticsInfo;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.ModelMapper;

import timber.log.Timber;

public class BaseApplicationService {

    /**
     * Frame of the current thread's stack trace read as the calling service method's name; which
     * frame lands at this index depends on call depth, so calling createTrace through an extra
     * helper method would pick up a different name.
     */
    private static final int METHOD_INDEX = 3;

    protected final Bus bus;

    protected final AppServerService appServerService;
    @Inject
    protected ModelMapperWrapper modelMapperWrapper;
    @Inject
    protected ModelMapper modelMapper;

    @Inject
    protected AnalyticsService analyticsService;

    protected BaseApplicationService(@Nonnull final Bus bus, @Nonnull final AppServerService appServerService) {
        this.bus = bus;
        this.appServerService = appServerService;
        this.bus.register(this);
    }

    protected Trace createTrace() {
        // getInterfaces returns only the interfaces the concrete class declares itself, so for
        // BonusCardServiceImpl the trace is labelled with BonusCardService's name.
        Class<?>[] types = getClass().getInterfaces();
        String methodName = Thread.currentThread().getStackTrace()[METHOD_INDEX].getMethodName();
        return new Trace(methodName, types[0].getName());
    }

    protected Trace createTrace(final int caseId) {
        Class<?>[] types = getClass().getInterfaces();
        String methodName = Thread.currentThread().getStackTrace()[METHOD_INDEX].getMethodName();
        return new Trace(caseId, methodName, types[0].getName());
    }

    /**
     * Uses the given tag in place of a stack-derived method name, and falls back to "NoInterfaces"
     * when the class declares no interface.
     */
    protected Trace createTrace(@Nonnull final String tag) {
        Class<?>[] types = getClass().getInterfaces();
        return new Trace(tag, (types == null || types.length == 0) ? "NoInterfaces" : types[0].getName());

    }

    /**
     * Posts the event to bus subscribers first, then sends each AnalyticsInfo attached to the
     * event's trace to the analytics service; an empty list tracks nothing.
     */
    protected void post(@Nonnull final BaseEvent serviceEvent) {
        bus.post(serviceEvent);
        List<AnalyticsInfo> analyticsInfos = serviceEvent.trace.getAnalytics();
        for(AnalyticsInfo analyticsInfo : analyticsInfos) {
            analyticsService.trackEvent(analyticsInfo.name, analyticsInfo.parameters);
        }
    }

    protected void postException(@Nonnull Trace trace) {
        bus.post(new ApplicationErrorEvent(trace));
    }

    /**
     * Joins all entries in the given map to key-value-pairs split with an '=' and pairs split with an '&'. Also encodes
     * the keys and values.
     *
     * @param queryParams map to join
     * @param <T>         logical type of values of given map
     * @return the map entries joined to an string: 'key=value&key2=value2'
     */
    public static <T> String buildQueryString(@Nonnull final Map<String, T> queryParams) {
        // Example: entries a→1 and "b c"→"x&y" give "a=1&b+c=x%26y"; the pair order follows the
        // map's iteration order, and an empty map gives an empty string.
        final StringBuilder paramBuilder = new StringBuilder();
        for (Map.Entry<String, T> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            T value = entry.getValue();
            // Entries with a null or empty key are dropped entirely rather than written as
            // "=value".
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            paramBuilder.append(encodeUri(key));
            paramBuilder.append('=');
            // An empty value still writes "key=", so the key appears with no value after it.
            if (!TextUtils.isEmpty(String.valueOf(value))) {
                paramBuilder.append(encodeUri(String.valueOf(value)));
            }
            paramBuilder.append('&');
        }
        // Each kept entry ends with '&', so the last one is removed here; the length check covers
        // the case where every key was skipped.
        int lastParamIndex = paramBuilder.length();
        if (lastParamIndex > 0 && paramBuilder.charAt(lastParamIndex - 1) == '&') {
            paramBuilder.deleteCharAt(lastParamIndex - 1);
        }
        return paramBuilder.toString();
    }

    @Nullable
    private static String encodeUri(@Nonnull String uriToEncode) {
        String encodedUri = null;
        try {
            // Encodes with the name of the platform default charset; URLEncoder turns spaces into
            // '+' and reserved characters such as '&' and '=' into percent escapes.
            encodedUri = URLEncoder.encode(uriToEncode, Charset.defaultCharset().displayName());
        } catch (UnsupportedEncodingException exception) {
            Timber.w(exception, "Can't encode uri %s", uriToEncode);
        }
        return encodedUri;
    }

}
