/*
 * Brand suggestion with no fields beyond the displayName and value inherited from Suggestion.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings({ "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public class SuggestedBrand extends Suggestion {
}
