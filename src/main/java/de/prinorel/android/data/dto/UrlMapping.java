/*
 * Pairs a UrlMappingType with a Mapping whose category, path, query and url fields hold the mapped
 * target.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.type.UrlMappingType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
    justification = "ModelMapper is used to read the values and Jackson to write")
public class UrlMapping {

  public Mapping mapping;

  public UrlMappingType type;

  /**
   * Static nested type, so a Mapping can be created without an outer UrlMapping instance.
   */
  public static class Mapping {

    public String category;

    public String path;

    public String query;

    public String url;
  }
}
