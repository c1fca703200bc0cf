/*
 * Shows a product's scale prices as an expandable table. Each quantity step gets a row with its
 * unit price and saved amount, framed by a header and a footer row, under a title and subtitle
 * that change with the expanded state. init filters the given prices, builds preformatted
 * DiscountItem rows and hands them to a DiscountItemsAdapter that feeds a LinearListView. The
 * largest saved percentage found is kept in mMaxSavedPercentage and read when the expanded
 * subtitle is built, so it reads 0 until init has run with a non-null list.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.PriceAttributes;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductDiscountView extends ExpandableLinearLayout {

    /**
     * Prefix matched against the string form of each price type; every type beginning with it
     * counts as a scale price.
     */
    public static final String GROSS_PRICE_SCALE_PRICE = "GROSS_PRICE_SCALE_PRICE";

    /**
     * One table row with its texts already formatted, so the adapter only has to set them.
     */
    private static final class DiscountItem {

        String mProductsAmount;

        String mPriceAmount;

        String mSavedAmount;
    }

    private static final class DiscountItemsAdapter extends BaseAdapter {

        final LayoutInflater mLayoutInflater;

        final List<DiscountItem> mDiscountItems;

        DiscountItemsAdapter(@NonNull LayoutInflater layoutInflater) {
            mLayoutInflater = layoutInflater;
            mDiscountItems = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mDiscountItems.size();
        }

        @Override
        public DiscountItem getItem(int position) {
            return mDiscountItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Position 0 and the last position always inflate the header and footer layouts and ignore
         * their items. Rows in between bind their three texts to the first three children in
         * order. convertView is not reused, so each call inflates a fresh view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View v;
            if (position == 0) {
                v = mLayoutInflater.inflate(R.layout.view_product_discount_items_header, parent, false);
            } else if (getCount() - 1 == position) {
                v = mLayoutInflater.inflate(R.layout.view_product_discount_items_footer, parent, false);
            } else {
                final DiscountItem discountItem = mDiscountItems.get(position);
                final ViewGroup viewGroup = (ViewGroup) mLayoutInflater.inflate(R.layout.view_product_discount_items_item, parent, false);
                v = viewGroup;
                ((TextView) viewGroup.getChildAt(0)).setText(discountItem.mProductsAmount);
                ((TextView) viewGroup.getChildAt(1)).setText(discountItem.mPriceAmount);
                ((TextView) viewGroup.getChildAt(2)).setText(discountItem.mSavedAmount);
            }

            return v;
        }

        /**
         * The given list is copied into the adapter's own list, so later changes to the caller's
         * list do not reach the adapter.
         */
        void setDiscountItems(@NonNull List<DiscountItem> discountItems) {
            mDiscountItems.clear();
            mDiscountItems.addAll(discountItems);

            notifyDataSetChanged();
        }
    }

    private DiscountItemsAdapter mDiscountItemsAdapter;

    private TextView mTextViewTitle;

    private TextView mTextViewTotal;

    private LinearListView mLinearListViewItems;

    /**
     * Largest saved percentage among the rows of the last init call; it is reset to 0 at each call
     * with a non-null list.
     */
    public double mMaxSavedPercentage;

    public ProductDiscountView(Context context) {
        this(context, null);
    }

    public ProductDiscountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductDiscountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void init(@Nullable List<? extends Price> prices) {
        // A null list leaves the rows, the visibility and the texts as they were.
        if (prices == null) {
            return;
        }
        final List<DiscountItem> discountItems = new ArrayList<>();
        mMaxSavedPercentage = 0d;

        for (Price price : prices) {
            final PriceType type = price.getType();
            // A row needs both a matching type and non-null attributes; prices without attributes
            // are skipped. German locale formatting turns a price of 4.5 into "4,50" and a minimum
            // quantity of 10 into "10".
            if ((type != null) && type.toString().startsWith(GROSS_PRICE_SCALE_PRICE)) {
                final PriceAttributes attributes = price.getPriceAttributes();
                if (attributes != null) {
                    final DiscountItem discountItem = new DiscountItem();
                    discountItem.mProductsAmount = String.format(Locale.GERMANY, "%d", attributes.getMinQuantity());
                    discountItem.mPriceAmount = String.format(Locale.GERMANY, "%.2f", price.getAmount());
                    discountItem.mSavedAmount = String.format(Locale.GERMANY, "%.2f", attributes.getSavedAmount());
                    mMaxSavedPercentage = Math.max(mMaxSavedPercentage, attributes.getSavedPercentage());
                    discountItems.add(discountItem);
                }
            }
        }
        // With no rows the whole view is hidden, but the adapter keeps its previous rows.
        if (discountItems.isEmpty()) {
            ViewUtils.changeViewVisibilities(View.GONE, this);
        } else {
            ViewUtils.changeViewVisibilities(View.VISIBLE, this);

            // empty items at both ends are rendered as header and footer rows
            discountItems.add(0, new DiscountItem());
            discountItems.add(new DiscountItem());

            mDiscountItemsAdapter.setDiscountItems(discountItems);
        }
        // The list and the texts are synced with the current expanded state, so the title and
        // subtitle reflect the new maximum percentage at once.
        ViewUtils.changeViewVisibilities(isExpanded() ? View.VISIBLE : View.GONE, mLinearListViewItems);
        if (isExpanded()) {
            onLayoutExpanded();
        } else {
            onLayoutCollapsed();
        }
    }

    @Override
    protected void onLayoutExpanded() {
        super.onLayoutExpanded();
        mTextViewTitle.setText(getResources().getString(R.string.fragment_product_detail_text_discount_title_expanded));
        // The maximum percentage and a literal percent sign are passed as format arguments to the
        // expanded subtitle resource.
        mTextViewTotal.setText(getResources().getString(R.string.fragment_product_detail_text_discount_total_expanded, mMaxSavedPercentage, "%"));
    }

    @Override
    protected void onLayoutCollapsed() {
        super.onLayoutCollapsed();
        mTextViewTitle.setText(getResources().getString(R.string.fragment_product_detail_text_discount_title_collapsed));
        mTextViewTotal.setText(getResources().getString(R.string.fragment_product_detail_text_discount_total_collapsed));
    }

    private void initViews() {
        // The adapter exists before the layout is inflated and is attached to the list right
        // after. The list starts visible only if the layout already reports itself expanded.
        mDiscountItemsAdapter = new DiscountItemsAdapter(LayoutInflater.from(getContext()));
        LayoutInflater.from(getContext()).inflate(R.layout.view_product_discount, this);

        mTextViewTitle = (TextView)findViewById(R.id.view_product_discount_textViewTitle);
        mTextViewTotal = (TextView)findViewById(R.id.view_product_discount_textViewTitleSub);
        mLinearListViewItems = (LinearListView)findViewById(R.id.view_product_discount_linearListViewItems);
        mLinearListViewItems.setAdapter(mDiscountItemsAdapter);
        mLinearListViewItems.setVisibility(isExpanded() ? View.VISIBLE : View.GONE);
    }
}
