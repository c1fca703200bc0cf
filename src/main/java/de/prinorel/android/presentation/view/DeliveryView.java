/*
 * A LinearLayout shows a delivery option's title, name, extra information and formatted prices,
 * inflated from view_checkout_order_type_delivery. The two setCheckoutDetailsType overloads read
 * the same fields from a DeliveryType or a CheckoutDetailsType; they differ only in which getter
 * supplies the extra information. Each text view is hidden when its value is null or empty. The
 * edit button reports to the hosting Context when that Context implements
 * OnDataUpdateRequestedListener, and is hidden at init otherwise.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.DeliveryType;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;

public class DeliveryView extends LinearLayout {

    private TextView mDeliveryTitleTextView;
    private TextView mDeliverySubHeaderTextView;
    private TextView mDeliveryAdditionalInformationTextView;
    private TextView mDeliveryPricesTextView;

    public DeliveryView(Context context) {
        this(context, null);
    }

    public DeliveryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCheckoutDetailsType(@NonNull DeliveryType checkoutDetailsType,
                                       @Nullable CharSequence title,
                                       boolean editable) {
        if (editable) {
            // editable set to true shows the button even when init hid it for lack of a listener;
            // the button then has no click listener.
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, this, R.id.view_checkout_order_type_delivery_title_edit_imageButton);
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_checkout_order_type_delivery_title_edit_imageButton);
        }
        updateTextView(mDeliveryTitleTextView, title);
        updateTextView(mDeliverySubHeaderTextView, checkoutDetailsType.getName());
        updateTextView(mDeliveryAdditionalInformationTextView, checkoutDetailsType.getDeliveryInformation());
        // Null prices give null text, which hides the price view.
        updateTextView(mDeliveryPricesTextView, preparePrices(checkoutDetailsType.getPrices(), getContext()));
    }

    public void setCheckoutDetailsType(@NonNull CheckoutDetailsType checkoutDetailsType,
                                       @Nullable CharSequence title,
                                       boolean editable) {
        if (editable) {
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, this, R.id.view_checkout_order_type_delivery_title_edit_imageButton);
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, this, R.id.view_checkout_order_type_delivery_title_edit_imageButton);
        }
        updateTextView(mDeliveryTitleTextView, title);
        updateTextView(mDeliverySubHeaderTextView, checkoutDetailsType.getName());
        // This overload takes the extra line from getAdditionalInformation, where the DeliveryType
        // overload uses getDeliveryInformation.
        updateTextView(mDeliveryAdditionalInformationTextView, checkoutDetailsType.getAdditionalInformation());
        updateTextView(mDeliveryPricesTextView, preparePrices(checkoutDetailsType.getPrices(), getContext()));
    }

    private void init() {
        // With this view as the root, the layout's children are attached to this LinearLayout, and
        // the returned view is this view itself.
        View addressView = LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_order_type_delivery, this);
        mDeliveryTitleTextView = (TextView) addressView.findViewById(R.id.view_checkout_order_type_delivery_title_textView);
        mDeliverySubHeaderTextView = (TextView) addressView.findViewById(R.id.view_checkout_order_type_delivery_subheader_textView);
        mDeliveryAdditionalInformationTextView = (TextView) addressView.findViewById(R.id.view_checkout_order_type_delivery_additional_information_textView);
        mDeliveryPricesTextView = (TextView) addressView.findViewById(R.id.view_checkout_order_type_delivery_prices_textView);
        ImageButton deliveryTitleEditButton = (ImageButton) addressView.findViewById(R.id.view_checkout_order_type_delivery_title_edit_imageButton);
        // Only the Context the view was created with is checked for the listener interface.
        if (getContext() instanceof CheckoutDetailsView.OnDataUpdateRequestedListener) {
            // The listener receives DeliveryView.class, which tells it which section asked for an
            // update.
            deliveryTitleEditButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CheckoutDetailsView.OnDataUpdateRequestedListener) getContext()).onDataUpdateRequested(DeliveryView.class);
                }
            });
        } else {
            deliveryTitleEditButton.setVisibility(GONE);
        }
    }

    /**
     * Shared by both overloads, so an empty value always hides its view rather than showing blank
     * text.
     */
    private static void updateTextView(@NonNull TextView view, @Nullable CharSequence content) {
        // TextUtils.isEmpty is true for both null and zero-length text.
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(content);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    private static CharSequence preparePrices(@Nullable List<? extends Price> prices, @NonNull Context context) {
        CharSequence result;
        if (prices == null) {
            result = null;
        } else {
            // Prices are formatted in the conrad_grey_dark color from the given context.
            result = PriceFormatHelper.createPriceWrapperText(
                    prices,
                    ContextCompat.getColor(context, R.color.conrad_grey_dark),
                    true
            );
        }
        return result;
    }
}
