/*
 * Search-log suggestion that adds a title string to the displayName and value it inherits.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings({ "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public class SearchLogs extends Suggestion {

	public String title;
}
