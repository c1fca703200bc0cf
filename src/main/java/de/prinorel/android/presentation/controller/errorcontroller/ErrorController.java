package de.prinorel.android.presentation.controller.errorcontroller;

import android.content.Context;
import android.support.annotation.NonNull;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.transport.ConradException;

/**
 * Shared contract for showing an error to the user from a context, an activity or a fragment. The
 * ConradException overloads turn the exception into text first and show nothing when that text is
 * empty. The showTime overloads pass a display duration to implementations that use one.
 */
public interface ErrorController {

	/**
	 * Show error message
	 *
	 * @param context      Application context object
	 * @param errorMessage Message
	 */
	void showError(@NonNull Context context, @NonNull CharSequence errorMessage);
	/**
	 * Show error message
	 *
	 * @param context      Application context object
	 * @param errorMessage Message
	 * @param showTime Display time
	 */
	void showError(@NonNull Context context, @NonNull CharSequence errorMessage, int showTime);
	/**
	 * Show error message
	 *
	 * @param activity     Reference to the parent activity
	 * @param errorMessage Message
	 */
	void showError(@NonNull AbstractFragmentActivity activity, @NonNull CharSequence errorMessage);
	/**
	 * Show error message
	 *
	 * @param fragment     Reference to the parent fragment
	 * @param errorMessage Message
	 */
	void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage);
	/**
	 * Show error message
	 *
	 * @param fragment     Reference to the parent fragment
	 * @param errorMessage Message
	 * @param showTime Display time
	 */
	void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage, int showTime);
	/**
	 * Show error message
	 *
	 * @param context         Application context object
	 * @param conradException Exception
	 */
	void showError(@NonNull Context context, @NonNull ConradException conradException);
	/**
	 * Show error message
	 *
	 * @param activity        Reference to the parent activity
	 * @param conradException Exception
	 */
	void showError(@NonNull AbstractFragmentActivity activity, @NonNull ConradException conradException);
	/**
	 * Show error message
	 *
	 * @param fragment        Reference to the parent fragment
	 * @param conradException Exception
	 */
	void showError(@NonNull AbstractFragment fragment, @NonNull ConradException conradException);
}
