/*
 * Runs Runnables on the main thread while resumed and queues them while paused; the next onResume
 * runs the queue in FIFO order. post and postDelayed can be called from any thread, because they
 * schedule a wrapper on a main-looper Handler that later calls run. The pause check therefore
 * happens when the wrapper fires, not when it is posted. Every other method throws
 * WrongThreadException when called off the main thread.
 */
package de.prinorel.android.presentation.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import de.prinorel.android.process.WrongThreadException;

import java.util.LinkedList;
import java.util.Queue;

public class StateHandlerImpl implements StateHandler {

    /**
     * Starts false, so anything run before the first onResume is queued.
     */
    private boolean mResumed;
    private final Queue<Runnable> mActionsQueue = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onResume() {
        ensureMainThread();

        mResumed = true;

        while (!mActionsQueue.isEmpty()) {
            Runnable runnable = mActionsQueue.poll();
            runnable.run();
        }
    }

    @Override
    public final void onPause() {
        ensureMainThread();

        mResumed = false;
    }

    @Override
    public final void run(@NonNull Runnable runnable) {
        ensureMainThread();

        if (mResumed) {
            runnable.run();
        } else {
            mActionsQueue.add(runnable);
        }
    }

    @Override
    public final void post(@NonNull final Runnable runnable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StateHandlerImpl.this.run(runnable);
            }
        });
    }

    @Override
    public void postDelayed(@NonNull final Runnable runnable, long delay) {
        // The original runnable is passed as the token, which lets removeCallbacks find this
        // wrapper through removeCallbacksAndMessages.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                StateHandlerImpl.this.run(runnable);
            }
        }, runnable, SystemClock.uptimeMillis() + delay);
    }

    @Override
    public void clear() {
        ensureMainThread();

        mActionsQueue.clear();
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ensureMainThread();

        mActionsQueue.remove(runnable);
        mHandler.removeCallbacks(runnable);
        // A null token would make removeCallbacksAndMessages drop every pending callback and
        // message on this handler, which this guard prevents.
        if (runnable != null) {
            mHandler.removeCallbacksAndMessages(runnable);
        }
    }

    private void ensureMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new WrongThreadException("Not called from UI thread");
        }
    }
}
