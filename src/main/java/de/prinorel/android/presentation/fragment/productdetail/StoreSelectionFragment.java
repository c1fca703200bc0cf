/*
 * Shows a list of stores from the injected StoreManager under a header naming the product passed
 * as a fragment argument, and reports store picks and info taps to the host through the Callback
 * interface. Injection in inject has to finish before initViews runs, because the view setup, the
 * list listener and the preselection all read mStoreManager. initViews builds the adapter first
 * and only then marks the store whose id came in as mSelectedStoreId. The adapter and both
 * listener methods index lists returned by getStores, so positions line up only while the manager
 * keeps its stores in a stable order.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Location;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.manager.StoreManager;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment(R.layout.fragment_store_selection)
public class StoreSelectionFragment extends AbstractFragmentWithCallback<StoreSelectionFragment.Callback>{
    /**
     * Created in initViews; setStoreSelectionIfAvailable writes the selected index into it, so it
     * must exist before that call.
     */
    private StoreArrayAdapter mAdapter;

    @ViewById(R.id.fragment_store_selection_headerTextView)
    TextView mHeaderTextView;

    @ViewById(R.id.fragment_store_selection_listView)
    ListView mListView;

    @ViewById(R.id.fragment_store_selection_emptyView)
    TextView mEmptyView;

    // region Fragment arguments
    @FragmentArg
    String mSelectedStoreId;

    @FragmentArg
    Parcelable mProductParcelable;

    @FragmentArg
    Parcelable mLocationParcelable;

    @Inject
    StoreManager mStoreManager;

    //endregion

    // region Callbacks
    private final StoreArrayAdapter.OnItemActionListener mOnItemActionListener =
        new StoreArrayAdapter.OnItemActionListener() {
            // The position comes from the adapter and is looked up again in the manager's current
            // list, not in a copy held by this fragment.
            @Override
            public void onItemCheck(@NonNull View itemView, int position) {
                if (mCallback != null) {
                    mCallback.onStoreSelect(StoreSelectionFragment.this,
                        getStores().get(position));
                }
            }

            @Override
            public void onItemInfoClick(@NonNull View itemView, int position) {
                Store store = getStores().get(position);
                // Skips the host call when the store at this position is null or no callback is
                // set.
                if (mCallback != null && store != null) {
                    mCallback.onStoreInfoClick(StoreSelectionFragment.this,
                        store);
                }
            }
        };

    //endregion

    /**
     * Executed after all views in fragment_store_selection
     * get instantiated.
     * Use this for configuring views (inject content).
     */
    @AfterViews
    void initViews() {
        List<? extends Store> stores = getStores();
        Location location = Parcels.unwrap(mLocationParcelable);

        // The header is the fixed header string, a line break, then the bold product title, or
        // nothing after the break when no product was passed.
        mHeaderTextView.setText(new SpannableStringBuilder(getString(R.string.fragment_store_selection_header_text))
            .append('\n')
            .append(getProductTitle()));
        mAdapter = new StoreArrayAdapter(getContext(),
            stores,
            mOnItemActionListener);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mEmptyView);

        // Runs last because it needs mAdapter, which is only assigned a few lines above.
        setStoreSelectionIfAvailable();
    }

    /**
     * Performs the dependency injection for this fragment.
     */
    @AfterInject
    void inject() {
        // mStoreManager stays null until this runs.
        getFragmentComponent().inject(this);
    }

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return StoreSelectionFragment.Callback.class;
    }

    /**
     * Defines the interaction from inside the fragment to the hosting activity.
     */
    public interface Callback {
        void onStoreSelect(@NonNull StoreSelectionFragment fragment, @NonNull Store store);

        void onStoreInfoClick(@NonNull StoreSelectionFragment fragment, @NonNull Store store);
    }

    /**
     * Marks the previously selected store in the list, if there is one.
     */
    private void setStoreSelectionIfAvailable() {
        if(!TextUtils.isEmpty(mSelectedStoreId)) {
            Store store = mStoreManager.getStore(mSelectedStoreId);

            if(store != null) {
                // indexOf compares with equals, so the store returned by getStore must equal an
                // entry of the list; if none does, -1 is passed to the adapter. An id matching the
                // third store gives index 2.
                int position = getStores().indexOf(store);

                mAdapter.setSelectedIndex(position);
            }
        }
    }

    private CharSequence getProductTitle() {
        Product product = Parcels.unwrap(mProductParcelable);

        if (product == null) {
            return "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(product.getTitle());
        // The bold span covers the whole title, from 0 to its length, so a 10 character title gets
        // a span over 0 to 10.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @NonNull
    private List<? extends Store> getStores() {
        // Fetches the list from the manager on each call instead of caching it, so the click
        // handlers index the manager's current list while the adapter keeps the list it was given
        // in initViews.
        return
            mStoreManager
                .getStores();
    }
}
