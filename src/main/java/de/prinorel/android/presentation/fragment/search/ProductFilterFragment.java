/*
 * Builds a filter panel of four sections (sort, department, brand, price) and filters a product
 * list through the predicates those sections hold. init fills the sections with fixed items,
 * attaches one change listener that tells the host through onFilterUpdated, and registers the
 * sections in the list that clearFilter and getPredicates walk. applyFilter first resets the price
 * range from the incoming products, then keeps each product that every section predicate accepts.
 * The clear button routes through onClick to clearFilter, which resets all sections and notifies
 * the host once. init has to run before applyFilter or clearFilter, since until then the section
 * list is empty and the price section is not set up.
 */
package de.prinorel.android.presentation.fragment.search;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.product.Product;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.interfaces.Predicate;
import de.prinorel.android.presentation.interfaces.ProductFilter;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.view.filter.FilterViewSection;
import de.prinorel.android.presentation.view.filter.RangeFilterViewSection;
import de.prinorel.android.presentation.view.filter.SimpleMultipleChoiceFilterViewSection;
import de.prinorel.android.presentation.view.filter.SimpleSingleChoiceFilterViewSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Serves both as the ProductFilter used by its caller and as the click listener for its own clear
 * button.
 */
@EFragment(R.layout.fragment_product_filter)
public class ProductFilterFragment extends AbstractFragmentWithCallback<ProductFilterFragment.Callback>
    implements ProductFilter, View.OnClickListener {

    // region Views

    @ViewById(R.id.fragment_product_filter_clearButton)
    Button mClearButton;

    @ViewById(R.id.fragment_product_filter_filterSectionSort)
    SimpleSingleChoiceFilterViewSection mFilterViewSectionSort;

    @ViewById(R.id.fragment_product_filter_filterSectionDepartment)
    SimpleSingleChoiceFilterViewSection mFilterViewSectionDepartment;

    @ViewById(R.id.fragment_product_filter_filterSectionBrand)
    SimpleMultipleChoiceFilterViewSection mFilterViewSectionBrand;

    @ViewById(R.id.fragment_product_filter_filterSectionPrice)
    RangeFilterViewSection mRangeFilterViewSection;

    // endregion

    // region Filter sections

    private final List<FilterViewSection> mFilterViewsWithPredicates = new ArrayList<>();

    // endregion

    // region Callbacks

    private final FilterViewSection.OnFilterChangeListener mOnFilterChangeListener =
        new FilterViewSection.OnFilterChangeListener() {
            // Any of the four sections reports changes here; only this fragment is passed on to
            // the host, not the section that changed.
            @Override
            public void onFilterChanged(@NonNull FilterViewSection filterViewSection) {
                if (mCallback != null) {
                    mCallback.onFilterUpdated(ProductFilterFragment.this);
                }
            }
        };

    // endregion

    // region Callback interface

    /**
     * Defines the interaction from inside the fragment to the hosting activity.
     */
    public interface Callback {
        void onFilterUpdated(@NonNull ProductFilterFragment fragment);
    }

    // endregion

    @AfterViews
    void init() {
        mClearButton.setOnClickListener(this);

        mFilterViewSectionSort.setSectionTitle("Sort by:");
        mFilterViewSectionSort.setOnFilterChangeListener(mOnFilterChangeListener);
        // The regex ", *" splits on a comma followed by any number of spaces, so this string
        // yields three items: "Price to lower", "Price to higher" and "Popular".
        mFilterViewSectionSort.addItems(Arrays.asList(
            TextUtils.split("Price to lower, Price to higher, Popular", ", *")));

        mFilterViewSectionDepartment.setSectionTitle("Department:");
        mFilterViewSectionDepartment.setOnFilterChangeListener(mOnFilterChangeListener);
        mFilterViewSectionDepartment.addItems(Arrays.asList(
            TextUtils.split("Dep1, Dep2, Dep3", ", *")));
        // Only the department section is expanded at start.
        mFilterViewSectionDepartment.setExpanded(true);

        mFilterViewSectionBrand.setSectionTitle("Brand:");
        mFilterViewSectionBrand.setOnFilterChangeListener(mOnFilterChangeListener);
        mFilterViewSectionBrand.addItems(Arrays.asList(
            TextUtils.split("Wiko, Samsung, Huawei, Google, Sony", ", *")));
        // Brand matching is a case-insensitive substring test on the product title in the default
        // locale: with "Samsung" checked, a title "Samsung Galaxy S8" passes while "Pixel 2" does
        // not. With nothing checked every product passes, and a null title is treated as empty.
        mFilterViewSectionBrand.setPredicate(new Predicate<Product>() {
            @Override
            public boolean apply(Product input) {
                List<String> checkedBrands = mFilterViewSectionBrand.getCheckedItems();

                if (checkedBrands.isEmpty()) {
                    return true;
                }

                String title = input.getTitle() == null ? "" : input.getTitle().toLowerCase(Locale.getDefault());

                for (String brand : checkedBrands) {
                    if (title.contains(brand.trim().toLowerCase(Locale.getDefault()))) {
                        return true;
                    }
                }

                return false;
            }
        });

        mRangeFilterViewSection.setExpandable(false);
        mRangeFilterViewSection.setSectionTitle("Price:");
        mRangeFilterViewSection.setOnFilterChangeListener(mOnFilterChangeListener);
        mRangeFilterViewSection.setPredicate(new Predicate<Product>() {
            @Override
            public boolean apply(Product input) {
                // A product without a gross unit price counts as 0, so it passes whenever the
                // lower bound is 0.
                Price price = PriceFormatHelper.findPrice(input.getPrices(), PriceType.GROSS_PRICE_UNIT);
                double productPrice = price == null ? 0 : price.getAmount();
                // The bounds are read as strings and parsed on every call; a value that is not a
                // number throws NumberFormatException.
                double minValue = Double.parseDouble(mRangeFilterViewSection.getLeftValue());
                double maxValue = Double.parseDouble(mRangeFilterViewSection.getRightValue());

                // Both ends are inclusive: in the range 0 to 50 a price of 50 is kept and 50.01 is
                // not.
                return productPrice >= minValue && productPrice <= maxValue;
            }
        });

        // This order fixes the order in which clearFilter resets sections and getPredicates
        // collects predicates.
        mFilterViewsWithPredicates.addAll(Arrays.asList(new FilterViewSection[] {
            mFilterViewSectionSort,
            mFilterViewSectionDepartment,
            mFilterViewSectionBrand,
            mRangeFilterViewSection
        }));
    }

    // region Implements ProductFilter

    @NonNull
    @Override
    public List<Product> applyFilter(@NonNull List<Product> products) {
        // The range is reset to 0 up to the highest price on every call, before any predicate
        // reads it. The upper bound is rounded up, so a top price of 49.99 gives 50.
        mRangeFilterViewSection.setupRange(0, (int) Math.ceil(getMaxPrice(products)));

        // The result keeps the input order; an empty input gives an upper bound of 0 and an empty
        // result.
        List<Product> filteredProducts = new ArrayList<>();
        List<Predicate<Product>> predicates = getPredicates();

        for (Product product : products) {
            boolean matched = true;

            // A product is dropped at the first predicate that rejects it, so the later predicates
            // are not evaluated for it.
            for (Predicate<Product> predicate : predicates) {
                if (!predicate.apply(product)) {
                    matched = false;
                    break;
                }
            }

            if (matched) {
                filteredProducts.add(product);
            }
        }

        return filteredProducts;
    }

    @Override
    public void clearFilter() {
        // All sections are reset before the host is told, so when notified it sees every section
        // already cleared.
        for (FilterViewSection filterViewSection : mFilterViewsWithPredicates) {
            filterViewSection.clearFilter();
        }

        if (mCallback != null) {
            mCallback.onFilterUpdated(this);
        }
    }

    // endregion

    // region Implements View.OnClickListener

    @Override
    public void onClick(View view) {
        // The clear button is the only view given this listener, so a click here clears all
        // filters.
        clearFilter();
    }

    // endregion

    // region Overridden methods

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    // endregion

    // region Helpers

    private double getMaxPrice(@NonNull List<Product> products) {
        // Starting at 0 means a list with no gross unit prices, or only negative ones, gives 0;
        // prices of 12.50 and 49.99 give 49.99.
        double maxPrice = 0;

        for (Product product : products) {
            Price price = PriceFormatHelper.findPrice(product.getPrices(), PriceType.GROSS_PRICE_UNIT);

            if (price != null && price.getAmount() > maxPrice) {
                maxPrice = price.getAmount();
            }
        }

        return maxPrice;
    }

    private List<Predicate<Product>> getPredicates() {
        // Built fresh on each call, one entry per registered section in the order sort,
        // department, brand, price, so a predicate set on a section after init is picked up.
        List<Predicate<Product>> predicates = new ArrayList<>(mFilterViewsWithPredicates.size());

        for (FilterViewSection filterViewSection : mFilterViewsWithPredicates) {
            predicates.add(filterViewSection.getPredicate());
        }

        return predicates;
    }

    // endregion
}
