/*
 * Reuses every cart field under the "order" resource type; its RESOURCE_TYPE hides the inherited
 * constant, so OrderComponent.RESOURCE_TYPE is "order".
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = { "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class OrderComponent extends CartComponent {
    public static final String RESOURCE_TYPE = "order";
}
