/*
 * Checks each Permission's Android permission names against a weakly held activity, stores the
 * result in the enum, and asks a headless ControlPermissionFragment to request any that are
 * missing. A PermissionControllerDelegate carries the still-missing names and uses the
 * permission's ordinal as request code. Its onRequestPermissionsResult removes the granted names
 * and writes the new state back with handledByUser 1. Both public methods end in
 * Permission.setGranted, so they must run on the main thread.
 */
package de.prinorel.android.presentation.controller.permission;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import de.prinorel.android.presentation.fragment.ControlPermissionFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PermissionControllerImpl implements PermissionController {

	/**
	 * The activity is held weakly so the controller does not keep it alive. Once it is collected,
	 * getActivity throws IllegalStateException.
	 */
	private final WeakReference<FragmentActivity>    mActivityReference;
	/**
	 * Cached control fragment, null until the first request and looked up again if the reference
	 * has been cleared.
	 */
	private       WeakReference<ControlPermissionFragment> mFragmentReference;

	public PermissionControllerImpl(FragmentActivity activity) {
		mActivityReference = new WeakReference<>(activity);
	}

	@Override
	public void initPermissionsState() {
		// Only records states and never starts a request. Passing handledByUser 0 means listeners
		// hear only about actual changes.
		for (Permission permission : Permission.values()) {
			PermissionControllerDelegate delegate = new PermissionControllerDelegate(permission);
			for (String permissionAttribute : permission.getAttributes()) {
				checkPermissionAttribute(delegate, permissionAttribute);
			}
			// For example, LOCATION with fine location granted and coarse denied leaves one
			// missing name, so it is stored as not granted.
			permission.setGranted(delegate.mMissingPermissionAttributes.isEmpty(), 0);
		}
	}

	@Override
	public final void checkPermission(@NonNull Permission permission) {
		PermissionControllerDelegate delegate = new PermissionControllerDelegate(permission);
		for (String permissionAttribute : permission.getAttributes()) {
			checkPermissionAttribute(delegate, permissionAttribute);
		}
		permission.setGranted(delegate.mMissingPermissionAttributes.isEmpty(), 0);
		// isGranted reflects the check just made, and the delegate passed on holds only the names
		// that were missing.
		if (!permission.isGranted()) {
			getControlFragment().requestPermissions(delegate);
		}
	}

	/**
	 * Add the permission attribute to the delegate's missing attributes if it is not granted
	 *
	 * @param delegate Reference to the PermissionControllerDelegate object
	 * @param permissionAttribute Name of application permission attribute
	 */
	private void checkPermissionAttribute(@NonNull PermissionControllerDelegate delegate, @NonNull String permissionAttribute) {
		if (!isPermissionGranted(permissionAttribute)) {
			delegate.mMissingPermissionAttributes.add(permissionAttribute);
		}
	}

	/**
	 * Check if the application permission attribute is granted
	 *
	 * @param permissionName Name of application permission attribute
	 * @return
	 * <ul>
	 *     <li> <code>true</code> the permission is granted; </li>
	 *     <li> else <code>false</code> </li>
	 * </ul>
	 */
	private boolean isPermissionGranted(@NonNull String permissionName) {
		return ContextCompat.checkSelfPermission(getActivity(), permissionName) == PackageManager.PERMISSION_GRANTED;
	}

	@NonNull
	private FragmentActivity getActivity() {
		FragmentActivity activity = mActivityReference.get();
		if (activity == null) {
			throw new IllegalStateException("AbstractFragmentActivity is null");
		}
		return activity;
	}

	private ControlPermissionFragment getControlFragment() {
		ControlPermissionFragment fragment = mFragmentReference == null ? null : mFragmentReference.get();
		if (fragment == null) {
			// Using the class name as the tag lets a fragment the FragmentManager already holds be
			// found and reused instead of adding a second one.
			String managerFragmentTag = ControlPermissionFragment.class.getName();
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			Fragment manager = fragmentManager.findFragmentByTag(managerFragmentTag);

			if (manager instanceof ControlPermissionFragment) {
				fragment = (ControlPermissionFragment)manager;
			} else {
				fragment = new ControlPermissionFragment();
				// commitAllowingStateLoss does not throw after the activity has saved its state,
				// and the commit executes later. The cached reference lets the next call reach
				// this fragment before the manager lists it.
				fragmentManager.beginTransaction().add(fragment, managerFragmentTag).commitAllowingStateLoss();
			}
			mFragmentReference = new WeakReference<>(fragment);
		}
		return fragment;
	}

	public static final class PermissionControllerDelegate implements Parcelable {

		public static final Creator<PermissionControllerDelegate> CREATOR = new Creator<PermissionControllerDelegate>() {
			@Override
			public PermissionControllerDelegate createFromParcel(Parcel source) {
				return new PermissionControllerDelegate(source);
			}

			@Override
			public PermissionControllerDelegate[] newArray(int size) {
				return new PermissionControllerDelegate[size];
			}
		};
		private final Permission mPermission;
		private final Set<String> mMissingPermissionAttributes;

		private PermissionControllerDelegate(Permission permission) {
			mPermission = permission;
			mMissingPermissionAttributes = new HashSet<>(2);
		}

		private PermissionControllerDelegate(Parcel source) {
			// Fields are read in the order writeToParcel writes them. The permission is restored
			// by ordinal, so the mapping depends on the order of the enum constants.
			mPermission = Permission.values()[source.readInt()];
			mMissingPermissionAttributes = new HashSet<>(Arrays.asList(source.createStringArray()));
		}

		public int getRequestCode() {
			// The request code is the enum ordinal: LOCATION 0, GET_ACCOUNTS 1, CAMERA 2.
			return mPermission.ordinal();
		}

		@NonNull
		public String[] getMissingPermissionAttributes() {
			return mMissingPermissionAttributes.toArray(
					new String[mMissingPermissionAttributes.size()]
			);
		}

		public void onRequestPermissionsResult(
				int requestCode, @NonNull String[] permissions,
				@NonNull int[] grantResults
		) {
			if (requestCode == mPermission.ordinal()) {
				// Only granted entries remove names, and denied ones stay missing. For example,
				// missing {fine, coarse} with only fine granted leaves {coarse}, so
				// setGranted(false, 1) still notifies listeners.
				for (int i = 0; i < permissions.length; i++) {
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						mMissingPermissionAttributes.remove(permissions[i]);
					}
				}
				mPermission.setGranted(mMissingPermissionAttributes.isEmpty(), 1);
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(mPermission.ordinal());
			dest.writeStringArray(
					mMissingPermissionAttributes.toArray(new String[mMissingPermissionAttributes.size()])
			);
		}
	}
}
