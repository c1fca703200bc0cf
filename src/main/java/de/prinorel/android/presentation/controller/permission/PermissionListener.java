/*
 * Callback run on the main thread whenever a Permission notifies its listeners.
 */
package de.prinorel.android.presentation.controller.permission;

import android.support.annotation.NonNull;

public interface PermissionListener {

	void onPermissionUpdated(@NonNull Permission permission);
}
