package de.prinorel.android.data.type;

/**
 * @class UrlMappingType
 *
 * Different Url mapping types
 */
public enum UrlMappingType {
  /**
   * Names only; Enum.valueOf() requires exact uppercase matches such as "SEARCH".
   */
  EXTERNAL,
  CONTENT,
  SEARCH,
  CATEGORY
}
