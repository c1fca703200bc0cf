/*
 * Wraps a raw HTML string, read from the JSON key "html" into htmlString and written back under
 * that key.
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class HtmlComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "html";

    @JsonProperty("html")
    public String htmlString;
}
