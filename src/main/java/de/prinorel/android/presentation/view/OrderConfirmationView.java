/*
 * Shows an order confirmation: it inflates its own layout, looks up the child views once, and
 * setOrderConfirmationItem fills them from an OrderConfirmationItem. Checkout details are
 * delegated to a CheckoutDetailsView, and the title, order number and client number are set as
 * given. The email text and a combined store-availability text go through StringUtils.fromHtml
 * before display. The store line is hidden when all its parts are empty.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.content.OrderConfirmationItemImpl;
import de.prinorel.android.application.businessobject.interfaces.content.OrderConfirmationItem;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;

public class OrderConfirmationView extends LinearLayout
{
    private FontFitTextView mOrderConfirmationOrderNumberTextView;
    private FontFitTextView mCilentNumber;
    private TextView mEmailInfo;
    private TextView mStoreInfo;
    private CheckoutDetailsView mCheckoutDetailsView;
    private TextView mTitle;

    public OrderConfirmationView(final Context context)
    {
        this(context, null);
    }

    public OrderConfirmationView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public OrderConfirmationView(final Context context, final AttributeSet attrs, @AttrRes final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderConfirmationView(final Context context,
                                 final AttributeSet attrs,
                                 @AttrRes final int defStyleAttr,
                                 @StyleRes final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOrderConfirmationItem(@NonNull final OrderConfirmationItem orderConfirmationItem)
    {
        initViews(orderConfirmationItem);
    }

    /**
     * Runs from the constructors, so every field is bound before setOrderConfirmationItem can be
     * called.
     */
    private void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_confirmation, this);
        mCheckoutDetailsView = (CheckoutDetailsView) findViewById(R.id.view_order_confirmation_checkout_details_view);
        mTitle = (TextView) findViewById(R.id.view_order_confirmation_title);
        mOrderConfirmationOrderNumberTextView = (FontFitTextView) findViewById(
                R.id.view_order_confirmation_order_number_description_textView
                                                                              );
        mCilentNumber = (FontFitTextView) findViewById(R.id.view_order_confirmation_client_number_description_textView);
        mEmailInfo = (TextView) findViewById(R.id.view_order_confirmation_email_info);
        mStoreInfo = (TextView) findViewById(R.id.view_order_confirmation_store_info);
    }

    private void initViews(@NonNull final OrderConfirmationItem orderConfirmationItem)
    {
        // Only OrderConfirmationItemImpl instances are rendered; any other implementation leaves
        // every child view as it was.
        if (orderConfirmationItem instanceof OrderConfirmationItemImpl)
        {
            mCheckoutDetailsView.setCheckoutDetailsItem(orderConfirmationItem, false);
            setTitle(orderConfirmationItem.getTitle());
            setOrderNumber(orderConfirmationItem.getOrderId());
            setClientNumber(orderConfirmationItem.getCustomerSAPId());
            setEmailInfo(orderConfirmationItem.getEmailInfo());

            // Each of the three availability texts falls back to "" when empty, so the
            // concatenation never contains the text "null".
            String inStoreInfoAllAvailable = "";
            if (!TextUtils.isEmpty(orderConfirmationItem.getInStoreAvailableAllInfo()))
            {
                inStoreInfoAllAvailable = orderConfirmationItem.getInStoreAvailableAllInfo();

                if (orderConfirmationItem.getStore() != null && !TextUtils.isEmpty(orderConfirmationItem.getStore().getName()))
                {
                    // The first "{0}" placeholder and every later one are replaced by the store
                    // name, e.g. "Ready at {0}" with store "Central" gives "Ready at Central";
                    // with no store or a blank name the placeholder stays.
                    inStoreInfoAllAvailable = inStoreInfoAllAvailable.replace("{0}", orderConfirmationItem.getStore().getName());
                }
            }

            String inStoreInfoNoneAvailable = "";
            if (!TextUtils.isEmpty(orderConfirmationItem.getInStoreAvailableNoneInfo()))
            {
                inStoreInfoNoneAvailable = orderConfirmationItem.getInStoreAvailableNoneInfo();
            }

            String inStoreInfoSomeAvailable = "";
            if (!TextUtils.isEmpty(orderConfirmationItem.getInStoreAvailableSomeInfo()))
            {
                inStoreInfoSomeAvailable = orderConfirmationItem.getInStoreAvailableSomeInfo();
            }

            // The three parts are joined with no separator in the order all, none, some; any
            // separators must come from the texts themselves.
            final String storeInfoText = inStoreInfoAllAvailable + inStoreInfoNoneAvailable + inStoreInfoSomeAvailable;
            if (TextUtils.isEmpty(storeInfoText))
            {
                mStoreInfo.setVisibility(View.GONE);
            }
            else
            {
                setStoreInfo(storeInfoText);
                mStoreInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTitle(@Nullable final String title)
    {
        mTitle.setText(title);
    }

    private void setOrderNumber(@Nullable final String orderId)
    {
        mOrderConfirmationOrderNumberTextView.setText(orderId);
    }

    private void setClientNumber(@Nullable final String clientNumber)
    {
        mCilentNumber.setText(clientNumber);
    }

    private void setEmailInfo(@Nullable final String emailInfo)
    {
        mEmailInfo.setText(StringUtils.fromHtml(emailInfo));
    }

    private void setStoreInfo(@Nullable final String storeInfo)
    {
        mStoreInfo.setText(StringUtils.fromHtml(storeInfo));
    }
}
