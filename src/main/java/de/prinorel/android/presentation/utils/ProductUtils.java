/*
 * Converts recommendation items into RecommendedProduct wrappers, joins their product numbers into
 * a comma-separated string, and supplies comparators that order recommendation items, related
 * product items and DTO products by a SortType. Price ordering uses the GROSS_PRICE_UNIT price
 * looked up through PriceFormatHelper, and the recommendation comparator can also order by title
 * or rating. Each comparator returns 0 when a needed value is missing or the sort type is not
 * handled, so sorting keeps those items where a stable sort leaves them.
 */
package de.prinorel.android.presentation.utils;

import de.prinorel.android.application.businessobject.immutable.content.RelatedProductsImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.application.businessobject.type.SortType;
import de.prinorel.android.data.dto.Product;
import de.prinorel.android.presentation.model.product.RecommendedProduct;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

public final class ProductUtils
{
	private ProductUtils()
	{
	}

	public static List<RecommendedProduct> createRecommendedProducts(@Nonnull List<Recommendation.RecommendationItem> recommendationItems)
	{
		// Sized to the input, but null items are skipped, so the result can be shorter than the
		// input; each wrapper only holds a reference to its item.
		List<RecommendedProduct> recommendedProducts = new ArrayList<>(recommendationItems.size());

		for (Recommendation.RecommendationItem recommendationItem : recommendationItems) {
			if(recommendationItem != null) {
				RecommendedProduct product = new RecommendedProduct();
				product.mItem = recommendationItem;

				recommendedProducts.add(product);
			}
		}

		return recommendedProducts;
	}

	/**
	 * Separators go only between entries: numbers "A", "B" and "C" give "A,B,C", a single item
	 * gives its number alone, and an empty list gives "".
	 */
	public static String getProductsIds(@Nonnull List<Recommendation.RecommendationItem> recommendedProducts){
		StringBuilder productIDs = new StringBuilder();

		for (int i = 0; i < recommendedProducts.size(); i++) {
			if (i == recommendedProducts.size() - 1) {
				productIDs.append(recommendedProducts.get(i).getProductNumber());
			}
			else {
				productIDs.append(recommendedProducts.get(i).getProductNumber()).append(',');
			}
		}

		return productIDs.toString();
	}

	/**
	 * Ordering is fixed by the SortType given at construction; every compare call switches on it.
	 */
	public static final class RecommendationsComparator implements Comparator<Recommendation.RecommendationItem>
	{
		private final SortType mSortType;

		public RecommendationsComparator(SortType sortType)
		{
			mSortType = sortType;
		}

		@Override
		public int compare(Recommendation.RecommendationItem lhs, Recommendation.RecommendationItem rhs)
		{
			switch (mSortType) {
				case PRICE_ASC:
					Price lhsActualPrice = PriceFormatHelper.findPrice(
							lhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					Price rhsActualPrice = PriceFormatHelper.findPrice(
							rhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					// If either side has no gross unit price, control falls into the PRICE_DESC
					// case, repeats the same lookups, gets the same null and breaks to return 0,
					// so such an item compares equal to any other.
					if (null != lhsActualPrice && null != rhsActualPrice) {
						return Double.compare(lhsActualPrice.getAmount(), rhsActualPrice.getAmount());
					}
				case PRICE_DESC:
					lhsActualPrice = PriceFormatHelper.findPrice(
							lhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					rhsActualPrice = PriceFormatHelper.findPrice(
							rhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					if (null != lhsActualPrice && null != rhsActualPrice) {
						return Double.compare(rhsActualPrice.getAmount(), lhsActualPrice.getAmount());
					}
					break;
				case TITLE_ASC:
					// Titles compare ignoring case, so "apple" and "Apple" are equal; a null title
					// on either side gives 0.
					if (null != lhs.getTitle() && null != rhs.getTitle()) {
						return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
					}
					break;
				case TITLE_DESC:
					if (null != lhs.getTitle() && null != rhs.getTitle()) {
						return rhs.getTitle().compareToIgnoreCase(lhs.getTitle());
					}
					break;
				case RATING_ASC:
					// Ratings have no null check, unlike prices and titles; DESC simply swaps the
					// arguments.
					return Double.compare(lhs.getRating(), rhs.getRating());
				case RATING_DESC:
					return Double.compare(rhs.getRating(), lhs.getRating());
				default:
					return 0;
			}
			return 0;
		}
	}

	/**
	 * <p>Compares two objects of RelatedProductItemImpl by Price
	 * using {@code gross}.</p>
	 */
	public static final class ProductsOldComparator
			implements
			Comparator<RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl>
	{
		/**
		 * Only the two price orders are handled here; every other SortType reaches default and
		 * returns 0.
		 */
		private final SortType mSortType;

		public ProductsOldComparator(SortType sortType)
		{
			mSortType = sortType;
		}

		@Override
		public int compare(
				RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl lhs,
				RelatedProductsImpl.RelatedProductsItemImpl.RelatedProductItemImpl rhs
		)
		{
			switch (mSortType) {
				case PRICE_ASC:
					Price lhsActualPrice = PriceFormatHelper.findPrice(
							lhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					Price rhsActualPrice = PriceFormatHelper.findPrice(
							rhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					// A missing price on either side falls through PRICE_DESC, where the same
					// lookups fail again, and ends in default, returning 0.
					if (null != lhsActualPrice && null != rhsActualPrice) {
						return Double.compare(lhsActualPrice.getAmount(), rhsActualPrice.getAmount());
					}
				case PRICE_DESC:
					lhsActualPrice = PriceFormatHelper.findPrice(
							lhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					rhsActualPrice = PriceFormatHelper.findPrice(
							rhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					if (null != lhsActualPrice && null != rhsActualPrice) {
						return Double.compare(rhsActualPrice.getAmount(), lhsActualPrice.getAmount());
					}
				default:
					return 0;
			}
		}
	}

	/**
	 * <p>Compares two objects of Product by Price
	 * using {@code gross}.</p>
	 */
	public static final class ProductsComparator implements Comparator<Product>
	{
		private final SortType mSortType;

		public ProductsComparator(SortType sortType)
		{
			mSortType = sortType;
		}

		@Override
		public int compare(Product lhs, Product rhs)
		{
			// Starts at 0 so that a missing price or an unhandled sort type leaves the items
			// equal.
			int result = 0;
			switch (mSortType) {
				case PRICE_ASC:
					// findDtoPrice matches by enum name, because the DTO price carries its own
					// PriceType type rather than the business one.
					de.prinorel.android.data.dto.Price lhsActualPrice = PriceFormatHelper.findDtoPrice(
							lhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					de.prinorel.android.data.dto.Price rhsActualPrice = PriceFormatHelper.findDtoPrice(
							rhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					if (null != lhsActualPrice && null != rhsActualPrice) {
						result = Double.compare(lhsActualPrice.amount, rhsActualPrice.amount);
					}
					break;
				case PRICE_DESC:
					lhsActualPrice = PriceFormatHelper.findDtoPrice(
							lhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					rhsActualPrice = PriceFormatHelper.findDtoPrice(
							rhs.getPrices(), PriceType.GROSS_PRICE_UNIT
					);
					if (null != lhsActualPrice && null != rhsActualPrice) {
						result = Double.compare(rhsActualPrice.amount, lhsActualPrice.amount);
					}
					break;
				default:
					break;
			}

			return result;
		}
	}

}
