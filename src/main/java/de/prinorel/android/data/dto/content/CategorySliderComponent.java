/*
 * Describes a titled slider of category sections, each holding a titled list of image components.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" })
public class CategorySliderComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "categoryslider";

    public String title;

    // Boxed so that an absent count stays null, unlike hasSectionBorder, which falls back to
    // false.
    public Integer sectionCounter;

    public boolean hasSectionBorder;

    public List<CategorySliderItem> sections;

    @SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" })
    public static class CategorySliderItem {
        public String title;

        // Each image object needs a resourceType that resolves to ImageComponent ("image"),
        // because ImageComponent inherits the type dispatch of ContentComponent.
        public List<ImageComponent> items;
    }
}
