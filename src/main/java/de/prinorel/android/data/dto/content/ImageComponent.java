/*
 * Holds an image's url, path and imageUrl strings; teasers and category sliders also nest it.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class ImageComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "image";

    public String url;
    public String path;
    public String imageUrl;
}
