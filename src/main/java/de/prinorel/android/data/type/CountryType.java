package de.prinorel.android.data.type;

/**
 * @class CountryType
 * <p>
 * Valid types are Germany and Austria.
 */
public enum CountryType {
  /**
   * Both countries share language code "de"; only the country code tells them apart, e.g. AUSTRIA
   * gives "at" and "de".
   */
  AUSTRIA("at", "de"),
  GERMANY("de", "de");

  private final String country;
  private final String language;

  /**
   * @param country The @see String representing country code of country type.
   * @param language The @see String representing language code of country type.
   */
  private CountryType(final String country, final String language) {
    this.country = country;
    this.language = language;
  }

  /**
   * @return Getter for the country code
   */
  public String getCountryCode() {
    return country;
  }

  /**
   * @return Getter for the language code
   */
  public String getLanguageCode() {
    return language;
  }
}
