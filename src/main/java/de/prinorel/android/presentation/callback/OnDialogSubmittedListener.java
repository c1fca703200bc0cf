package de.prinorel.android.presentation.callback;

/**
 * Interface definition for a callback to be invoked when dialog's data has been submitted.
 */
public interface OnDialogSubmittedListener {

    /**
     * clickedViewId tells a single listener which view submitted the dialog.
     */
    void onSubmitted(int clickedViewId);

}
