/*
 * Contract for reading every permission's state and requesting a missing one.
 */
package de.prinorel.android.presentation.controller.permission;

import android.support.annotation.NonNull;

public interface PermissionController {

	void initPermissionsState();

	void checkPermission(@NonNull Permission permission);
}
