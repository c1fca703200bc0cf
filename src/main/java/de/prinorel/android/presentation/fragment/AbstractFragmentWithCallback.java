/*
 * Adds a typed callback to the base fragment, resolved on attach: the target fragment comes first,
 * then the parent fragment, then the activity. Attach throws ClassCastException when none of them
 * implements the type from getCallbackType. On detach, mCallback is replaced by a proxy of the
 * same interface whose methods all return null, so subclasses can call it without null checks.
 * isEmptyCallback tells a real callback apart from that proxy or null.
 */
package de.prinorel.android.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Frequently we need the Fragment to call back to its parent (an have a compiler check)
 * This requires a callback interface (type)
 *
 */
@SuppressWarnings("unused")
public abstract class AbstractFragmentWithCallback<CallbackType> extends AbstractFragment {

    /**
     * Null before the first attach, the resolved callback while attached, and the proxy after
     * detach.
     */
    protected CallbackType mCallback;

    private CallbackType mNullCallback;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        final Activity activity = getActivity();
        final Fragment parentFragment = getParentFragment();
        final Fragment targetFragment = getTargetFragment();

        // These names are used only in the exception message, with "none" for a missing fragment.
        String parentFragmentClass = parentFragment == null ? "none" : parentFragment.getClass().getSimpleName();
        String targetFragmentClass = targetFragment == null ? "none" : targetFragment.getClass().getSimpleName();

        final Class<CallbackType> callbackClazz = getCallbackType();
        // isInstance is false for null, so an absent target or parent simply falls through to the
        // next candidate.
        if (callbackClazz.isInstance(targetFragment)) {
            mCallback = callbackClazz.cast(targetFragment);
        } else if (callbackClazz.isInstance(parentFragment)) {
            mCallback = callbackClazz.cast(parentFragment);
        } else if (callbackClazz.isInstance(activity)) {
            mCallback = callbackClazz.cast(activity);
        } else {
            throw new ClassCastException(
                    String.format(
                            "Parent (Activity %s or ParentFragment %s or TargetFragment %s) of %s does not implement interface %s ",
                            activity.getClass().getSimpleName(),
                            parentFragmentClass,
                            targetFragmentClass,
                            this.getClass().getSimpleName(),
                            callbackClazz.getCanonicalName()
                    )
            );
        }

        // Created only after resolution succeeds; a thrown ClassCastException leaves the previous
        // values in place.
        mNullCallback = createNullCallback(callbackClazz);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, callback calls reach the proxy instead of a host that is going away.
        mCallback = mNullCallback;
    }

    // helps to get rid of null checks
    protected boolean isEmptyCallback() {
        // True before the first attach (null) and after detach (the proxy).
        return mCallback == null || mNullCallback == mCallback;
    }

    /**
     * This method is expected to return an Object that can be casted to the argument object
     *
     * @return the provided type
     */
    @NonNull
    protected abstract Class<CallbackType> getCallbackType();

    private static <T> T createNullCallback(Class<T> callbackClazz) {
        T callback = null;

        try {
            // The handler returns null for every method, so void methods do nothing. If creation
            // throws, the exception is ignored and null is returned, which isEmptyCallback also
            // treats as empty.
            callback = callbackClazz.cast(Proxy.newProxyInstance(callbackClazz.getClassLoader(),
                            new Class[] { callbackClazz },
                            new InvocationHandler() {
                                @Override
                                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                    // all void functions are no-ops
                                    return null;
                                }
            }));
        } catch (Exception e) {
            // ignore
        }

        return callback;
    }
}
