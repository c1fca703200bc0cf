/*
 * Describes a carousel whose items each carry a title, link targets and an image URL.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CarouselComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "carousel";

    public List<CarouselItem> items;

    @SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
    public static class CarouselItem {
        public String title;
        public String url;
        public String path;
        public String imageUrl;
    }
}
