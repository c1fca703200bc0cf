/*
 * Prepares ProductDetailActivity before its setup runs, keeps its state across recreation and
 * routes results and bus events back to it. init_ runs in a fixed order: it creates mPreferences,
 * registers this activity on its notifier, copies the product number and Parcelable extras,
 * overlays seven saved fields and calls inject(). All of that happens before the superclass
 * onCreate. Setting the activity_simple layout then fires onViewChanged, which binds no fields
 * here and only calls init(). Request codes 1 and 2 pass a returned string to onModelSelected or
 * onStoreSelected.
 */
package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.ProductServiceEvent;
import de.prinorel.android.application.event.StoreProductListServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.view.ProductPriceView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of ProductDetailActivity that reads the intent extras, saves and
 * restores the instance state, runs the view setup, routes the options items, routes the activity
 * results and exposes the bus handlers to Otto. Start this class through intent(), not
 * ProductDetailActivity.
 */
public final class ProductDetailActivity_
    extends ProductDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Launch keys 845 and 846 are written by the builder setters and read by injectExtras_.
     */
    public final static String M_PRODUCT_NUMBER_EXTRA = "mProductNumber";
    public final static String M_PRODUCT_PARCELABLE_EXTRA = "mProductParcelable";
    /**
     * Result keys 847 and 848 are read from returned data for request codes 1 and 2, not from the
     * launch intent.
     */
    public final static String PRODUCT_NUMBER_EXTRA = "productNumber";
    public final static String STORE_ID_EXTRA_EXTRA = "storeIdExtra";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs with this activity's notifier in place, so the listener it registers is this
        // activity, and it runs before super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier, so this activity stays off registrations made later
        // elsewhere.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, which binds the views and runs the @AfterViews method.
        setContentView(R.layout.activity_simple);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A missing id yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Created before the extras, the saved state and inject(), so all of them run with
        // mPreferences set.
        mPreferences = new PresentationPreferences_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Follows injectExtras_, so after recreation the saved product number and Parcelable win
        // over the intent's.
        restoreSavedInstanceState_(savedInstanceState);
        inject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super installs the content, which is when init() is reached through
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProductDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ProductDetailActivity_.IntentBuilder_(context);
    }

    public static ProductDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ProductDetailActivity_.IntentBuilder_(fragment);
    }

    public static ProductDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound here. init() is the only thing run once content is set.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // The home item is consumed with true after homeSelected(). Other items return the
        // superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                homeSelected();
                result_ = true;
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    private void injectExtras_() {
        // With no extras neither field changes. Each key is also copied only when present.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_PRODUCT_NUMBER_EXTRA)) {
                mProductNumber = extras_.getString(M_PRODUCT_NUMBER_EXTRA);
            }
            if (extras_.containsKey(M_PRODUCT_PARCELABLE_EXTRA)) {
                mProductParcelable = extras_.getParcelable(M_PRODUCT_PARCELABLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras from the new intent. Missing keys keep the old values.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Every field is written even when null or zero. The literals must match those in
        // restoreSavedInstanceState_ one for one.
        bundle_.putString("mProductNumber", mProductNumber);
        bundle_.putParcelable("mProductParcelable", mProductParcelable);
        bundle_.putInt("mRequestProductTraceId", mRequestProductTraceId);
        bundle_.putInt("mRequestStoreProductTraceId", mRequestStoreProductTraceId);
        // Stored as a Serializable, so the restore side has to cast it back to
        // ProductPriceView.PriceMode.
        bundle_.putSerializable("mPriceMode", mPriceMode);
        bundle_.putBoolean("mExtraWarrantyChecked", mExtraWarrantyChecked);
        bundle_.putParcelable("mStoreProductParcelable", mStoreProductParcelable);
    }

    /**
     * Runs only with a non-null saved state, so a first launch keeps the intent values and the
     * field defaults.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mProductNumber = savedInstanceState.getString("mProductNumber");
            mProductParcelable = savedInstanceState.getParcelable("mProductParcelable");
            mRequestProductTraceId = savedInstanceState.getInt("mRequestProductTraceId");
            mRequestStoreProductTraceId = savedInstanceState.getInt("mRequestStoreProductTraceId");
            // Yields null if the key is missing, because the cast of a null Serializable succeeds.
            mPriceMode = ((ProductPriceView.PriceMode) savedInstanceState.getSerializable("mPriceMode"));
            mExtraWarrantyChecked = savedInstanceState.getBoolean("mExtraWarrantyChecked");
            mStoreProductParcelable = savedInstanceState.getParcelable("mStoreProductParcelable");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs before the request code is dispatched.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                {
                    // Missing data or extras fall back to an empty Bundle. onModelSelected then
                    // receives null, since getString finds no key.
                    Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                    String productNumber = extras_.getString(PRODUCT_NUMBER_EXTRA);
                    onModelSelected(productNumber);
                    break;
                }
            case 2:
                {
                    Bundle extras_ = (((data!= null)&&(data.getExtras()!= null))?data.getExtras():new Bundle());
                    // With no returned extras, storeId is null when passed to onStoreSelected.
                    String storeId = extras_.getString(STORE_ID_EXTRA_EXTRA);
                    onStoreSelected(storeId);
                    break;
                }
            // Other request codes get only the superclass handling.
            default:
                break;
        }
    }

    // Otto only looks for @Subscribe on the registered object's own class, so each handler of
    // ProductDetailActivity is declared here again and delegates to it.
    @Override
    @Subscribe
    public void onReceiveProduct(@NonNull ProductServiceEvent event) {
        super.onReceiveProduct(event);
    }

    @Override
    @Subscribe
    public void onReceiveStoreProducts(@NonNull StoreProductListServiceEvent event) {
        super.onReceiveStoreProducts(event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProductDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ProductDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, which requires an attached
            // fragment.
            super(fragment.getActivity(), ProductDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ProductDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment, when given, starts the activity so that the result comes back to it.
            if (fragmentSupport_!= null) {
                // This launch passes no options bundle, so lastOptions are not used here.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context starts the activity without a result and drops
                        // requestCode.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ProductDetailActivity_.IntentBuilder_ mProductNumber(String mProductNumber) {
            // Writes the string under the key injectExtras_ reads with getString.
            return super.extra(M_PRODUCT_NUMBER_EXTRA, mProductNumber);
        }

        public ProductDetailActivity_.IntentBuilder_ mProductParcelable(Parcelable mProductParcelable) {
            // Writes the Parcelable under the key injectExtras_ reads and returns the builder.
            return super.extra(M_PRODUCT_PARCELABLE_EXTRA, mProductParcelable);
        }

    }

}
