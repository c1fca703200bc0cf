package de.prinorel.android.data.dto.search2.request;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = "NP_NULL_ON_SOME_PATH")
public class SortField {

	/**
	 * Empty by default, but a parcel read can set either field to null.
	 */
	public String field = "";

	public String order = "";

	public enum Field {

		SCORE("_score");

		private Field(String name) {
			this.name = name;
		}

		public final String name;
	}

	public SortField() {
		super();
	}

	public SortField(@Nonnull String field, @Nonnull String order) {
		this.field = field;
		this.order = order;
	}

	/**
	 * Returns true if the given object is considered to be an equal instance, compared to the current instance.
	 *
	 * @param object Object to be compared to the current instance.
	 * @return true if the given object is considered to be an equal instance.
	 */
	@Override
	public boolean equals(final Object object) {
		// Equal when field and order each match, with two nulls counting as a match; the
		// instanceof check also accepts subclasses.
		return ((object == this) || ((object instanceof SortField) ? (((this.field == null)
				&& (((SortField) object).field == null)) || ((this.field != null)
				&& this.field.equals(((SortField) object).field)))
				&& (((this.order == null) && (((SortField) object).order == null)) || ((this.order != null)
				&& this.order.equals(((SortField) object).order))) : false));
	}

	/**
	 * Returns the hash code value for this object.
	 *
	 * @return hash code value for this object.
	 */
	@Override
	public int hashCode() {
		// Mixes field then order with 31, using 0 for null, so equal instances hash alike; two
		// nulls give 17*31*31 = 16337.
		return (((((17 * 31) + ((this.field == null) ? 0 : this.field.hashCode())) * 31) + ((this.order == null) ? 0
				: this.order.hashCode())));

	}

}
