/*
 * Holds a single text string; Jackson builds it when resourceType is "text".
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class TextComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "text";

    public String text;
}
