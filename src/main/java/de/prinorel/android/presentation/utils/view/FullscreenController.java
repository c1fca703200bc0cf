package de.prinorel.android.presentation.utils.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;

/**
 * This class controls the visibility of the action bar and the system navigation
 */
public class FullscreenController {

    /**
     * Starts false, so the first toggle() enters fullscreen.
     */
    private boolean mVisible;

    private final Window mWindow;

    private Toolbar mToolbar;

    /**
     * Ctor
     *
     * @param window control's window.
     */
    public FullscreenController(@NonNull final Window window) {
        mWindow = window;
    }

    /**
     * Toggle the fullscreen mode
     */
    public void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }

    }

    /**
     * Leave the fullscreen mode: the system bars and the toolbar are shown again
     */
    public void hide() {
        mVisible = false;
        // The layout flags are kept, so content stays laid out under the system bars and does not
        // jump when they return.
        mWindow.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (mToolbar != null) {
            mToolbar.animate().translationY(0f);
        }
    }

    /**
     * Enter the fullscreen mode: the system bars are hidden and the toolbar is moved out of view
     */
    @SuppressLint("InlinedApi")
    public void show() {
        mVisible = true;
        // IMMERSIVE_STICKY exists only from API 19 on, so older versions get 0 here. The
        // SuppressLint covers the inlined constant.
        mWindow.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 0 : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));

        if (mToolbar != null) {
            // The height is read at call time. A toolbar that has not been laid out yet has height
            // 0 and does not move.
            mToolbar.animate().translationY(-mToolbar.getHeight());
        }
    }

    /**
     * Set toolbar to update it's position during system's bar visibility update
     *
     * @param toolbar toolbar itself.
     */
    public void controlToolbar(@Nullable final Toolbar toolbar) {
        mToolbar = toolbar;
    }
}
