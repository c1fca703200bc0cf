/*
 * Resolves a URL into a mapping through the app server. The URL's UTF-8 bytes are Base64-encoded
 * into one resource id for the request. The matching UrlMappingDataEvent is mapped asynchronously
 * into a UrlMappingImpl and posted as a UrlMappingServiceEvent on the same trace, with null when
 * the trace has an error or the response or its data is missing.
 */
package de.prinorel.android.application.service.implementation;

import android.util.Base64;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.UrlMappingImpl;
import de.prinorel.android.application.event.UrlMappingServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.UrlMappingService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.UrlMappingDataEvent;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.UnsupportedEncodingException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class UrlMappingServiceImpl extends BaseApplicationService implements UrlMappingService {

    @Inject
    public UrlMappingServiceImpl(@Nonnull Bus bus, @Nonnull AppServerService appServerService) {
        super(bus, appServerService);
    }

    @SuppressFBWarnings(value = "DM_DEFAULT_ENCODING", justification = "getBytes() instead of getBytes(charset) just used as a fallback method")
    @Override
    public Trace requestUrlResolving(@Nonnull String url) {
        Trace trace = createTrace();
        String encodedUrl;
        try {
            encodedUrl = Base64.encodeToString(url.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException ex) {
            // Falls back to the platform default charset.
            encodedUrl = Base64.encodeToString(url.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        }
        appServerService.sendRequest(trace, Endpoint.URL_MAPPING_READ, new ResourceReference(encodedUrl));
        return trace;
    }

    @Subscribe
    public void onReceiveUrlMappingResult(final UrlMappingDataEvent event) {
        if (event.trace.hasError() || event.response == null || event.response.data == null) {
            bus.post(new UrlMappingServiceEvent(event.trace, null));
        } else {
            // The callback posts later on the same trace. Null is passed through when mapping
            // yields no object.
            modelMapperWrapper.mapAsync(event.response.data, UrlMappingImpl.class, new ModelMapperWrapper.Callback<UrlMappingImpl>() {
                @Override
                public void onMappingReady(@Nullable UrlMappingImpl response) {
                    UrlMappingServiceImpl.this.post(new UrlMappingServiceEvent(event.trace, response));
                }
            });
        }
    }
}
