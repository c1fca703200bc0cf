package de.prinorel.android.presentation.fragment.dialog;

import android.support.v4.app.DialogFragment;

/**
 * DialogFragment whose dialog stays open when a retained instance outlives its activity (e.g. on
 * rotation): the dismiss message that would close it is dropped.
 */
public class RetainedDialogFragment extends DialogFragment {

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
