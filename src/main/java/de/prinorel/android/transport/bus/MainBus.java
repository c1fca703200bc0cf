package de.prinorel.android.transport.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import timber.log.Timber;

/**
 * Sends events to all listeners using the main thread.
 */
public class MainBus extends Bus {

    /**
     * Bound to the main looper, so runnables posted from any thread run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainBus() {
        // Otto's own thread check is off because post() does the switch to the main thread itself.
        super(ThreadEnforcer.ANY);
    }

    private MainBus(String identifier) {
        super(ThreadEnforcer.ANY, identifier);
    }

    public static MainBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Post an event to all registered handlers on the main thread. When called from another thread,
     * the event is queued for dispatching on the main thread and this method returns immediately.
     *
     * @param event
     *         event to post
     */
    @Override
    public void post(final Object event) {
        // Already on the main thread: dispatch synchronously, so subscribers have run before
        // post() returns.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            try {
                super.post(event);
            } catch (Exception e) {
                // Subscriber exceptions are logged and not rethrown, so the poster never sees
                // them.
                Timber.e(e, "");
            }
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MainBus.super.post(event);
                    } catch (Exception e) {
                        Timber.e(e, "");
                    }
                }
            });
        }
    }

    /**
     * Holder idiom: the instance is created lazily and thread-safely by class initialisation on
     * the first getInstance() call.
     */
    private static final class InstanceHolder {
        static final MainBus INSTANCE = new MainBus();
    }

}
