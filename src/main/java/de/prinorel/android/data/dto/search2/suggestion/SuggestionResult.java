/*
 * Response body for a suggestion lookup, holding one list per suggestion kind: brands, categories,
 * products, help entries and search logs. Each list uses the matching Suggestion subclass.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings({ "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" })
public class SuggestionResult {

	public List<SuggestedBrand> brands;

	public List<SuggestedCategory> categories;

	public List<SuggestedProduct> products;

	public List<SuggestedHelp> help;

	public List<SearchLogs> searchlogs;
}
