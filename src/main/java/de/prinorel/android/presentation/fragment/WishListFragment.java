/*
 * Shows one wish list as a recycler list with an article count, or an empty state with a button
 * back to the start tab. initViews renders mWishList, which the single-list create method sets.
 * Row actions go out as requests to WishListManager or CartServiceManager while progress is shown.
 * The answers come back through the WishListUpdateListener methods and an Otto
 * CartEntryServiceEvent; each hides progress and then refreshes the list or count, or shows an
 * error. Listener and bus registration are tied to onStart and onStop.
 */
package de.prinorel.android.presentation.fragment;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.account.WishList;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.event.CartEntryServiceEvent;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.account.WishListRecyclerViewAdapter;
import de.prinorel.android.presentation.activity.MainActivity_;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.transport.ConradException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

/**
 * The Wishlist fragment will update view with the received response from the server.
 */

@SuppressFBWarnings(justification = "We need this fields for supporting validation framework", value = {"URF_UNREAD_FIELD", "DLS_DEAD_LOCAL_STORE"})
@EFragment(R.layout.fragment_wish_list)
public class WishListFragment extends AbstractFragment implements WishListManager.WishListUpdateListener {

    @ViewById(R.id.wish_list_rootView)
    FrameLayout mRootView;

    @Inject
    CartServiceManager mCartServiceManager;

    @Inject
    CartServiceManager mCartService;

    @Inject
    ProgressController mProgressController;

    @Inject
    Bus mBus;

    @Inject
    ErrorController mErrorController;

    @Inject
    WishListManager mWishListManager;

    @Inject
    TextProvider mTextProvider;

    // These two fields are assigned directly by the create methods and are not passed as fragment
    // arguments.
    List<? extends WishList> mWishListCollection;

    WishList mWishList;

    private WishListRecyclerViewAdapter mAdapter;

    private RecyclerView mRecyclerView;

    private PresentationPreferences_ mPreferences;

    private RelativeLayout mEmptyWishList;

    TextView mWishCountTextView;

    // Row index remembered by onDeleteClick and used by onWishListDeleteItemCompleted. Only one
    // pending delete is tracked, so a second tap before completion overwrites it.
    private int mDeleteProductPosition;

