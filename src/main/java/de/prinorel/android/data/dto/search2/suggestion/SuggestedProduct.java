/*
 * Product suggestion adding an image string, a product id, a review count and a float rating to
 * the inherited displayName and value.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public class SuggestedProduct extends Suggestion {

	public String image;

	public String productId;

	// Primitive fields default to 0 and 0.0f when a product is built by the no-argument
	// constructor.
	public int reviews;

	public float rating;
}
