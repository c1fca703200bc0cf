/*
 * Shows the head data of one account order (date, order number, status and cart total) and hands
 * the whole order to a nested OrderDetailsView. Every constructor ends in init, which inflates the
 * layout into this view and caches the child views. setOrderConfirmationItem then fills them
 * through initViews. Calling the setter again overwrites the date, number and details, but status
 * and price keep their earlier text when the new order has no status or no cart-total price.
 */
package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.Order;
import de.prinorel.android.application.businessobject.interfaces.account.OrderHead;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.LocalizedOrdersUtils;

import java.util.Locale;

/**
 * Custom view for order information
 *
 */
public class OrderInfoView extends LinearLayout {
    private TextView mDate;
    private TextView mOrderNumber;
    private TextView mOrderStatus;
    private TextView mOrderPrice;
    private OrderDetailsView mOrderDetailsView;

    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument LinearLayout constructor only exists from API 21, hence the target-API
     * marker. The other constructors chain down to the three-argument one, so each path runs init
     * exactly once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOrderConfirmationItem(@NonNull Order orderConfirmationItem) {
        initViews(orderConfirmationItem);
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById below finds them. The fields stay null until this runs.
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_information, this);
        mDate = (TextView) findViewById(R.id.view_order_information_date);
        mOrderNumber = (TextView) findViewById(R.id.view_order_information_order_number);
        mOrderStatus = (TextView) findViewById(R.id.view_order_information_order_status);
        mOrderPrice = (TextView) findViewById(R.id.order_item_price);
        mOrderDetailsView = (OrderDetailsView)findViewById(R.id.view_order_information_details_view);
    }

    @SuppressLint("SetTextI18n")
    private void initViews(@NonNull Order order) {
        final OrderHead orderHead = order.getOrderHead();

        // The date format is chosen by the application's country code: exactly "nl" picks the
        // Dutch full date, and any other code picks the default full date.
        if(ConradApplication.getCountry().getCountryCode().equals("nl"))
            mDate.setText(orderHead.getFullDateNederlands());
        else
            mDate.setText(orderHead.getFullDate());

        mOrderNumber.setText(orderHead.getOrderId());
        // Without a status the status view keeps whatever text it already had.
        if(orderHead.getOrderStatus() != null)
            mOrderStatus.setText(LocalizedOrdersUtils.getNameLocalized(orderHead.getOrderStatus().getName(), ConradApplication.getAppContext()));


        // Only the first price of type CART_TOTAL is shown. The German locale gives a comma
        // decimal with two places, so 12.5 becomes "12,50", followed by the euro sign string.
        for(Price price : orderHead.getPrices()){
            if(price.getType() == PriceType.CART_TOTAL){
                mOrderPrice.setText(String.format(Locale.GERMANY,"%.2f", price.getAmount()) + ConradApplication.getAppContext().getResources().getString(R.string.euro_sign));
                break;
            }
        }

        mOrderDetailsView.setOrderDetailsItem(order, false);
    }

}
