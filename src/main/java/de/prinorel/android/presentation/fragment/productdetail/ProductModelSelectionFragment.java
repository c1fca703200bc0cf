/*
 * Shows a list of product variants in a RecyclerView where one entry can be chosen, and reports
 * the choice to a Callback held by the host. The variant list, an alternative flag and the
 * initially selected position come in as fragment arguments. onCreate unwraps the list and builds
 * the adapter before any view exists; after the views are bound, init sets the toolbar as action
 * bar and connects the list, adapter and a single-choice interaction plugin. The plugin's checked
 * state is saved under its own key and reapplied in onViewStateRestored, which depends on init
 * having created the plugin first.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import de.prinorel.android.application.businessobject.interfaces.product.Variant;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.adapter.products.ProductModelAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.presentation.view.CustomToolbar;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment(R.layout.fragment_product_model_list)
public class ProductModelSelectionFragment
    extends AbstractFragmentWithCallback<ProductModelSelectionFragment.Callback> {

    /**
     * Key of the nested Bundle holding the interaction plugin's state inside the fragment's saved
     * state.
     */
    private static final String STATE_KEY_RECYCLER_PLUGIN = "state_key_recycler_plugin";

    @FragmentArg
    Parcelable mVariantParcelable;

    @FragmentArg
    boolean mAlternative;

    @FragmentArg
    int mSelectedPosition;

    @ViewById(R.id.fragment_product_model_list_recyclerView)
    protected RecyclerView mRecyclerViewProductModel;

    @ViewById(R.id.fragment_product_model_detail_toolbar)
    CustomToolbar mToolbar;

    private ProductModelAdapter mProductModelAdapter;
    private RecyclerItemInteractionPlugin mRecyclerItemInteractionPlugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unchecked cast: if the argument wraps anything other than a list of Variant, the error
        // surfaces only when an element is read as a Variant.
        @SuppressWarnings("unchecked") final List<? extends Variant> productVariants =
            (List<? extends Variant>) Parcels.unwrap(mVariantParcelable);
        // Built in onCreate, so one adapter outlives view recreation and is attached again to each
        // new RecyclerView in initProductModelsList.
        mProductModelAdapter = new ProductModelAdapter();
        mProductModelAdapter.setItems(productVariants, mAlternative);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onStart(){
        super.onStart();
        // Checks the version at run time as well, so on releases before KitKat no flag is touched;
        // nothing in this class sets the translucent status flag back on the activity window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The plugin exists here because init runs while the view is created, before this
        // callback; the restored state replaces the check made from mSelectedPosition, so an
        // argument position 2 that the user changed to 4 shows 4 after rotation.
        if (savedInstanceState != null) {
            mRecyclerItemInteractionPlugin.restoreInstanceState(savedInstanceState.getBundle(STATE_KEY_RECYCLER_PLUGIN));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(STATE_KEY_RECYCLER_PLUGIN, mRecyclerItemInteractionPlugin.saveInstanceState());
    }

    @AfterViews
    public void init() {
        initToolbar();
        initProductModelsList();
    }

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    private void initToolbar() {
        // Requires the hosting activity to be an AbstractFragmentActivity; any other host throws
        // ClassCastException.
        final AbstractFragmentActivity baseActivity = (AbstractFragmentActivity) getActivity();

        baseActivity.setSupportActionBar(mToolbar);
        final ActionBar actionBar = baseActivity.getSupportActionBar();

        // getSupportActionBar can return null, in which case only the toolbar's own navigation
        // setup below is applied.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(null);
            actionBar.setTitle(R.string.fragment_product_model_list_title);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // The navigation button shows a done icon and closes through the callback instead of using
        // up navigation.
        mToolbar.setNavigationIcon(R.drawable.ic_action_done);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mCallback.doCloseModelSelectionPage(ProductModelSelectionFragment.this);
            }
        });
    }

    private void initProductModelsList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewProductModel.setLayoutManager(linearLayoutManager);
        mRecyclerViewProductModel.setAdapter(mProductModelAdapter);

        mRecyclerItemInteractionPlugin = RecyclerItemInteractionPlugin.addTo(mRecyclerViewProductModel);
        mRecyclerItemInteractionPlugin.setChoiceMode(RecyclerItemInteractionPlugin.ChoiceMode.SINGLE);
        // Marks the position given as argument; with SINGLE choice mode, a later check replaces
        // this one.
        mRecyclerItemInteractionPlugin.setItemChecked(mSelectedPosition, true);
        mRecyclerItemInteractionPlugin.setOnItemInteractionListener(new RecyclerOnItemInteractionListener() {
            @Override
            public void onItemClicked(@NonNull final RecyclerView recyclerView, final RecyclerView.ViewHolder holder) {
                // Only reports the clicked variant; closing the page or applying the choice is
                // left to the callback.
                mCallback.onProductModelSelected(ProductModelSelectionFragment.this, mProductModelAdapter.getVariant(holder));
            }
        });
    }

    /**
     * Implemented by the host; getCallbackType returns this interface as the callback type.
     */
    public interface Callback {
        void doCloseModelSelectionPage(@NonNull ProductModelSelectionFragment fragment);

        void onProductModelSelected(@NonNull ProductModelSelectionFragment fragment, @NonNull Variant variant);
    }
}
