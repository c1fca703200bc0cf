package de.prinorel.android.presentation.controller.progresscontroller;

/**
 * Common contract for showing, hiding and checking a progress indicator.
 */
public interface ProgressController {

    void showProgress();

    void hideProgress();

    boolean isShown();

}
