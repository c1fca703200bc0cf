package de.prinorel.android.data.type;

/**
 * Class for available salutation types
 */
public enum SalutationType {

  /**
   * Codes are zero-padded four-digit strings and not contiguous; gender is empty for non-personal
   * salutations.
   */
  MS("ms", "0001", "female"),
  MR("mr", "0002", "male"),
  COMPANY("company", "0003", ""),// Firma
  EMPTY("empty", "0008", ""), // Leer
  SCHOOL("school", "0009", ""), // Schule
  AUTHORITY("authority", "0010", ""), // Behörde
  MRS("mrs", "0011", "female"),
  DR("dr", "0013", ""),
  SOCIETY("society", "0014", "");

  /**
   * getName() returns this lowercase value while name() returns the constant, e.g. MRS gives "mrs"
   * versus "MRS".
   */
  private final String name;
  private final String code;
  private final String gender;

  /**
   * @param name The @see String name of the salution type.
   * @param code The @see String code of the salution type.
   * @param gender The @see String gender of the salution type.
   */
  private SalutationType(final String name, final String code, final String gender) {
    this.name = name;
    this.code = code;
    this.gender = gender;
  }

  /**
   * Getter for a salutation name.
   *
   * @return A {@link String} denoting the name of a salutation.
   */
  public String getName() {
    return name;
  }

  /**
   * Getter for a salutation code.
   *
   * @return A  {@link String} denoting the code of a salutation
   */
  public String getCode() {
    return code;
  }

  /**
   * Getter for a salutation gender.
   *
   * @return A  {@link String} denoting the gender of a salutation
   */
  public String getGender() {
    return gender;
  }
}
