/*
 * Shows an Order's addresses, reference, delivery, tracking link and payment type in one
 * non-scrolling RecyclerView. init injects mUrlMappingManager through the hosting
 * SimpleContentActivity's component and prepares the list; setOrderDetailsItem then builds an
 * AddressRecyclerAdapter of labelled addresses and a footer LinearLayout holding the other
 * sections. The footer is attached to the adapter before the adapter is set on the RecyclerView.
 * An edit button and the address container are shown or hidden by id to match the data.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.account.AddressImpl;
import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.account.DeliveryType;
import de.prinorel.android.application.businessobject.interfaces.account.Division;
import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.account.PaymentType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.SimpleContentActivity;
import de.prinorel.android.presentation.adapter.AddressRecyclerAdapter;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderDetailsView extends LinearLayout
{
    private static final String DELIVERY_CATEGORY_INSTORE_NAME = "category_instore";
    private TextView mAddressTitleTextView;
    private RecyclerView mRecyclerViewCheckoutOrderItems;
    /**
     * Package-visible so OrderDetailsView_MembersInjector can assign it; set during init, before
     * any tracking view is built.
     */
    @Inject
    UrlMappingManager mUrlMappingManager;

    public OrderDetailsView(final Context context)
    {
        this(context, null);
    }

    public OrderDetailsView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public int getId()
    {
        return super.getId();
    }

    public OrderDetailsView(final Context context, final AttributeSet attrs, @AttrRes final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderDetailsView(final Context context,
                            final AttributeSet attrs,
                            @AttrRes final int defStyleAttr,
                            @StyleRes final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOrderDetailsItem(@NonNull final Order checkoutDetailsItem, final boolean isEditable)
    {
        initViews(checkoutDetailsItem, isEditable);
    }

    private void init()
    {
        ((SimpleContentActivity) getContext()).getActivityComponent().getPresentationViewSubComponent().inject(this);
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_detail_items, this);
        mAddressTitleTextView = (TextView) findViewById(R.id.view_order_details_address_title_textView);
        mRecyclerViewCheckoutOrderItems = (RecyclerView) findViewById(R.id.view_order_details_address_recyclerView);

        // Vertical scrolling is turned off and auto-measure is on, so the list grows to its
        // content and the enclosing container does the scrolling.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);

        mRecyclerViewCheckoutOrderItems.setLayoutManager(layoutManager);
        mRecyclerViewCheckoutOrderItems.setHasFixedSize(true);
    }

    private void initViews(@NonNull final Order checkoutDetailsItem, final boolean isEditable)
    {
        if (isEditable)
        {
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, this, R.id.view_order_details_address_title_edit_imageButton);
        }
        else
        {
            ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_order_details_address_title_edit_imageButton);
        }

        final AddressRecyclerAdapter orderDetailsAdapter = createAdapter(checkoutDetailsItem);
        // The address section and its separator are looked up from getRootView, so ids anywhere in
        // the window's hierarchy are affected, not only this view's children.
        if (orderDetailsAdapter.getItemCount() > 0)
        {
            mAddressTitleTextView.setText(getContext().getString(R.string.view_addressee_title));
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE,
                                                 getRootView(),
                                                 R.id.view_order_details_address_container,
                                                 R.id.view_address_title_separator
                                                );
        }
        else
        {
            mAddressTitleTextView.setText(null);
            ViewUtils.changeViewVisibilitiesById(View.GONE,
                                                 getRootView(),
                                                 R.id.view_order_details_address_container,
                                                 R.id.view_address_title_separator
                                                );
        }
        // Footer sections are added in a fixed order: reference, delivery, tracking, payment.
        // Delivery, tracking and payment views are added only when their data is present.
        final LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                                             RecyclerView.LayoutParams.WRAP_CONTENT
        ));

        fillEditInfo(layout);
        fillDeliveryInfo(layout, checkoutDetailsItem, isEditable);
        fillTrackLinkView(layout, checkoutDetailsItem);
        fillPaymentInfo(layout, checkoutDetailsItem, isEditable);
        setAdapterFooter(orderDetailsAdapter, layout);

        mRecyclerViewCheckoutOrderItems.setAdapter(orderDetailsAdapter);
    }

    private void fillPaymentInfo(@NonNull final ViewGroup layout, @NonNull final Order order, final boolean isEditable)
    {
        if (order.getPaymentType() != null)
        {
            final PaymentView paymentView = new PaymentView(getContext());
            paymentView.setCheckoutDetailsType(order.getPaymentType(), isEditable);
            layout.addView(paymentView);
        }
    }

    private void fillTrackLinkView(@NonNull final ViewGroup layout, @NonNull final Order order)
    {
        // Only the first invoiced division is used; a null entry or an empty tracking link adds no
        // tracking view.
        if (order.getDivisionsInvoiced() != null && !order.getDivisionsInvoiced().isEmpty() && order.getDivisionsInvoiced().size() > 0)
        {
            final Division division = order.getDivisionsInvoiced().get(0);
            if (division != null && !TextUtils.isEmpty(division.getTrackingLink()))
            {
                final TrackingView trackingView = new TrackingView(getContext());
                trackingView.setLink(division.getTrackingLink());
                trackingView.setUrlMappingManager(mUrlMappingManager);
                layout.addView(trackingView);
            }
        }
    }

    private void fillDeliveryInfo(@NonNull final ViewGroup layout, @NonNull final Order order, final boolean isEditable)
    {
        final DeliveryType deliveryType = order.getDeliveryType();
        final String deliveryTypeString;

        // The title depends only on the delivery type code "category_instore". It is computed even
        // when deliveryType is null, but then no view is added.
        if (deliveryType != null && DELIVERY_CATEGORY_INSTORE_NAME.equals(deliveryType.getCode()))
        {
            deliveryTypeString = getResources().getString(R.string.view_delivery_title_order_type);
        }
        else
        {
            deliveryTypeString = getResources().getString(R.string.view_delivery_title_delivery);
        }

        if (deliveryType != null)
        {
            final DeliveryView deliveryView = new DeliveryView(getContext());
            deliveryView.setCheckoutDetailsType(deliveryType, deliveryTypeString, isEditable);
            layout.addView(deliveryView);
        }

    }

    private void fillEditInfo(@NonNull final ViewGroup layout)
    {
        final ReferenceView orderReferenceView = new ReferenceView(getContext());
        layout.addView(orderReferenceView);
    }

    /**
     * The list holds at most two entries: billing if present, then either the shipping address,
     * or, when there is no shipping address, a payment type name and isB2B() is false, an
     * AddressImpl whose only set field is the payment type name as first name, labelled as
     * shipping address.
     */
    private AddressRecyclerAdapter createAdapter(@NonNull final Order orderDetails)
    {
        final AddressRecyclerAdapter adapter = new AddressRecyclerAdapter();
        final Address billingAddressee = orderDetails.getBillingAddress();
        final Address shippingAddressee = orderDetails.getShippingAddress();
        final PaymentType paymentType = orderDetails.getPaymentType();
        final AddressImpl payPalAddressee = new AddressImpl();

        final List<Pair<String, ? extends Address>> addressList = new ArrayList<>(2);

        if (billingAddressee != null)
        {
            addressList.add(Pair.create(getContext().getString(R.string.view_addressee_billing_address), billingAddressee));
        }

        if (shippingAddressee != null)
        {
            addressList.add(Pair.create(getContext().getString(R.string.view_addressee_shipping_address), shippingAddressee));
        }

        if (paymentType != null && paymentType.getName() != null && shippingAddressee == null && !orderDetails.isB2B())
        {
            payPalAddressee.setFirstName(paymentType.getName());
            addressList.add(Pair.create(getContext().getString(R.string.view_addressee_shipping_address), payPalAddressee));
        }

        adapter.setItemList(addressList);

        return adapter;
    }

    private void setAdapterFooter(@NonNull final AddressRecyclerAdapter adapter, @NonNull final View layout)
    {
        // getDimension returns a float in pixels; the cast truncates it for setPadding.
        final int footerBottomPadding = (int) getContext().getResources().getDimension(R.dimen.indent_l);
        layout.setPadding(0, 0, 0, footerBottomPadding);

        adapter.setFooterView(layout);
    }
}
