/*
 * Per-view record of the host activity and the optional error callback, filled in by activate.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.Nullable;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;

public class CartServiceManagerPack {

    public AbstractFragmentActivity mActivity;
    @Nullable
    public CartServiceManager.Callback mCallback;

}
