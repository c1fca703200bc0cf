/*
 * Public-field holder of three text fields and a ProductStatus statusCode;
 * MappedAvailability$$Parcelable writes and reads these fields directly and sends the status by
 * its name.
 */
package de.prinorel.android.data.dto.search2.priceandavailability;

import de.prinorel.android.data.type.ProductStatus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"}, justification = "ModelMapper is used to read the values and Jackson to write")
public class MappedAvailability {

	public String additional2l;
	public String additional1;
	public String text;
	public ProductStatus statusCode;
}
