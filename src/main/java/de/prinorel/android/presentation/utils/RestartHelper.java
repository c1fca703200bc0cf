package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.content.Intent;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.SplashScreenActivity_;

import javax.annotation.Nonnull;

/**
 * This class provides static methods for restarting the app without the need for each activity to be responsible for this.
 */
public final class RestartHelper {

	/**
	 * Restarts the app "soft": launches the splash screen in a new, cleared task and finishes all activities of the current
	 * affinity.
	 *
	 * @param context
	 * 		A context, which must be an {@link AbstractFragmentActivity}.
	 */
	public static void restartSoft(final @Nonnull Context context) {
		// CLEAR_TASK only takes effect together with NEW_TASK, so the splash screen starts as the
		// root of a fresh task.
		context.startActivity(new Intent(context, SplashScreenActivity_.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		// The cast throws ClassCastException for any other context, and it runs only after the
		// splash screen was already started.
		AbstractFragmentActivity frameworkActivity = ((AbstractFragmentActivity)context);
		frameworkActivity.finishAffinity();
	}

	private RestartHelper() {

	}
}
