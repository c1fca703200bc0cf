/*
 * Describes one catalog entry by title, text, description and resource type, plus two link
 * strings, one for an image.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Catalog {

    public String description;
    public String imageUrl;
    public String resourceType;
    public String text;
    public String title;
    public String url;

}
