/*
 * Shows error text as a CustomToast and accepts any Context, unlike the dialog and Snackbar
 * controllers, which need an AbstractFragmentActivity. Fragment overloads use the fragment's
 * activity and skip the toast when it is null. Exception overloads turn the exception into text
 * through ErrorTextHandler first and drop empty results. Every call builds a new toast, with
 * either a long duration or the one passed in.
 */
package de.prinorel.android.presentation.controller.errorcontroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.view.CustomToast;
import de.prinorel.android.transport.ConradException;

public class ToastErrorControllerImpl implements ErrorController {
	@Override
	public void showError(@NonNull Context context, @NonNull CharSequence errorMessage) {
		// The context is passed straight through, and no activity type is required.
		showToast(context, errorMessage);
	}

	@Override
	public void showError(@NonNull Context context, @NonNull CharSequence errorMessage, int showTime) {
		showToast(context, errorMessage, showTime);
	}

	@Override
	public void showError(@NonNull AbstractFragmentActivity activity, @NonNull CharSequence errorMessage) {
		showToast(activity, errorMessage);
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage) {
		FragmentActivity activity = fragment.getActivity();
		// getActivity() is null while the fragment is detached, and then no toast is shown.
		if (activity != null) {
			showToast(activity, errorMessage);
		}
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage, int showTime) {
		FragmentActivity activity = fragment.getActivity();
		if (activity != null) {
			showToast(activity, errorMessage, showTime);
		}
	}

	@Override
	public void showError(@NonNull Context context, @NonNull ConradException conradException) {
		String errorMessage = ErrorTextHandler.generateErrorMessage(context, conradException);
		// TextUtils.isEmpty is true for null too, so exceptions that map to no text are dropped.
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
	 * Show toast message
	 * @param context Application context object
	 * @param text Message
	 */
	private void showToast(Context context, CharSequence text) {
		// A new CustomToast is built on every call, and nothing is reused between errors.
		CustomToast toast = new CustomToast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setText(text);
		toast.show();
	}
	/**
	 * Show toast message
	 * @param context Application context object
	 * @param text Message
	 * @param length Display time
	 */
	private void showToast(Context context, CharSequence text,int length) {
		CustomToast toast = new CustomToast(context);
		// length goes to setDuration unchanged, so it must be a value setDuration accepts, such as
		// Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
		toast.setDuration(length);
		toast.setText(text);
		toast.show();
	}
}
