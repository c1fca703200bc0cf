/*
 * Shows the review-writing screen for one product. The product id arrives as an intent extra, and
 * once the layout exists the activity adds a review fragment built with that id, unless a fragment
 * with the same tag is already present. The back key and the up arrow share one rule: with exactly
 * one back-stack entry the activity finishes, otherwise it behaves as a normal back press.
 */
package de.prinorel.android.presentation.activity;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.CreateReviewFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;

@EActivity(R.layout.activity_create_review)
public class CreateReviewActivity extends AbstractFragmentActivityWithToolbar {
    @Extra
    String mProductId;

    /**
     * Runs after the extras are set and before the views exist, so dependencies are in place by
     * the time init builds the fragment.
     */
    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        initFragment();
    }

    private void initFragment() {
        final Fragment fragment =
                getSupportFragmentManager().findFragmentByTag("CREATE_REVIEW_FRAGMENT");
        // After recreation the fragment manager restores the earlier fragment under this tag, so
        // this check stops a second copy from being added. The tag here and the one passed to
        // addFragmentWithTag must stay equal.
        if (fragment == null) {
            final Fragment createReviewFragment = CreateReviewFragment_.builder().mProductId(mProductId).build();
            FragmentHelper.addFragmentWithTag(getSupportFragmentManager(), createReviewFragment, R.id.activity_create_review_scroll, "CREATE_REVIEW_FRAGMENT", false);
        }
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        // For example, with 1 entry the whole activity closes, while with 2 entries one entry is
        // popped and the screen stays open.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    finish();
                } else {
                    super.onBackPressed();
                }
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setLogo(R.drawable.logo);
        final ActionBar actionbar = getSupportActionBar();

        // getSupportActionBar returns null when there is no action bar. The up arrow it enables
        // fires android.R.id.home, which is handled by homeSelected.
        if (actionbar != null) {

            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        return super.onCreateOptionsMenu(menu);
    }
}
