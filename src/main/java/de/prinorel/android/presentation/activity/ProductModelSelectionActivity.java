/*
 * Hosts the model picker fragment for a list of product variants. It returns the chosen model's
 * product number as an OK result only when the user picks a model other than the preselected one;
 * in every case it then closes.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.productdetail.ProductModelSelectionFragment;
import de.prinorel.android.presentation.fragment.productdetail.ProductModelSelectionFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.parceler.Parcels;

@EActivity(R.layout.activity_simple)
public class ProductModelSelectionActivity extends AbstractFragmentActivity
        implements ProductModelSelectionFragment.Callback {

    /**
     * Key of the result extra that carries the chosen Variant's product number back to the caller.
     */
    public static final String PRODUCT_NUMBER_EXTRA = "productNumber";

    @Extra
    boolean mAlternative;
    @Extra
    Parcelable mParcelableVariantList;
    @Extra
    int mSelectedPosition;

    @AfterViews
    void initView() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Adds the fragment only when the container is empty, so after recreation the fragment
        // restored by the FragmentManager is kept instead of gaining a second copy.
        if (fragmentManager.findFragmentById(R.id.activity_simple_main_container) == null) {
            //noinspection ConstantConditions
            ProductModelSelectionFragment fragment = ProductModelSelectionFragment_.builder()
                    .mVariantParcelable(mParcelableVariantList)
                    .mSelectedPosition(mSelectedPosition)
                    .mAlternative(mAlternative)
                    .build();

            FragmentHelper.replaceFragment(fragmentManager, fragment, R.id.activity_simple_main_container, false);
        }
    }

    @Override
    public void onProductModelSelected(@NonNull final ProductModelSelectionFragment caller, @NonNull final Variant selectedModel) {
        // indexOf compares by equals against the unwrapped list. With mSelectedPosition 2, picking
        // index 2 sets no result and picking index 0 sets RESULT_OK. A Variant that is not in the
        // list yields -1, which also counts as a change.
        final List<Variant> variants = Parcels.unwrap(mParcelableVariantList);
        //noinspection ConstantConditions
        // only report a result when a different model than the current one was chosen
        if (variants.indexOf(selectedModel) != mSelectedPosition) {
            final Intent intent = new Intent();
            intent.putExtra(PRODUCT_NUMBER_EXTRA, selectedModel.getProductNumber());
            setResult(RESULT_OK, intent);
        }

        // Without a setResult call, the caller receives the default cancelled result.
        supportFinishAfterTransition();
    }

    @Override
    public void doCloseModelSelectionPage(@NonNull final ProductModelSelectionFragment caller) {
        supportFinishAfterTransition();
    }
}
