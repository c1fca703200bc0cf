/*
 * Hosts a single shutdown screen fragment. On back press the activity finishes with a fixed result
 * code for its caller instead of the default back behavior.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.AppShutdownScreenFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_simple)
public class AppShutdownScreenActivity extends AbstractFragmentActivity {

    private static final int SHUTDOWN_GO_BACK = 1122;

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.activity_simple_main_container);
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation does not get a second copy.
        if (fragment == null) {
            FragmentHelper.addFragment(getSupportFragmentManager(),
                    AppShutdownScreenFragment_.builder().build(),
                    R.id.activity_simple_main_container, false);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller's onActivityResult receives SHUTDOWN_GO_BACK as the result code, with an
        // intent that holds no extras.
        setResult(SHUTDOWN_GO_BACK, intent);
        finish();
    }
}
