/*
 * Groups Android permission names into app-level permissions, each holding its last known granted
 * state and a set of weakly held listeners. The controller updates state through setGranted, and
 * listeners are notified on the main thread. Calls from any other thread throw
 * WrongThreadException.
 */
package de.prinorel.android.presentation.controller.permission;

import android.Manifest.permission;
import android.os.Looper;
import android.support.annotation.NonNull;

import de.prinorel.android.process.WrongThreadException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public enum Permission {

	LOCATION(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION),
	GET_ACCOUNTS(permission.GET_ACCOUNTS),
	CAMERA(permission.CAMERA);

	private final String[] mAttributes;
	private final Set<PermissionListener> mListeners;
	private boolean mIsGranted;

	Permission(@NonNull String... attributes) {
		mAttributes = attributes;
		// The set is backed by a WeakHashMap, so a listener no longer referenced elsewhere drops
		// out without being unregistered.
		mListeners = Collections.newSetFromMap(new WeakHashMap<PermissionListener, Boolean>(3));
	}

	public boolean isGranted() {
		return mIsGranted;
	}

	public void registerListener(@NonNull PermissionListener permissionListener) {
		ensureMainThread();
		mListeners.add(permissionListener);
	}

	public void unregisterListener(@NonNull PermissionListener permissionListener) {
		ensureMainThread();
		mListeners.remove(permissionListener);
	}

	String[] getAttributes() {
		return mAttributes;
	}

	/**
	 * Update the granted state; listeners are notified when the state changes
	 * or when the update comes from a user's answer (handledByUser != 0)
	 */
	void setGranted(boolean isGranted, int handledByUser) {
		ensureMainThread();
		// For example, false to false with handledByUser 0 notifies no one, while handledByUser 1
		// notifies listeners of the user's denial.
		if (mIsGranted != isGranted || handledByUser != 0) {
			mIsGranted = isGranted;
			notifyListeners();
		}
	}

	private void notifyListeners() {
		// Iterating over a copy lets a listener register or unregister during its callback without
		// disturbing the loop.
		for (PermissionListener listener : new HashSet<>(mListeners)) {
			listener.onPermissionUpdated(this);
		}
	}

	private void ensureMainThread() {
		if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
			throw new WrongThreadException("Not called from UI thread");
		}
	}
}
