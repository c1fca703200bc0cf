/*
 * Lists a customer's orders, lets the user reload them for a typed number of months, and opens a
 * tapped order in OrderActivity_. The first list arrives through create and is drawn when the
 * views are ready. Later loads go through OrdersManager, which answers via the
 * OrdersUpdateListener callbacks; the fragment registers for these in onStart and unregisters in
 * onStop. Each request first shows the progress controller, and each callback hides it again
 * before it switches between the list and the empty-list panel or shows an error.
 */
package de.prinorel.android.presentation.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

import de.prinorel.android.application.businessobject.immutable.account.OrderImpl;
import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.account.OrdersList;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.account.OrdersListRecyclerViewAdapter;
import de.prinorel.android.presentation.activity.MainActivity_;
import de.prinorel.android.presentation.activity.OrderActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.provider.TextProvider;
import de.prinorel.android.presentation.utils.RecyclerItemClickListener;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * This fragment is responsible for showing the order(s) list.
 */
@EFragment(R.layout.fragment_orders_list)
public class OrdersListFragment extends AbstractFragment implements OrdersManager.OrdersUpdateListener, TextView.OnEditorActionListener {

    /**
     * Initial list set only by create; a null or empty list makes initViews show the empty panel
     * instead of the RecyclerView.
     */
    OrdersList mOrdersList;

    @Inject
    OrdersManager mOrdersListManager;

    @Inject
    ProgressController mProgressController;

    @Inject
    ErrorController mErrorController;

    @Inject
    Bus mBus;

    @Inject
    CartServiceManager mCartServiceManager;

    @Inject
    TextProvider mTextProvider;

    /**
     * These views are looked up by hand in initViews from mRootView rather than bound by
     * annotation.
     */
    private RecyclerView mRecyclerView;

    private OrdersListRecyclerViewAdapter mAdapter;

    /**
     * Kept so that the previous touch listener can be removed whenever the adapter is rebuilt;
     * without that, each refresh would add another listener and one tap would request the order
     * several times.
     */
    private RecyclerView.OnItemTouchListener mItemClickListener;

    private RelativeLayout mEmptyOrdersList;

    private AppCompatEditText mPeriodInMonth;

    @ViewById(R.id.orders_list_rootView)
    FrameLayout mRootView;

