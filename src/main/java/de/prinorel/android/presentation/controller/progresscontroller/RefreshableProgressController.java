package de.prinorel.android.presentation.controller.progresscontroller;

/**
 * Extends the progress contract with pull-to-refresh: toggling the gesture, delegating overlay
 * progress to another controller, and a refresh callback.
 */
public interface RefreshableProgressController extends ProgressController {

    void isEnabled(boolean enabled);

    void setProgressController(ProgressController progressController);

    void showRefreshProgress();

    interface OnRefreshProgressListener {
        void onRefresh();
    }
}