    @TargetApi(19)
    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop means bus events and wish list updates are
        // delivered only while the fragment is started.
        mBus.register(this);
        mWishListManager.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        mWishListManager.unregisterListener(this);
        mBus.unregister(this);
    }

    // Built through WishListFragment_'s builder, then given the list to render once its views
    // exist.
    public static WishListFragment create(@NonNull final WishList wishList) {
        final WishListFragment fragment = WishListFragment_.builder().build();

        fragment.mWishList = wishList;

        return fragment;
    }

    public static WishListFragment create(@NonNull final List<? extends WishList> wishLists) {
        final WishListFragment fragment = WishListFragment_.builder().build();

        fragment.mWishListCollection = wishLists;

        return fragment;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onReceiveCartEntryApplicationEvent(@NonNull final CartEntryServiceEvent event) {
        // Progress is hidden at once. The UI work is posted through getStateHandler and runs
        // later.
        mProgressController.hideProgress();
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                // Success needs both no trace error and a non-null cart entry. Any other case
                // falls through to showing the trace's error, if one exists.
                if (!event.hasTraceError() && event.cartEntry != null) {
                    final Spannable text = SpannableStringBuilder.valueOf(getString(R.string.fragment_product_detail_message_product_in_cart));
                    // The span covers the whole text, from 0 to text.length(), in white. The
                    // inclusive flags make text inserted at either end take the color too.
                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), android.R.color.white)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    final Snackbar snackbar = Snackbar.make(mRootView, text, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.fragment_product_detail_text_go_to_cart, new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getActivity().finish();
                            mCartServiceManager.showRefreshedCart(getActivity());
                        }
                    });
                    snackbar.setActionTextColor(ContextCompat.getColor(WishListFragment.this.getContext(), R.color.conrad_cyan));
                    snackbar.show();
                } else {
                    final ConradException exception = event.trace.getError();
                    if (exception != null) {
                        mErrorController.showError(WishListFragment.this, exception);
                    }
                }
            }
        });
    }

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    public final void init() {
        setHasOptionsMenu(true);
        // setLegalText reads these preferences, so they must be created before initViews builds
        // the adapter.
        mPreferences = new PresentationPreferences_(ConradApplication.getAppContext());

        initViews();

        setLogo(R.drawable.logo);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean result;
        // The recycler item finishes this activity and opens the refreshed cart; any other item is
        // handled by the superclass.
        switch (item.getItemId()) {
            case R.id.menu_action_recycler:
                getActivity().finish();
                mCartServiceManager.showRefreshedCart(getActivity());
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.option_menu, menu);
        // Reuses the shared option menu. It hides the wish list entry and shows the recycler entry
        // that onOptionsItemSelected handles.
        menu.findItem(R.id.menu_action_wish_list).setVisible(false);
        menu.findItem(R.id.menu_action_recycler).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initViews() {
        // Without the root view, nothing is looked up and all view fields stay null.
        if (mRootView != null) {
            TextView mHeaderTextView = (TextView) mRootView.findViewById(R.id.fragment_wish_list_header_title);
            mEmptyWishList = (RelativeLayout) mRootView.findViewById(R.id.fragment_wish_list_empty_list);
            mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
            mWishCountTextView = (TextView) mRootView.findViewById(R.id.fragment_wish_list_wish_count);

            mHeaderTextView.setText(getContext().getString(R.string.menu_action_wish_list));
            // Any exception while reading the wish list is logged and shown as an empty list.
            try {
                // A missing wish list and an empty entry list both lead to the empty state.
                if (mWishList != null && mWishList.getCartEntries().size() > 0) {
                    mEmptyWishList.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    initWishListAdapter(mWishList);
                } else {
                    setEmptyWishList();
                }
            } catch (Exception e) {
                Timber.e(e, "Wish list response error");
                setEmptyWishList();
            }
        }
    }

    private void setEmptyWishList() {
        Button mContinueShopping = (Button) mRootView.findViewById(R.id.fragment_wish_list_continue_shopping_button);
        mContinueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getActivity().finish();
                MainActivity_.intent(getContext()).mTabByTitleToDisplay(R.string.title_tab_start).start();
            }
        });
        // The count view is hidden and its text reset to zero articles.
        mWishCountTextView.setVisibility(View.GONE);
        mWishCountTextView.setText(getString(R.string.article, 0));
        mEmptyWishList.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initWishListAdapter(@NonNull final WishList wishList) {
        // Each call builds a new layout manager and adapter, so onWishListUpdated replaces the
        // whole list, including the adapter's click listener.
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new WishListRecyclerViewAdapter(getContext(), wishList.getCartEntries());

        // setLegalText writes into mAdapter, so it must run after the adapter is created.
        setLegalText(wishList);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnInterestedClickedListener(new WishListRecyclerViewAdapter.OnInterestedClickedListener() {
            @Override
            public void onDeleteClick(final int position) {
                mProgressController.showProgress();
                // The list id and the row's entry id identify the item to delete. The row itself
                // is removed only when onWishListDeleteItemCompleted arrives.
                mWishListManager.requestWishListDeleteItem(wishList.getId(), mAdapter.getItem(position).getId());
                mDeleteProductPosition = position;
            }

            @Override
            public void onAddClick(final int position) {
                mProgressController.showProgress();

                // The row's product number, quantity and warranty choice are copied into the cart
                // request.
                mCartService.addCartEntry(mAdapter.getItem(position).getProductNumber(), mAdapter.getItem(position).getQuantity(), "", mAdapter.getItem(position).isExtendedWarrantyChosen(), "");
            }

            @Override
            public void onUpdatePriceCount(final String cartId, final String priceCount) {
                resetFocus();
                hideKeyboard();
                mProgressController.showProgress();
                mWishListManager.requestWishListUpdateItem(wishList.getId(), cartId, priceCount);
            }

            @Override
            public void onPDPClick(final int position) {
                ProductDetailActivity_.intent(getContext()).mProductNumber(mAdapter.getItem(position).getProductNumber()).start();
            }
        });

        mWishCountTextView.setVisibility(View.VISIBLE);
        mWishCountTextView.setText(getString(R.string.article, setWishListCount()));
    }

    private void setLegalText(@NonNull final WishList wishList) {
        final CharSequence legislativeText;
        // The online notes apply only when the list has no store id and the default price mode is
        // 0; a store id or any other mode picks the mega store notes. For example, a null store
        // id, mode 0 and isB2b true give b2b_online_cart_legal_notes.
        if (wishList.getStoreId() == null && mPreferences.defaultPriceMode().get().intValue() == 0) {
            if (wishList.isB2b()) {
                legislativeText = ConradApplication.getAppContext().getString(R.string.b2b_online_cart_legal_notes);
            } else {
                legislativeText = ConradApplication.getAppContext().getString(R.string.b2c_online_cart_legal_notes);
            }
        } else {
            if (wishList.isB2b()) {
                legislativeText = ConradApplication.getAppContext().getString(R.string.b2b_mega_store_cart_legal_notes);
            } else {
                legislativeText = ConradApplication.getAppContext().getString(R.string.b2c_mega_store_cart_legal_notes);
            }
        }
        // The shipping text is chosen by the same B2B flag, passed as the key b2b or b2c.
        final CharSequence shippingText = mTextProvider.getPriceShippingText(wishList.isB2b() ? "b2b" : "b2c");
        mAdapter.setPriceLegislativeText(legislativeText);
        mAdapter.setPriceShippingText(shippingText);
    }

    @Override
    public void onWishListUpdated() {
        mProgressController.hideProgress();
        // The list is made visible only when it has entries, but the adapter is rebuilt either
        // way. An emptied list keeps whatever visibility it had before.
        if (mWishListManager.getWishList().getCartEntries().size() > 0) {
            mEmptyWishList.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        initWishListAdapter(mWishListManager.getWishList());
    }

    @Override
    public void onWishListCollectionUpdated() {
        mProgressController.hideProgress();
        setUpdateWishListCount();
    }

    @Override
    public void onWishListAddItemCompleted() {

    }

    @Override
    public void onWishListUpdateItemCompleted() {
        mProgressController.hideProgress();
        setUpdateWishListCount();
    }

    @Override
    public void onWishListDeleteItemCompleted() {
        // Removes the row remembered in onDeleteClick before recounting, so a count of zero
        // switches to the empty state.
        mAdapter.removeItem(mDeleteProductPosition);
        mProgressController.hideProgress();
        setUpdateWishListCount();
    }

    private void setUpdateWishListCount() {
        // With no adapter, for example when the list was empty at start, the count is 0 and the
        // empty state is shown.
        int count = mAdapter != null ? mAdapter.getItemCount() : 0;
        if (count == 0) {
            setEmptyWishList();
        } else {
            mWishCountTextView.setVisibility(View.VISIBLE);
            mWishCountTextView.setText(getString(R.string.article, setWishListCount()));
        }
    }

    // Returns the total quantity of all entries, not the number of rows. For example, entries with
    // quantities 2 and 3 give 5, which is shown as the article count.
    private int setWishListCount() {
        int quantity = 0;
        if (mAdapter.getItemCount() != 0) {
            for (final CartEntry cartEntry : mAdapter.getModels()) {
                quantity += cartEntry.getQuantity();
            }
        }
        return quantity;
    }

    @Override
    public void onWishListLoadError(@Nullable final String errorText) {
        mProgressController.hideProgress();
        // A null error text only hides progress. Otherwise the text is shown with 0 as the last
        // argument.
        if (errorText != null) {
            mErrorController.showError(this, errorText, 0);
        }
    }
}
