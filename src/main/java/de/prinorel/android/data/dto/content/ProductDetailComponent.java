/*
 * Holds a product's detail rows and further content components embedded with them.
 */
package de.prinorel.android.data.dto.content;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class ProductDetailComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "productdetails";

    public List<ProductDetailItem> details;

    public List<ContentComponent> includedComponents;

    @SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
    public static class ProductDetailItem {
        /**
         * An int, 0 when absent; nothing in this class sorts rows by it.
         */
        public int sequence;
        public String title;

        /**
         * The JSON key is singular "value" but is read as an array of strings.
         */
        @JsonProperty("value")
        public List<String> values;
        public String localizedUnit;
        public String explanationText;
    }
}
