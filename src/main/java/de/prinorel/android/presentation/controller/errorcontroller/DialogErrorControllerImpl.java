/*
 * Shows error text as a modal alert dialog with one OK button, hosted in a dialog fragment on the
 * activity's support fragment manager. The public overloads reach the private three-argument
 * method once they have an AbstractFragmentActivity and a StateHandler. The exception overloads
 * first turn the exception into text through ErrorTextHandler. The field holding the last dialog
 * makes consecutive errors replace one another instead of stacking.
 */
package de.prinorel.android.presentation.controller.errorcontroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.android.gms.common.SupportErrorDialogFragment;

import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.handler.StateHandler;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.transport.ConradException;

public class DialogErrorControllerImpl implements ErrorController {

	/**
	 * Dialog tag
	 */
	private static final String DIALOG_TAG = "mDialog";
	/**
	 * Dialog fragment object
	 */
	private DialogFragment mDialog;

	@Override
	public void showError(@NonNull Context context, @NonNull CharSequence errorMessage) {
		// Only an AbstractFragmentActivity supplies the fragment manager and state handler needed
		// here, so any other context shows no dialog.
		if (context instanceof AbstractFragmentActivity) {
			AbstractFragmentActivity activity = (AbstractFragmentActivity) context;
			showError(activity, activity.getStateHandler(), errorMessage);
		}
	}

	@Override
	public void showError(@NonNull Context context, @NonNull CharSequence errorMessage, int showTime) {
		if (context instanceof AbstractFragmentActivity) {
			AbstractFragmentActivity activity = (AbstractFragmentActivity) context;
			showError(activity, activity.getStateHandler(), errorMessage);
		}
	}

	@Override
	public void showError(@NonNull AbstractFragmentActivity activity, @NonNull CharSequence errorMessage) {
		showError(activity, activity.getStateHandler(), errorMessage);
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage) {
		// The fragment's own state handler is used rather than the activity's, while the dialog is
		// still added to the hosting activity.
		showError((AbstractFragmentActivity) fragment.getActivity(), fragment.getStateHandler(), errorMessage);
	}

	@Override
	public void showError(@NonNull AbstractFragment fragment, @NonNull CharSequence errorMessage, int showTime) {
		showError((AbstractFragmentActivity) fragment.getActivity(), fragment.getStateHandler(), errorMessage);
	}

	@Override
	public void showError(@NonNull Context context, @NonNull ConradException conradException) {
		String errorMessage = ErrorTextHandler.generateErrorMessage(context, conradException);
		// TextUtils.isEmpty is true for null as well as empty text, so an exception that yields no
		// message shows nothing.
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
	 * Show error message
	 *
	 * @param activity     Reference to the parent activity
	 * @param stateHandler Activity state handler object
	 * @param errorMessage Message
	 */
	private void showError(@NonNull final AbstractFragmentActivity activity,
												 @NonNull StateHandler stateHandler,
												 @NonNull final CharSequence errorMessage
	) {
		// The dialog work is wrapped in a Runnable handed to the state handler, so when it
		// executes is decided by that handler.
		stateHandler.run(new Runnable() {
			@Override
			public void run() {
				// Dismissing the previous dialog first keeps at most one error dialog from this
				// controller on screen, since the field is shared by all calls on the instance.
				if (mDialog != null) {
					mDialog.dismiss();
				}
				// SupportErrorDialogFragment wraps a ready-built Dialog in a DialogFragment; the
				// OK button has no listener, so pressing it only closes the dialog.
				mDialog = SupportErrorDialogFragment.newInstance(new AlertDialog.Builder(activity)
						.setMessage(errorMessage)
						.setPositiveButton(android.R.string.ok, null)
						.create()
				);
				mDialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
			}
		});
	}
}
