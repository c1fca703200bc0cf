/*
 * Pairs an image URL with text and a TextImageStyle value read from the JSON, for resourceType
 * "textimage".
 */
package de.prinorel.android.data.dto.content;

import de.prinorel.android.data.type.TextImageStyle;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class TextImageComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "textimage";

    public String imageUrl;
    public String text;
    public TextImageStyle style;
}
