/*
 * Receives error events from each layer over an Otto bus, passes every trace to the registered
 * listeners, and then writes most of the errors to the log. The constructor registers the instance
 * on the bus, so the subscriber methods receive events from then on; destroy drops all listeners
 * and unregisters. Listeners are held weakly, so a listener that nothing else references can
 * disappear without being removed. The error controller is set by field injection after
 * construction and is used only by showError.
 */
package de.prinorel.android.presentation.handler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ApplicationErrorEvent;
import de.prinorel.android.data.event.DataErrorEvent;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.event.PresentationErrorEvent;
import de.prinorel.android.process.event.ProcessErrorEvent;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.TransportException;
import de.prinorel.android.transport.error.AuthFailureTransportError;
import de.prinorel.android.transport.error.CartNotFoundTransportError;
import de.prinorel.android.transport.error.NoConnectionTransportError;
import de.prinorel.android.transport.error.ServerLoggingUnavailableError;
import de.prinorel.android.transport.event.TransportErrorEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class ExceptionHandlerImpl implements ExceptionHandler {

    private final static String TAG = ExceptionHandlerImpl.class.getSimpleName();

    @Inject
    ErrorController mErrorController;

    private final Bus mBus;

    /**
     * Backed by a WeakHashMap through newSetFromMap, so adding the same listener twice keeps a
     * single entry and the set never keeps a listener alive; the capacity of 3 only sizes the map
     * at the start.
     */
    private final Set<ExceptionListener> mExceptionListeners;

    @Inject
    public ExceptionHandlerImpl(@NonNull Bus bus) {
        mBus = bus;
        mBus.register(this);
        mExceptionListeners = Collections.newSetFromMap(
                new WeakHashMap<ExceptionListener, Boolean>(3));
    }

    @Override
    public void destroy() {
        mExceptionListeners.clear();
        mBus.unregister(this);
    }

    @Override
    public void addExceptionListener(@NonNull ExceptionListener exceptionListener) {
        mExceptionListeners.add(exceptionListener);
    }

    @Override
    public void showError(@NonNull AbstractFragmentActivity activity, @NonNull String message) {
        mErrorController.showError(activity, message);
    }

    //region --- receive -------------------------------------------------------

    @Subscribe
    public void onReceiveProcessException(ProcessErrorEvent event) {
        notifyListeners(event.trace);
        logError(event.trace.getError());
    }

    @Subscribe
    public void onReceiveTransportException(@NonNull TransportErrorEvent event) {
        // Listeners are notified before the logging decision, so they also see the cart-not-found
        // and auth failures that are not logged. The check compares exact classes with ==, so a
        // subclass of either error type still reaches logError.
        notifyListeners(event.trace);

        // missing carts and auth failures are not reported to the server
        if (event.trace.getError().getAppError().getClass() == CartNotFoundTransportError.class) {
            Log.d(TAG, "Skip reporting error to server on non existing cart");
        } else if (event.trace.getError().getAppError().getClass() == AuthFailureTransportError.class) {
            Log.d(TAG, "Skip reporting error to server on HTTP Access Forbidden 401");
        } else {
            logError(event.trace.getError());
        }
    }

    @Subscribe
    public void onReceiveDataException(DataErrorEvent event) {
        notifyListeners(event.trace);
        logError(event.trace.getError());
    }

    @Subscribe
    public void onReceiveApplicationException(ApplicationErrorEvent event) {
        notifyListeners(event.trace);
        logError(event.trace.getError());
    }

    @Subscribe
    public void onReceivePresentationException(PresentationErrorEvent event) {
        notifyListeners(event.trace);
        logError(event.trace.getError());
    }

    //endregion -------------------------------------------------------------------

    private void notifyListeners(@NonNull Trace trace) {
        // Looping over a strong copy lets a listener add listeners during onError without a
        // ConcurrentModificationException, and stops weakly held entries from vanishing partway
        // through the loop.
        final Set<ExceptionListener> exceptionListenersCopy = new HashSet<>(mExceptionListeners);
        for (ExceptionListener exceptionListener : exceptionListenersCopy) {
            exceptionListener.onError(trace);
        }
    }

    /**
     * Logs nothing when the exception is null, has no app error, or carries a
     * NoConnectionTransportError or a subclass of it. The reported type is the cause's class when
     * there is a cause, and otherwise the app error's class; for example, a wrapped
     * java.net.SocketTimeoutException cause is reported as that type.
     */
    private void logError(@Nullable ConradException exception) {
        if (exception != null) {

            AppError appError = exception.getAppError();

            if (appError == null || appError instanceof NoConnectionTransportError) {
                return;
            }

            Class<?> clazz = appError.getClass();

            Throwable cause = exception.getCause();
            if (cause != null) {
                clazz = cause.getClass();
            }

            // A ServerLoggingUnavailableError is written with android Log.e instead of Timber; a
            // transport exception adds its URL to the message, and every other case logs the
            // message and the type with the cause attached.
            if (appError instanceof ServerLoggingUnavailableError) {
                Log.e(TAG, String.format("LoggingError %s.%nException has type %s", appError.message, clazz.toString()), cause);
            } else if (exception instanceof TransportException) {
                String url = ((TransportException) exception).getUrl();
                Timber.e(exception.getCause(), "%s.%nUrl %s.%nException has type %s", appError.message, url, clazz.toString());
            } else {
                Timber.e(exception.getCause(), "%s.%nException has type %s", appError.message, clazz.toString());
            }
        }
    }
}
