/*
 * Shows the sign-up screen in the simple layout with a toolbar shadow and up navigation, and adds
 * a SignUpFragment once. The activity only reports outcomes to whoever started it. A finished
 * sign-up returns RESULT_OK with the user id and password under class-specific keys. The up button
 * returns RESULT_NAVIGATION_UP with no data, so the caller can tell the two apart.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.SignUpFragment;
import de.prinorel.android.presentation.fragment.SignUpFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

/**
 * Activity to show sign up screen.
 */
@EActivity(R.layout.activity_simple)
public class SignUpActivity extends AbstractFragmentActivityWithToolbar implements SignUpFragment.Callback {

    /**
     * Equals Activity.RESULT_FIRST_USER (1), so it cannot be mistaken for RESULT_OK (-1) or
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_NAVIGATION_UP = 1;
    /**
     * The class name makes the keys unique, for example
     * "user_id_de.prinorel.android.presentation.activity.SignUpActivity", so they cannot clash with
     * other extras in the result intent.
     */
    public static final String KEY_DATA_USER_ID = "user_id_" + SignUpActivity.class.getName();
    public static final String KEY_DATA_USER_PASS = "user_pass_" + SignUpActivity.class.getName();

    @ViewById(R.id.activity_simple_main_container)
    FrameLayout mRootView;

    @Inject
    ShadowApplier mShadowApplier;

    @AfterInject
    void inject() {
        // Fills mShadowApplier before init needs it for the shadow.
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {

        mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
        enableUpNavigation();

        final FragmentManager fm = getSupportFragmentManager();
        Fragment prevFragment = fm.findFragmentById(R.id.activity_simple_main_container);
        // After recreation the container already holds the restored fragment, so a new one is only
        // added on a fresh start.
        if (prevFragment == null) {

            FragmentHelper.addFragment(fm, SignUpFragment_.builder().build(), R.id.activity_simple_main_container, false);
        }
    }

    @Override
    public void onSignedUp(@Nullable String userId, @Nullable String pass) {

        // Either value may be null. The extras are still put, so the caller finds both keys,
        // possibly with null values.
        final Intent i = new Intent();
        i.putExtra(KEY_DATA_USER_ID, userId);
        i.putExtra(KEY_DATA_USER_PASS, pass);
        setResult(Activity.RESULT_OK, i);
        supportFinishAfterTransition();
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        // The result code is set without an intent, so the caller receives null data and can tell
        // this apart from a finished sign-up.
        setResult(RESULT_NAVIGATION_UP);
        supportFinishAfterTransition();
    }
}