    @Override
    @TargetApi(19)
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, in reverse order.
        mBus.register(this);
        mOrdersListManager.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mOrdersListManager.unregisterListener(this);
        mBus.unregister(this);
    }

    @NonNull
    public static OrdersListFragment create(@NonNull OrdersList orderListResponseDto) {
        // The list is stored in a plain field, not passed as a fragment argument, so it exists
        // only on this instance.
        OrdersListFragment ordersListFragment = OrdersListFragment_.builder().build();
        ordersListFragment.mOrdersList = orderListResponseDto;
        return ordersListFragment;
    }

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    public final void init() {
        setHasOptionsMenu(true);
        initViews();
        setLogo(R.drawable.logo);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case R.id.menu_action_recycler:
                // Closes the current activity, then asks the cart manager to show the refreshed
                // cart; returning true marks the item as handled.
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
        // The shared option menu is inflated first, and then the wish-list and recycler items are
        // forced visible.
        menu.findItem(R.id.menu_action_wish_list).setVisible(true);
        menu.findItem(R.id.menu_action_recycler).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initViews() {
        // Every view lookup depends on mRootView; when it is null, no view is set up.
        if (mRootView != null) {
            mEmptyOrdersList = (RelativeLayout) mRootView.findViewById(R.id.fragment_orders_list_empty_list);
            mPeriodInMonth = (AppCompatEditText) mRootView.findViewById(R.id.fragment_orders_list_period_in_month);
            mPeriodInMonth.setText(mOrdersListManager.getDefaultPeriodInMonth());
            mPeriodInMonth.setOnEditorActionListener(this);

            mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.orders_list_recyclerView);

            // Any exception while reading or binding the initial list, for example getOrderHead
            // returning null, is logged and handled as an empty list.
            try {
                if (mOrdersList != null && mOrdersList.getOrderHead().size() > 0) {
                    mEmptyOrdersList.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    initOrdersListAdapter(mOrdersList);
                } else {
                    setEmptyOrdersList();
                }
            } catch (Exception e) {
                Timber.e("Orders list response error", e);
                setEmptyOrdersList();
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean result = false;

        // A null key event (a soft-keyboard action) or the ACTION_DOWN of a hardware key is
        // handled, so the matching ACTION_UP doesn't trigger a second reload; focus reset and
        // keyboard hiding apply to any action id.
        if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            resetFocus();

            hideKeyboard();

            // Only Enter (IME_NULL) or Done starts a reload. Empty text consumes the event without
            // a request, so no progress indicator is shown that no callback would hide.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(mPeriodInMonth.getText().toString())) {
                    mProgressController.showProgress();
                    mOrdersListManager.refreshOrdersListDefault(mPeriodInMonth.getText().toString());
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Wires the continue-shopping button each time the empty panel is shown; a tap closes this
     * activity and opens MainActivity_ on the start tab.
     */
    private void setEmptyOrdersList() {

        Button mContinueShopping = (Button) mRootView.findViewById(R.id.fragment_orders_list_continue_shopping_button);
        mContinueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                MainActivity_.intent(getContext()).mTabByTitleToDisplay(R.string.title_tab_start).start();
            }
        });

        mEmptyOrdersList.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * A new layout manager and adapter are built for every list that arrives, instead of updating
     * the existing adapter.
     */
    private void initOrdersListAdapter(@NonNull OrdersList orderHeadList) {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new OrdersListRecyclerViewAdapter(getContext(), orderHeadList.getOrderHead());
        mRecyclerView.setAdapter(mAdapter);

        if (mItemClickListener != null) {
            mRecyclerView.removeOnItemTouchListener(mItemClickListener);
        }
        mItemClickListener = new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            @TargetApi(21)
            public void onItemClick(Context context, View view, int position, RecyclerView.ViewHolder viewHolder) {
                // Items without an order id are ignored. Otherwise the progress indicator is shown
                // and requestOrder is answered by onOrderLoaded or onOrderLoadError.
                if (!TextUtils.isEmpty(mAdapter.getItem(position).getOrderId())) {
                    mProgressController.showProgress();
                    mOrdersListManager.requestOrder(mAdapter.getItem(position).getOrderId());
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(mItemClickListener);
    }

    @Override
    public void onOrderLoaded(@NonNull Order orderDto) {
        mProgressController.hideProgress();
        Intent orderIntent = new Intent(getContext(), OrderActivity_.class);
        // The order must be an OrderImpl, because it is cast to that class before Parcels wraps it
        // for the intent extra.
        orderIntent.putExtra(getString(R.string.parcel_order), Parcels.wrap((OrderImpl) orderDto));
        getActivity().startActivity(orderIntent);
    }

    @Override
    public void onOrdersListUpdated() {
        mProgressController.hideProgress();
        // Reads the manager's current list rather than receiving one, then applies the same
        // non-empty and empty split as initViews.
        OrdersList ordersList = mOrdersListManager.getOrdersList();
        if (ordersList.getOrderHead().size() > 0) {
            mEmptyOrdersList.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            initOrdersListAdapter(ordersList);
        } else {
            setEmptyOrdersList();
        }
    }

    @Override
    public void onOrdersListLoadError(@Nullable String message) {
        mProgressController.hideProgress();
        // The progress indicator is always hidden, but an error is shown only for a non-null
        // message; a null message leaves the previous list on screen with no feedback.
        if (message != null) {
            mErrorController.showError(this, message, 0);
        }
    }

    @Override
    public void onOrderLoadError(@Nullable String message) {
        // Same handling as for list errors, applied to a failed single-order request.
        mProgressController.hideProgress();

        if (message != null) {
            mErrorController.showError(this, message, 0);
        }
    }

}
