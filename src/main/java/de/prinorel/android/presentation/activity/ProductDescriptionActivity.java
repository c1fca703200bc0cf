/*
 * Shows a product description in a single-container screen. The product parcelable arrives as an
 * extra, survives recreation as instance state, and is handed to a description fragment placed in
 * the container.
 */
package de.prinorel.android.presentation.activity;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.productdetail.ProductDescriptionFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.ShadowApplier;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_simple)
public class ProductDescriptionActivity extends AbstractFragmentActivityWithToolbar {
    @ViewById(R.id.activity_simple_main_container)
    FrameLayout mFrameLayoutContent;

    @Inject
    ShadowApplier mShadowApplier;

    @Extra
    @InstanceState
    Parcelable mProductItemParcelable;

    @AfterInject
    void inject(){
        getActivityComponent().inject(this);
    }

    @AfterViews
    void init() {
        mShadowApplier.applyShadow(mFrameLayoutContent, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
        enableUpNavigation();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);

        // After recreation the fragment manager has already restored the fragment. A new one is
        // built only on first creation, which avoids stacking a duplicate.
        if (fragment == null) {
            fragment = ProductDescriptionFragment_.builder().mProductItemParcelable(mProductItemParcelable)
                    .build();

            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_main_container, false);
        }
    }

    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        // Finishing after the transition lets a shared-element transition, if any, play in reverse
        // rather than closing at once.
        supportFinishAfterTransition();
    }
}
