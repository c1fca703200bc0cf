/*
 * Describes an accordion as a list of titled sections, each holding its own content components.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class AccordionComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "accordion";

    public List<AccordionItem> sections;

    @SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
            justification = "ModelMapper is used to read the values and Jackson to write")
    public static class AccordionItem {
        public String title;

        /**
         * Elements are polymorphic ContentComponent objects, so each needs its own resourceType
         * and may nest further.
         */
        public List<ContentComponent> items;
    }
}
