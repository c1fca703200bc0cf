package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.data.dto.search.category.CategoryTreeItem;
import de.prinorel.android.data.dto.search.category.TopCategory;
import de.prinorel.android.data.dto.search2.suggestion.SearchLogs;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedHelp;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;
import de.prinorel.android.data.dto.search2.suggestion.Suggestion;
import de.prinorel.android.data.dto.search2.suggestion.SuggestionResult;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.search.BaseSearchItem;
import de.prinorel.android.presentation.adapter.search.CategorySearchItem;
import de.prinorel.android.presentation.adapter.search.HelpSearchItem;
import de.prinorel.android.presentation.adapter.search.ProductSearchItem;
import de.prinorel.android.presentation.adapter.search.SearchLogsSearchItem;
import de.prinorel.android.presentation.adapter.search.SectionSearchAdapter;
import de.prinorel.android.presentation.adapter.search.SectionSearchItem;
import de.prinorel.android.presentation.adapter.search.SimpleSearchItem;
import de.prinorel.android.presentation.adapter.search.TopCategorySearchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import timber.log.Timber;

/**
 * Helper class implementing some static methods for assistance with search operations (e. g. creating suggestions from a {@link
 * SuggestionResult} object).
 */
public final class SearchHelper {

	/**
	 * The theme value handed to every {@link SectionSearchAdapter} created by this class.
	 */
	private static final int THEME_SEARCH_VIEW_DEFAULT = 3000;

	/**
	 * Factory to create a {@link SectionSearchAdapter} from a given {@link SuggestionResult} object, including all {@link Suggestion} -
	 * related {@link BaseSearchItem}s.
	 *
	 * @param ctx
	 * 		The {@link Context} with which to initialize the {@link SectionSearchAdapter} which will be created.
	 * @param searchSuggestions
	 * 		The Object from which to generate the {@link BaseSearchItem}s.
	 * @return The {@link SectionSearchAdapter} ready to be used.
	 */
	@NonNull
	public static SectionSearchAdapter createSearchAdapter(@NonNull final Context ctx, @NonNull final SuggestionResult searchSuggestions) {
		// Any of these lists may be null; createSearchItems turns a null list into no section.
		final List<SuggestedCategory> categories = searchSuggestions.categories;
		final List<SuggestedProduct> products = searchSuggestions.products;
		final List<SearchLogs> searchLogs = searchSuggestions.searchlogs;
		final List<SuggestedHelp> helps = searchSuggestions.help;
		List<SectionSearchItem> searchItems = new ArrayList<>();
		List<SectionSearchItem> searchTermSearchItems = createSearchItems(products,
				ctx.getString(R.string.suggestions_title_products));
		List<SectionSearchItem> categorySearchItems = createSearchItems(categories, ctx
				.getString(R.string.suggestions_title_categories));
		List<SectionSearchItem> logsSearchItems = createSearchItems(searchLogs,
				ctx.getString(R.string.suggestions_title_search_term));
		List<SectionSearchItem> helpSearchItems = createSearchItems(helps, ctx.getString(R.string.suggestions_title_helps));

		// Sections are shown in this order: search terms, categories, products, help. This differs
		// from the order in which they are built above.
		searchItems.addAll(logsSearchItems);
		searchItems.addAll(categorySearchItems);
		searchItems.addAll(searchTermSearchItems);
		searchItems.addAll(helpSearchItems);
		return createAdapter(ctx, searchItems, false);
	}

	/**
	 * Creates an {@link SectionSearchAdapter} displaying {@link TopCategory}s.
	 *
	 * @param ctx
	 * 		A {@link Context} used to create the adapter and to resolve the section title.
	 * @param topCategories
	 * 		A {@link List} of {@link TopCategory} objects displayed as {@link BaseSearchItem}s.
	 * @return A {@link SectionSearchAdapter} ready to be used.
	 */
	@NonNull
	public static SectionSearchAdapter createTopCategoryAdapter(@NonNull final Context ctx, @NonNull final List<TopCategory> topCategories) {
		// The flag is passed as true, but createAdapter does not read it.
		return createAdapter(ctx, createSearchItemsForTopCategories(topCategories,
				ctx.getString(R.string.search_section_title_categories)), true);
	}

	/**
	 * Creates a String with the category title and the amount of Products in this category.
	 *
	 * @param categoryTreeItem
	 * 		the CategoryTreeItem that this String represents
	 * @return A formatted String in the form of "Category title (42)"
	 */
	@NonNull
	public static String createCategoryDescription(@Nonnull final CategoryTreeItem categoryTreeItem) {
		// A null title becomes an empty string, so a title of "Lamps" with productCount 42 gives
		// "Lamps (42)" and a missing title gives " (42)". The default locale decides how the
		// number's digits are written.
		return String.format(Locale.getDefault(), "%s (%d)", categoryTreeItem.title == null ? "" : categoryTreeItem.title,
				categoryTreeItem.productCount);
	}

