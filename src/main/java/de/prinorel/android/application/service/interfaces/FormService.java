package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import java.util.Map;

import javax.annotation.Nonnull;

public interface FormService {


    /**
     * Values are untyped Objects, so their serialization depends on the implementation.
     */
    Trace postFormData(@Nonnull Map<String, Object> formDataKeyValue);


    /**
     * send request with ETRYasWebToMobile to get a plain html page
     *
     * @param url : the Page to be requested
     *            Precondition: User must be logged in!!!
     *            A login to the backend is done during the first request()
     * @return Control object to check user alive
     */
    Trace sendPlainRequest(@Nonnull String url);

    /**
     * send request with ETRYasWebToMobile to get a plain html page
     *
     * @param url : the Page to be requested
     * @param cls : the class to map the html response to
     *            Precondition: User must be logged in!!!
     *            A login to the backend is done during the first request()
     * @return Control object to check user alive
     */
    Trace sendPlainRequest(@Nonnull String url, @Nonnull Class<?> cls);

}
