// Stand-in for me.panavtec:coordinator (not served on Maven Central): waits for a set of actions
// and runs a callback once all of them are completed. inject(target) runs the generated
// <TargetClass>$$CoordinatorInjector.coordinateInject(target) found by name.
package me.panavtec.coordinator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class Coordinator {

    private static final String INJECTOR_SUFFIX = "$$CoordinatorInjector";

    private final Runnable mOnComplete;
    private final Set<Integer> mPendingActions = new HashSet<>();
    private boolean mCompleted;

    public Coordinator(final int id, final Runnable onComplete, final int... actions) {
        mOnComplete = onComplete;
        for (final int action : actions) {
            mPendingActions.add(action);
        }
    }

    /**
     * Marks the action as done; the last pending one runs the callback, once. Unknown and
     * repeated actions are ignored.
     */
    public synchronized void completeAction(final int action) {
        if (mPendingActions.remove(action) && mPendingActions.isEmpty() && !mCompleted) {
            mCompleted = true;
            mOnComplete.run();
        }
    }

    /**
     * Runs the injector of the target's class, or of its nearest superclass that has one (so a
     * generated subclass of the annotated class is served too).
     */
    public static void inject(final Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            final Class<?> injector;
            try {
                injector = Class.forName(type.getName() + INJECTOR_SUFFIX, true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                final Method method = injector.getMethod("coordinateInject", type);
                method.invoke(null, target);
                return;
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException("Unusable " + injector.getName(), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Coordinator injection failed for " + type.getName(), e.getCause());
            }
        }
        throw new IllegalStateException("No " + INJECTOR_SUFFIX + " for " + target.getClass().getName());
    }
}
