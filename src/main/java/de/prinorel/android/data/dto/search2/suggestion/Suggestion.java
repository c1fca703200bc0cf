/*
 * Base type for every suggestion kind, holding the two strings each subclass inherits. The shown
 * wrappers write them after the subclass's own fields.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public class Suggestion {

	public String displayName;

	public String value;
}
