/*
 * Search suggestion row holding the suggested product behind it, shown by the adapter as a simple
 * row.
 */
package de.prinorel.android.presentation.adapter.search;

import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;

public class ProductSearchItem extends BaseSearchItem {

    public SuggestedProduct product;

    public ProductSearchItem(CharSequence text, final SuggestedProduct product) {
        super(text);
        this.product = product;
    }

}
