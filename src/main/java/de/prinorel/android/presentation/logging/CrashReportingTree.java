/*
 * Forwards Timber log calls to a LoggingService as remote log entries, and only while tracking is
 * on and the network is reachable. isLoggable limits the priorities that get through to warnings
 * and errors, and createStackElementTag appends the source line to the derived tag. log maps the
 * Android priority to a LoggingService level and hands the message to the service on the main
 * thread. setTrackingMode can switch forwarding on or off at any time after construction.
 */
package de.prinorel.android.presentation.logging;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.prinorel.android.application.service.interfaces.LoggingService;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.utils.NetworkUtils;

import java.util.Locale;

import javax.annotation.Nonnull;

import timber.log.Timber;

public class CrashReportingTree extends Timber.DebugTree {

    /**
     * Compile-time switch; when true, isLoggable accepts every priority, so verbose, debug and
     * info calls would also reach the service.
     */
    private static final boolean DEBUG = false;

    private final LoggingService mLoggingService;

    /**
     * Not final so setTrackingMode can change it; it is read on every log call, whatever thread
     * that call runs on.
     */
    private boolean mTrackingIndicator;
    /**
     * Bound to the main looper so log calls made on background threads can be re-posted to the
     * main thread.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public CrashReportingTree(@Nonnull LoggingService loggingService, boolean trackingIndicator) {
        mLoggingService = loggingService;
        mTrackingIndicator = trackingIndicator;
    }

    @Override
    protected void log(final int priority, final String tag, final String preparedMessage, final Throwable throwable) {
        // Checked before the runnable is built, so nothing is queued while tracking is off or the
        // device is offline; the network check uses the application instance.
        if ((!mTrackingIndicator || !isNetworkAvailable())) {
            return;
        }

        final Runnable remoteAction = new Runnable() {

            @Override
            public void run() {
                mLoggingService.createLog(wrapMessage(preparedMessage), tag, convertPriorityToLoggingType(priority));
            }
        };

        // Remote logging is always performed on the main thread
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            remoteAction.run();
        } else {
            // Posted work runs later, so the entry reaches the service after this method has
            // returned.
            mMainThreadHandler.post(remoteAction);
        }

    }

    @Override
    protected boolean isLoggable(final int priority) {
        // Example: with DEBUG false, Log.INFO (4) gives false, while Log.WARN (5) and Log.ERROR
        // (6) give true.
        return priority == Log.WARN || priority == Log.ERROR || DEBUG;
    }

    @Override
    protected String createStackElementTag(final StackTraceElement element) {
        return String.format(Locale.getDefault(), "%s (%d)", super.createStackElementTag(element), element.getLineNumber());
    }

    /**
     * INFO, WARN and ERROR map to their own levels; VERBOSE, DEBUG and any unknown priority fall
     * back to DEBUG.
     */
    private static LoggingService.LoggingLevel convertPriorityToLoggingType(int priority) {
        final LoggingService.LoggingLevel loggingType;
        switch (priority) {
            case android.util.Log.INFO:
                loggingType = LoggingService.LoggingLevel.INFO;
                break;
            case android.util.Log.ERROR:
                loggingType = LoggingService.LoggingLevel.ERROR;
                break;
            case android.util.Log.WARN:
                loggingType = LoggingService.LoggingLevel.WARNING;
                break;
            case android.util.Log.VERBOSE:
            case android.util.Log.DEBUG:
            default:
                loggingType = LoggingService.LoggingLevel.DEBUG;
                break;
        }
        return loggingType;
    }

    /**
     * Turns a null message into an empty string, so the service never gets null as the message
     * text.
     */
    private String wrapMessage(String message) {
        if (message == null) {
            return "";
        } else {
            return message;
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkUtils.isOnline(ConradApplication_.getInstance());
    }

    /**
     * Takes effect on the next log call; entries already posted to the main thread are still sent.
     */
    public void setTrackingMode(boolean trackingIndicator) {
        mTrackingIndicator = trackingIndicator;
    }
}
