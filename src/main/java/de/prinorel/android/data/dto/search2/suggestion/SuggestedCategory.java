/*
 * Category suggestion adding path and type strings to the inherited displayName and value. Its
 * wrapper writes path and type before the inherited pair.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public class SuggestedCategory extends Suggestion {

	public String path;

	public String type;
}
