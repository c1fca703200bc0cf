/*
 * Shows a checkout summary: a list of addressee entries followed by a footer that stacks
 * reference, delivery and payment views. init does three things. It injects dependencies through
 * the hosting activity, wires the title edit button to the context when the context implements
 * OnDataUpdateRequestedListener, and sets up a recycler that never scrolls itself. Each
 * setCheckoutDetailsItem call builds a new adapter and footer from the given item and replaces the
 * recycler's adapter, so nothing carries over from earlier calls.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.interfaces.content.CheckoutDetailsItem;
import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;
import de.prinorel.android.application.businessobject.interfaces.order.ReferenceDetails;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.adapter.AddresseeRecyclerAdapter;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckoutDetailsView extends LinearLayout {


	/**
	 * When the delivery category has this code, the category is shown with order-type wording,
	 * ahead of any delivery type.
	 */
	private static final String DELIVERY_CATEGORY_INSTORE_NAME = "category_instore";

	@Override
	public int getId() {

		return super.getId();
	}

	private TextView mAddressTitleTextView;

	private RecyclerView mRecyclerViewCheckoutOrderItems;


	public CheckoutDetailsView(final Context context) {

		this(context, null);
	}

	public CheckoutDetailsView(final Context context, final AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public CheckoutDetailsView(final Context context, final AttributeSet attrs, final int defStyle) {

		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CheckoutDetailsView(final Context context, final AttributeSet attrs, final int defStyleAttr,
							   final int defStyleRes) {

		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public void setCheckoutDetailsItem(@NonNull final CheckoutDetailsItem checkoutDetailsItem, final boolean isEditable) {

		initViews(checkoutDetailsItem, isEditable);
	}

	/**
	 * The context must be an AbstractFragmentActivity, because injection goes through its activity
	 * component. Any other context throws ClassCastException while the view is being constructed.
	 */
	private void init() {

		((AbstractFragmentActivity) getContext())
				.getActivityComponent().getPresentationViewSubComponent().inject(this);

		// Because this view is passed as the root, the layout's contents are attached to it.
		LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_detail_items, this);

		mAddressTitleTextView = (TextView)findViewById(R.id.view_checkout_details_address_title_textView);
		ImageButton addressTitleEditImageButton = (ImageButton)findViewById(R.id.view_checkout_details_address_title_edit_imageButton);

		// A click listener is only set when the hosting context implements
		// OnDataUpdateRequestedListener; otherwise the button is hidden here. initViews later sets
		// its visibility again from isEditable, so it can become visible without a listener.
		if(getContext() instanceof OnDataUpdateRequestedListener){
			addressTitleEditImageButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					((OnDataUpdateRequestedListener)getContext()).onDataUpdateRequested(CheckoutDetailsView.class);
				}
			});
		} else {
			addressTitleEditImageButton.setVisibility(GONE);
		}

		
		mRecyclerViewCheckoutOrderItems = (RecyclerView)findViewById(R.id.view_checkout_details_address_recyclerViewCheckoutDetailItems);

		// With vertical scrolling disabled and auto-measure enabled, the recycler measures itself
		// tall enough to hold all its rows. Scrolling is then left to an enclosing container.
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext())
		{
			@Override
			public boolean canScrollVertically() {

				return false;
			}
		};
		linearLayoutManager.setAutoMeasureEnabled(true);

		mRecyclerViewCheckoutOrderItems.setLayoutManager(linearLayoutManager);
		mRecyclerViewCheckoutOrderItems.setHasFixedSize(true);
	}

	private void initViews(@NonNull CheckoutDetailsItem checkoutDetailsItem, boolean isEditable) {

		// show or hide edit button
		if (isEditable) {
			// Only visibility changes here; whether a click does anything was decided in init.
			ViewUtils.changeViewVisibilitiesById(VISIBLE, this, R.id.view_checkout_details_address_title_edit_imageButton);
		} else {
			ViewUtils.changeViewVisibilitiesById(GONE, this, R.id.view_checkout_details_address_title_edit_imageButton);
		}

		// create addressee adapter
		final AddresseeRecyclerAdapter addresseeRecyclerAdapter = createAdapter(checkoutDetailsItem);

		// show separator and title when needed
		if (addresseeRecyclerAdapter.getItemCount() > 0) {
			// The title text is set only when at least one addressee entry exists.
			mAddressTitleTextView.setText(getContext().getString(R.string.view_addressee_title));
			// These lookups start from the window's root view, not from this view, so the
			// container and separator may sit outside this view.
			ViewUtils.changeViewVisibilitiesById(VISIBLE, this.getRootView(),
					R.id.view_checkout_details_address_container,
					R.id.view_addressee_title_separator);
		} else {
			// With no addressees, the title is cleared and the container and separator are hidden
			// together.
			mAddressTitleTextView.setText(null);
			ViewUtils.changeViewVisibilitiesById(GONE, this.getRootView(),
					R.id.view_checkout_details_address_container,
					R.id.view_addressee_title_separator);
		}

		// create "footer"
		final LinearLayout footerLayout = new LinearLayout(getContext());
		// The footer uses RecyclerView.LayoutParams because the adapter adds it as a row of the
		// recycler.
		footerLayout.setOrientation(LinearLayout.VERTICAL);
		footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Footer order is reference, then delivery, then payment. Each part is added only when its
		// data is present.
		if (checkoutDetailsItem.getReferenceDetails() != null) {
			fillEditInfo(footerLayout, checkoutDetailsItem.getReferenceDetails());
		}
		fillDeliveryInfo(footerLayout, checkoutDetailsItem, isEditable);
		fillPaymentInfo(footerLayout, checkoutDetailsItem, isEditable);
		// The footer is given to the adapter before the adapter is attached to the recycler.
		setAdapterFooter(addresseeRecyclerAdapter, footerLayout);
		mRecyclerViewCheckoutOrderItems.setAdapter(addresseeRecyclerAdapter);
	}

	private void fillPaymentInfo(@NonNull final ViewGroup viewGroup,
								 @NonNull final CheckoutDetailsItem checkoutDetailsItem, final boolean isEditable) {

		// With no payment type, the footer simply has no payment part.
		if (checkoutDetailsItem.getPaymentType() != null) {
			final PaymentView paymentView = new PaymentView(getContext());
			paymentView.setCheckoutDetailsType(checkoutDetailsItem.getPaymentType(), isEditable);
			viewGroup.addView(paymentView);
		}
	}

	private void fillDeliveryInfo(@NonNull final ViewGroup viewGroup,
								  @NonNull final CheckoutDetailsItem checkoutDetailsItem, final boolean isEditable) {

		// For example, a category with code category_instore is shown with the order-type title
		// even if a delivery type exists. A category with another code plus a delivery type shows
		// the delivery type with the delivery title. If there is neither an in-store category nor
		// a delivery type, no delivery view is added.
		CheckoutDetailsType checkoutType = null;
		final String deliveryTitle;
		final CheckoutDetailsType deliveryCategory = checkoutDetailsItem.getDeliveryCategory();
		final CheckoutDetailsType deliveryType = checkoutDetailsItem.getDeliveryType();

		// an in-store delivery category takes precedence over the delivery type
		if (deliveryCategory != null && DELIVERY_CATEGORY_INSTORE_NAME.equals(deliveryCategory.getCode())) {
			checkoutType = deliveryCategory;
			deliveryTitle = getResources().getString(R.string.view_delivery_title_order_type);
		} else if (deliveryType != null) {
			checkoutType = deliveryType;
			deliveryTitle = getResources().getString(R.string.view_delivery_title_delivery);
		} else {
			deliveryTitle = null;
		}

		if (checkoutType != null) {
			final DeliveryView deliveryView = new DeliveryView(getContext());
			deliveryView.setCheckoutDetailsType(checkoutType, deliveryTitle, isEditable);
			viewGroup.addView(deliveryView);
		}
	}

	/**
	 * The label, a localized reference text, the maximum length and the current value are passed
	 * to the ReferenceView in that order.
	 */
	private void fillEditInfo(@NonNull final ViewGroup parent, @NonNull final ReferenceDetails referenceDetails) {

		final ReferenceView referenceView = new ReferenceView(getContext());
		referenceView.setContent(
				referenceDetails.getLabel(),
				getContext().getString(R.string.reference),
				referenceDetails.getMaxLength(),
				referenceDetails.getValue());
		parent.addView(referenceView);
	}

	private AddresseeRecyclerAdapter createAdapter(@NonNull final CheckoutDetailsItem checkoutDetailsItem) {

		final AddresseeRecyclerAdapter addresseeRecyclerAdapter = new AddresseeRecyclerAdapter();

		final Addressee billingAddressee = checkoutDetailsItem.getBillingAddress();
		final Addressee shippingAddressee = checkoutDetailsItem.getShippingAddress();
		final CheckoutDetailsType deliveryCategory = checkoutDetailsItem.getDeliveryCategory();
		final AddresseeImpl deliveryAddressee = new AddresseeImpl();

		// Capacity 2 matches the most entries this method can add. The delivery-category entry
		// requires the shipping address to be absent, so there are at most two: billing, plus
		// either shipping or the delivery-category entry.
		final List<Pair<String, ? extends Addressee>> addresseeItems = new ArrayList<>(2);
		if (billingAddressee != null) {
			addresseeItems.add(Pair.create(getContext().getString(R.string.view_addressee_billing_address), billingAddressee));
		}
		if (shippingAddressee != null) {
			addresseeItems.add(Pair.create(getContext().getString(R.string.view_addressee_shipping_address), shippingAddressee));
		}
		// An extra entry is added only when there is no shipping address, the category has a name
		// and it is not B2B. The category name goes into the first name of an otherwise empty
		// AddresseeImpl, listed under the shipping-address label.
		if (null != deliveryCategory
				&& null != deliveryCategory.getName() && null == shippingAddressee && !deliveryCategory.isB2B()) {
			deliveryAddressee.setFirstName(deliveryCategory.getName());
			addresseeItems.add(Pair.create(getContext().getString(R.string.view_addressee_shipping_address), deliveryAddressee));
		}
		addresseeRecyclerAdapter.setItemList(addresseeItems);

		return addresseeRecyclerAdapter;
	}

	private void setAdapterFooter(@NonNull final AddresseeRecyclerAdapter adapter, @NonNull final View view) {

		final int paddingLeft = 0;
		final int paddingTop = 0;
		final int paddingRight = 0;
		// getDimension returns pixels for the current screen density, and the value is truncated
		// to an int. Only the bottom edge gets padding.
		final int paddingBottom = (int) getContext().getResources().getDimension(R.dimen.indent_l);
		view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		adapter.setFooterView(view);
	}

	/**
	 * Implemented by the hosting context to react to edit requests. onDataUpdateRequested receives
	 * the class of the view whose edit button was pressed.
	 */
	public interface OnDataUpdateRequestedListener {

		void onDataUpdateRequested(final Class detailsViewClass);

		void onDataReferenceUpdate(final String referenceString);
	}
}
