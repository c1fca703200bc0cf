/*
 * Null-tolerant static helpers that pull the payload out of a Retrofit response.
 */
package de.prinorel.android.application.service;

import de.prinorel.android.data.dto.RestApiResponse;

import retrofit2.Response;

public final class ServiceUtils {

    private ServiceUtils() {

    }

    public static <R> R readApiResponse(Response<RestApiResponse<R>> response) {
        // Returns null for a missing response or body; otherwise the wrapper's data field, which
        // may itself be null.
        return response == null || response.body() == null ? null : response.body().data;
    }

    public static <R> R readResponse(Response<R> response) {
        return response == null ? null : response.body();
    }
}
