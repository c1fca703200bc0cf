/*
 * Holds a title with style and type strings, built when resourceType is "title"; type here is
 * separate from resourceType.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class TitleComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "title";

    public String title;
    public String style;
    public String type;
}
