/*
 * Plain holder of an article ID and three boolean flags, with public fields that
 * ArticleExclusion$$Parcelable reads and assigns directly.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
		"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"}, justification = "ModelMapper is used to read the values and Jackson to write")
public class ArticleExclusion {

	public boolean b2B;
	public boolean education;
	public String articleID;
	public boolean exclusion;
}