	/**
	 * Processes a {@link Suggestion} list and creates a {@link List} of {@link SectionSearchItem}s with the given type. At most the
	 * first five suggestions are used.
	 *
	 * @param suggestions
	 * 		The List of given {@link Suggestion}s which should be converted to {@link BaseSearchItem}s.
	 * @param sectionTitle
	 * 		The title of the section in which this result should be displayed.
	 * @return A {@link List} of new {@link SectionSearchItem}s assembled from the given data.
	 */
	@NonNull
	public static List<SectionSearchItem> createSearchItems(@Nullable final List<? extends Suggestion> suggestions, @NonNull final CharSequence sectionTitle) {
		List<SectionSearchItem> sectionSearchItems;
		// A null or empty list yields an immutable empty list and no section at all. Callers must
		// not add to the result.
		if(suggestions == null || suggestions.size() == 0) {
			//noinspection MismatchedQueryAndUpdateOfCollection
			sectionSearchItems = Collections.emptyList();
		} else {
			sectionSearchItems = new ArrayList<>();
			List<BaseSearchItem> searchItems = new ArrayList<>();

			// Each section is capped at five suggestions, so eight products give five items.
			int copyAmount = Math.min(5, suggestions.size());

			for(int i = 0; i < copyAmount; ++i) {
				final Suggestion suggestion = suggestions.get(i);
				BaseSearchItem searchItem;
				CharSequence name = suggestion.displayName;

				if(suggestion instanceof SuggestedCategory) {
					String id = ((SuggestedCategory)suggestion).type;
					// A category without name or type is logged and skipped. A section can
					// therefore hold fewer than copyAmount items, even none, and it is still added
					// below.
					if(name != null && id != null) {
						searchItem = new CategorySearchItem(name, (SuggestedCategory)suggestion);
						((CategorySearchItem)searchItem).setSpanned(StringUtils.fromHtml(fixHtmlTags(name.toString())));
						searchItems.add(searchItem);
					} else {
						Timber.e("The name or id of the category suggestion was null - cannot proceed");
					}
				} else if(suggestion instanceof SuggestedProduct) {
					// Products and help entries are expected to carry a displayName, as it is
					// converted with toString().
					searchItem = new ProductSearchItem(name, (SuggestedProduct)suggestion);
					((ProductSearchItem)searchItem).setSpanned(StringUtils.fromHtml(fixHtmlTags(name.toString())));
					searchItems.add(searchItem);
				} else if(suggestion instanceof SearchLogs) {
					// Search logs are labelled by their title rather than by displayName.
					String nameSearchLog = ((SearchLogs)suggestion).title;
					searchItem = new SearchLogsSearchItem(nameSearchLog, (SearchLogs)suggestion);
					((SearchLogsSearchItem)searchItem).setSpanned(StringUtils.fromHtml(fixHtmlTags(nameSearchLog)));
					searchItems.add(searchItem);
				} else if(suggestion instanceof SuggestedHelp) {
					searchItem = new HelpSearchItem(name, (SuggestedHelp)suggestion);
					((HelpSearchItem)searchItem).setSpanned(StringUtils.fromHtml(fixHtmlTags(name.toString())));
					searchItems.add(searchItem);
				} else {
					//Fallback for unknown subtype
					searchItems.add(new SimpleSearchItem(name));
				}
			}
			sectionSearchItems.add(new SectionSearchItem(sectionTitle, searchItems));
		}
		return sectionSearchItems;
	}

	/**
	 * Creates a List of {@link SectionSearchItem}s from a list of top categories.
	 *
	 * @param categories
	 * 		The top categories, each of which becomes a {@link TopCategorySearchItem} in the section.
	 * @param sectionTitle
	 * 		The title for the section.
	 * @return A {@link List} holding one {@link SectionSearchItem} with the categories, or an empty list if there are none.
	 */
	@NonNull
	public static List<? extends BaseSearchItem> createSearchItemsForTopCategories(@NonNull final List<TopCategory> categories, @NonNull final CharSequence sectionTitle) {
		final List<SectionSearchItem> categorySections = new ArrayList<>();
		final List<BaseSearchItem> searchItems = new ArrayList<>();
		for(final TopCategory category : categories) {
			String categoryText = SearchHelper.createCategoryDescription(category);
			searchItems.add(new TopCategorySearchItem(categoryText, category));
		}

		// No categories means an empty list rather than a section with no items.
		if(!searchItems.isEmpty()) {
			categorySections.add(new SectionSearchItem(sectionTitle, searchItems));
		}
		return categorySections;
	}

	/**
	 * Generalized factory method for creating a {@link SectionSearchAdapter} from a list of {@link BaseSearchItem}s.
	 *
	 * @param ctx
	 * 		The {@link Context} in which the new {@link SectionSearchAdapter} will be used.
	 * @param searchItems
	 * 		The list of {@link BaseSearchItem}s to be displayed in the new Adapter.
	 * @param withNavigateAllItem
	 * 		Currently not used.
	 * @return A ready to use {@link SectionSearchAdapter} instance.
	 */
	@NonNull
	public static SectionSearchAdapter createAdapter(@NonNull Context ctx, @NonNull List<? extends BaseSearchItem> searchItems,
			boolean withNavigateAllItem) {
		// withNavigateAllItem has no effect, and every adapter gets the same theme value 3000.
		return new SectionSearchAdapter(ctx, searchItems, THEME_SEARCH_VIEW_DEFAULT);
	}

	/**
	 * Suggested titles are highlighted with em tags that we won't use in our object to display.
	 * It should be B tags so we will change it.
	 *
	 * @param originalTitle
	 * 		Original SearchLog title
	 * @return Should return the original text but with the fixed HTML tags.
	 */
	private static String fixHtmlTags(String originalTitle) {
		// Replaces <em> with <b>. The closing tags are only replaced when the length changed,
		// which shows that an opening tag was found. Each replacement shortens the text by one, so
		// "<em>led</em> lamp" becomes "<b>led</b> lamp", while a text holding only "</em>" comes
		// back unchanged.
		try {
			String newTitle = originalTitle.replace("<em>", "<b>");
			if(newTitle.length() != originalTitle.length()) {
				return newTitle.replace("</em>", "</b>");
			}
		} catch(Exception ex) {
			// A null title throws NullPointerException on replace and is handed back as null.
			return originalTitle;
		}

		return originalTitle;
	}

	private SearchHelper() {
	}

}
