package de.prinorel.android.application.service.model.review;

import java.util.Collections;
import java.util.List;

/**
 * Outcome of a review submission: whether it failed and, if so, the messages to show.
 */
public class ReviewResponse {

    private final boolean hasError;
    private final List<String> errorMessages;

    /**
     * @param hasError     true when the submission failed
     * @param errorMessage the failure message, or null for none
     */
    public ReviewResponse(boolean hasError, String errorMessage) {
        this.hasError = hasError;
        this.errorMessages = errorMessage == null
                ? Collections.<String>emptyList()
                : Collections.singletonList(errorMessage);
    }

    public boolean hasError() {
        return hasError;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
