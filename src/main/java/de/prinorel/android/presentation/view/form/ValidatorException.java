/*
 * An exception that carries the form view whose value failed validation, together with the
 * message. The constructors accept only objects that are both a View and a ViewMeta. getView
 * returns that view cast to whatever type the caller expects.
 */
package de.prinorel.android.presentation.view.form;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Describe an validation error for given {@link View}.
 */
public class ValidatorException extends Exception {

    private final View mView;

    public <V extends View & ViewMeta> ValidatorException(@NonNull final V view,
                                                          @NonNull final String errorMessage) {
        super(errorMessage);
        mView = view;
    }

    public <V extends View & ViewMeta> ValidatorException(@NonNull final V view,
                                                          @NonNull final String errorMessage,
                                                          @NonNull final Throwable throwable) {
        super(errorMessage, throwable);
        mView = view;
    }

    @NonNull
    public <V extends View & ViewMeta> V getView() {
        // The cast is unchecked: if the caller expects the wrong type, the ClassCastException
        // appears where the result is assigned.
        return (V) mView;
    }

}
