/*
 * Shows error text as a Snackbar on the activity's root content view, with the message drawn in
 * the app's red color. Context and fragment overloads act only when they can reach an
 * AbstractFragmentActivity and otherwise do nothing. Exception overloads first turn the exception
 * into text through ErrorTextHandler and skip empty results. Both private helpers build the
 * Snackbar, recolor its message through applyTextColor and then show it; they differ only in
 * whether the duration is fixed or passed in.
 */
package de.prinorel.android.presentation.controller.errorcontroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.transport.ConradException;

public class SnackBarErrorControllerImpl implements ErrorController {
	@Override
	public void showError(@NonNull Context context, @NonNull CharSequence errorMessage) {
		// Any other kind of context is silently ignored.
		if (context instanceof AbstractFragmentActivity) {
			showErrorImpl((AbstractFragmentActivity)context, errorMessage);
		}
	}

	@Override
	public void showError(@NonNull Context context, @NonNull CharSequence errorMessage, int showTime) {
		if (context instanceof AbstractFragmentActivity) {
			showErrorImpl((AbstractFragmentActivity)context, errorMessage, showTime);
		}
	}

	@Override
	public void showError(@NonNull AbstractFragmentActivity activity, @NonNull CharSequence errorMessage) {
		showErrorImpl(activity, errorMessage);
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage) {
		FragmentActivity activity = fragment.getActivity();
		// The instanceof check also rejects a null activity, so a fragment that is not attached
		// shows nothing.
		if (activity instanceof AbstractFragmentActivity) {
			showErrorImpl((AbstractFragmentActivity)activity, errorMessage);
		}
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage, int showTime) {
		FragmentActivity activity = fragment.getActivity();
		if (activity instanceof AbstractFragmentActivity) {
			showErrorImpl((AbstractFragmentActivity)activity, errorMessage, showTime);
		}
	}

	@Override
	public void showError(@NonNull Context context, @NonNull ConradException conradException) {
		String errorMessage = ErrorTextHandler.generateErrorMessage(context, conradException);
		// TextUtils.isEmpty treats null as empty, so an exception with no message text produces no
		// Snackbar.
		if (!TextUtils.isEmpty(errorMessage)) {
			showError(context, errorMessage);
		}
	}

	@Override
	public void showError(@NonNull AbstractFragmentActivity activity, @NonNull ConradException conradException) {
		String errorMessage = ErrorTextHandler.generateErrorMessage(activity, conradException);
		if (!TextUtils.isEmpty(errorMessage)) {
			showError(activity, errorMessage);
		}
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull ConradException conradException) {
		String errorMessage = ErrorTextHandler.generateErrorMessage(fragment.getContext(), conradException);
		if (!TextUtils.isEmpty(errorMessage)) {
			showError(fragment, errorMessage);
		}
	}

	/**
	 * Show Snackbar message
	 * @param activity Reference to the parent activity
	 * @param text Message
	 */
	private void showErrorImpl(@NonNull AbstractFragmentActivity activity, @NonNull CharSequence text) {
		// android.R.id.content is the root of the activity's content area and is the view the
		// Snackbar is made from; the duration here is fixed to LENGTH_LONG.
		applyTextColor(
				Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG),
				ContextCompat.getColor(activity, R.color.conrad_red)
		).show();
	}
	/**
	 * Show Snackbar message
	 * @param activity Reference to the parent activity
	 * @param text Message
	 * @param showTome Display time
	 */
	private void showErrorImpl(@NonNull AbstractFragmentActivity activity, @NonNull CharSequence text, int showTome) {
		// showTome is passed unchanged as the Snackbar duration, so callers must supply a value
		// Snackbar accepts, such as one of its LENGTH constants.
		applyTextColor(
				Snackbar.make(activity.findViewById(android.R.id.content), text, showTome),
				ContextCompat.getColor(activity, R.color.conrad_red)
		).show();
	}

	/**
	 * Change text color
	 * @param snackBar Snackbar object
	 * @param color Text color
	 * @return Changed Snackbar object
	 */
	private Snackbar applyTextColor(@NonNull Snackbar snackBar, int color) {
		// The message TextView is found by the snackbar_text id inside the Snackbar's layout. The
		// same Snackbar is returned so the caller can chain show() after the recoloring.
		TextView textView = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
		textView.setTextColor(color);
		return snackBar;
	}
}
