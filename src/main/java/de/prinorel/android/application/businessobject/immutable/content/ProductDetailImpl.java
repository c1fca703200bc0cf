/*
 * Holds a product's detail items and its included content components, and hands the detail items
 * out as a read-only list. The fields are package-private and the parceling classes in this
 * package fill them directly, so their names and types must stay in step with those readers and
 * writers.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ProductDetail;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductDetailImpl implements ProductDetail {

	List<ProductDetailItemImpl> details;
	List<ContentItem> includedComponents;

	@Override
	@Nonnull
	public List<? extends ProductDetailItem> getDetails() {
		// A null list becomes an empty list, so callers never get null here; otherwise the view is
		// unmodifiable but still reflects the stored list.
		return details == null ? Collections.<ProductDetailItem>emptyList() : Collections.unmodifiableList(details);
	}
	
	@Override
	@Nullable
	public List<? extends ContentItem> getIncludedComponents() {
		// Unlike getDetails, this returns the stored list as it is, so it can be null and is not
		// wrapped.
		return includedComponents;
	}
	
	/**
	 * A single detail entry whose protected fields the parceling code in this package sets
	 * directly.
	 */
	public static class ProductDetailItemImpl implements ProductDetailItem {
		
		protected String explanationText;
		protected String localizedUnit;
		protected int sequence;
		protected String title;
		protected List<String> values;
		
		@Override
		@Nonnull
		public List<String> getValues() {
			// Same rule as getDetails: null becomes an empty list, and any other list is returned
			// as an unmodifiable view.
			return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
		}

		@Override
		@Nullable
		public String getExplanationText() {
			return explanationText;
		}

		@Override
		@Nullable
		public String getTitle() {
			return title;
		}

		@Override
		@Nullable
		public String getLocalizedUnit() {
			return localizedUnit;
		}

		@Override
		public int getSequence() {
			return sequence;
		}
	}

}
