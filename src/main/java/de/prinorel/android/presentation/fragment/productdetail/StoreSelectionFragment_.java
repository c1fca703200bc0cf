/*
 * Extends StoreSelectionFragment so that a selected store id, a product and a location come in as
 * fragment arguments. The header, list and empty views are bound before the base initViews() runs.
 * In onCreate, init_ registers the fragment on its own notifier, copies the arguments and then
 * calls the base inject(), all before super.onCreate. onViewCreated later looks the views up in
 * contentView_, so initViews() only runs once a view exists.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreSelectionFragment_
    extends StoreSelectionFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_SELECTED_STORE_ID_ARG = "mSelectedStoreId";
    public final static String M_PRODUCT_PARCELABLE_ARG = "mProductParcelable";
    public final static String M_LOCATION_PARCELABLE_ARG = "mLocationParcelable";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // inject() runs after the arguments are copied, so the three argument fields are already
        // set when it executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations from landing on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The store selection layout is used only when the base creates no view.
            contentView_ = inflater.inflate(R.layout.fragment_store_selection, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // All three view fields are cleared; after this, internalFindViewById also returns null.
        mHeaderTextView = null;
        mListView = null;
        mEmptyView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mHeaderTextView = ((TextView) hasViews.internalFindViewById(R.id.fragment_store_selection_headerTextView));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.fragment_store_selection_listView));
        mEmptyView = ((TextView) hasViews.internalFindViewById(R.id.fragment_store_selection_emptyView));
        // Runs after all three views are assigned, and again for every newly created view.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_SELECTED_STORE_ID_ARG)) {
                // A key that is present but maps to null still overwrites the field with null,
                // since only containsKey is checked.
                mSelectedStoreId = args_.getString(M_SELECTED_STORE_ID_ARG);
            }
            if (args_.containsKey(M_PRODUCT_PARCELABLE_ARG)) {
                mProductParcelable = args_.getParcelable(M_PRODUCT_PARCELABLE_ARG);
            }
            if (args_.containsKey(M_LOCATION_PARCELABLE_ARG)) {
                mLocationParcelable = args_.getParcelable(M_LOCATION_PARCELABLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoreSelectionFragment>
    {

        @Override
        public StoreSelectionFragment build() {
            StoreSelectionFragment_ fragment_ = new StoreSelectionFragment_();
            // The bundle holds only the values passed through the setters below; keys never set
            // are skipped at injection.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mSelectedStoreId(String mSelectedStoreId) {
            // Passing null still stores the key, so the fragment later sets mSelectedStoreId to
            // null instead of keeping its own value.
            args.putString(M_SELECTED_STORE_ID_ARG, mSelectedStoreId);
            return this;
        }

        public FragmentBuilder_ mProductParcelable(Parcelable mProductParcelable) {
            args.putParcelable(M_PRODUCT_PARCELABLE_ARG, mProductParcelable);
            return this;
        }

        public FragmentBuilder_ mLocationParcelable(Parcelable mLocationParcelable) {
            args.putParcelable(M_LOCATION_PARCELABLE_ARG, mLocationParcelable);
            return this;
        }

    }

}
