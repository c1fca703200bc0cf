/*
 * Builds an accordion section in code on top of ExpandableLinearLayout. The inflated header is
 * added first, so onViewAdded makes it the clickable header. The item list is added second, so it
 * becomes the content and starts hidden. addProductDetailItems sorts the details by sequence and
 * appends one two-column row per detail.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.content.ProductDetail;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Expandable section listing a product's technical details as "title: values unit" rows.
 */
public class ProductDetailsView extends ExpandableLinearLayout {

    private final TextView mTitleView;
    private final LinearLayout mItemsView;

    public ProductDetailsView(Context context) {
        super(context);
        // Inflated with attachToRoot false so that addView below attaches it; this order makes it
        // child 0, the header.
        final ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_accordeon_section, this, false);
        mTitleView = (TextView) header.findViewById(R.id.view_accordeon_section_titleTextView);
        addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mItemsView = new LinearLayout(context);
        mItemsView.setOrientation(VERTICAL);
        // Added as the second child, so ExpandableLinearLayout stores it as the content view and
        // sets it to GONE until expanded.
        addView(mItemsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Appends rows and never clears earlier ones, so a second call adds more rows. A null list
     * adds nothing.
     */
    public void addProductDetailItems(@Nullable List<? extends ProductDetail.ProductDetailItem> items) {
        if (items == null) {
            return;
        }
        // Sorts a copy, leaving the caller's list unchanged. The sort is stable, so items with
        // equal sequence keep their input order.
        final List<ProductDetail.ProductDetailItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<ProductDetail.ProductDetailItem>() {
            @Override
            public int compare(ProductDetail.ProductDetailItem a, ProductDetail.ProductDetailItem b) {
                return a.getSequence() < b.getSequence() ? -1 : (a.getSequence() == b.getSequence() ? 0 : 1);
            }
        });
        final int padding = getResources().getDimensionPixelSize(R.dimen.activity_margin);
        for (ProductDetail.ProductDetailItem item : sorted) {
            final LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setPadding(padding, 0, padding, 0);
            // Both cells get zero width and weight 1, so title and value split the row's width
            // equally.
            row.addView(createCell(item.getTitle()), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Example: values "10" and "20" with unit "cm" give "10, 20 cm"; with an empty or null
            // unit, just "10, 20".
            String value = TextUtils.join(", ", item.getValues());
            if (!TextUtils.isEmpty(item.getLocalizedUnit())) {
                value += " " + item.getLocalizedUnit();
            }
            row.addView(createCell(value), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mItemsView.addView(row);
        }
    }

    /**
     * A null text shows as empty, since TextView turns null into an empty string.
     */
    private TextView createCell(@Nullable String text) {
        final TextView textView = new AppCompatTextView(getContext());
        textView.setText(text);
        return textView;
    }
}
