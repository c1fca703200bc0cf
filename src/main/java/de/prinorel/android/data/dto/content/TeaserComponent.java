/*
 * Links an embedded image component to a target read from the JSON key "mainLink".
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class TeaserComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "contentteaser";

    /**
     * The nested object needs resourceType "image", since ImageComponent inherits the type
     * dispatch.
     */
    public ImageComponent image;

    @JsonProperty("mainLink")
    public String url;
}
