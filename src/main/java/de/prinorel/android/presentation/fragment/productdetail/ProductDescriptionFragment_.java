/*
 * Extends ProductDescriptionFragment with view binding, argument injection, a fallback layout and
 * a share menu. While onCreate runs, this instance's notifier is active, so init_ registers the
 * fragment as its own view listener. onViewCreated then fires onViewChanged, which finds the title
 * and description views in contentView_ and calls the base init(). The nested builder stores the
 * product under the key that injectFragmentArguments_ reads back.
 */
package de.prinorel.android.presentation.fragment.productdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductDescriptionFragment_
    extends ProductDescriptionFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_PRODUCT_ITEM_PARCELABLE_ARG = "mProductItemParcelable";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration in init_ land on this instance's notifier. The previous notifier
        // is restored once super.onCreate returns, so other fragments register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the product field is already filled when the base class
        // creates itself.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, because contentView_ is only
        // set in between.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base returns no view. attachToRoot is false because the fragment
            // manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_product_description, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old hierarchy be collected while the fragment
        // lives on. onViewChanged binds them again for the next view.
        contentView_ = null;
        mProductDescriptionTextView = null;
        mProductTitleTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Without this flag onCreateOptionsMenu is never called and no share item appears.
        setHasOptionsMenu(true);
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
        mProductDescriptionTextView = ((TextView) hasViews.internalFindViewById(R.id.fragment_product_description_textViewProductDescription));
        mProductTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.fragment_product_description_textViewProductTitle));
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_PRODUCT_ITEM_PARCELABLE_ARG)) {
                mProductItemParcelable = args_.getParcelable(M_PRODUCT_ITEM_PARCELABLE_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflated before super, so the base method already sees the share item.
        inflater.inflate(R.menu.menu_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_action_share) {
            onShareAction();
            // Returning true consumes the share click; any other item goes to the base.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProductDescriptionFragment>
    {

        @Override
        public ProductDescriptionFragment build() {
            ProductDescriptionFragment_ fragment_ = new ProductDescriptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mProductItemParcelable(Parcelable mProductItemParcelable) {
            args.putParcelable(M_PRODUCT_ITEM_PARCELABLE_ARG, mProductItemParcelable);
            return this;
        }

    }

}
