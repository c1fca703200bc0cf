/*
 * Groups an ordered list of child components of any registered type, so content trees nest through
 * it.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "the fields seem to be unused as this is done server-side")
public class ParSysComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "parsys";

    public List<ContentComponent> components;

    // Jackson needs this no-argument constructor, since the other one has no creator annotation.
    public ParSysComponent() {
    }

    public ParSysComponent(String resourceType, List<? extends ContentComponent> components) {
        this.resourceType = resourceType;
        // Copying lets a List<? extends ContentComponent> be stored as List<ContentComponent>,
        // keeps later edits to the caller's list out, and turns null into an empty list.
        this.components = components == null ? new ArrayList<>() : new ArrayList<>(components);
    }
}
