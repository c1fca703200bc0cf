package de.prinorel.android.data.dto.search.category;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for every object which is part of the category tree.
 * <p/>
 * Depending on the type it may point to another category or to a group of articles
 */
@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
@JsonTypeInfo(include = JsonTypeInfo.As.EXISTING_PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type",
        visible = true)
@JsonSubTypes({
        // Jackson reads the existing "type" property to choose the subclass: "top", "categories"
        // or "articlegroups".
        @JsonSubTypes.Type(value = TopCategory.class, name = "top"),
        @JsonSubTypes.Type(value = Category.class, name = "categories"),
        @JsonSubTypes.Type(value = ArticleGroupCategory.class, name = "articlegroups")
})
public class CategoryTreeItem {

    public String identifier;

    public String categoryPath;

    // New objects start with an empty list. A parcel read can set it to null when -1 was written.
    public List<CategoryTreeItem> childCategories = new ArrayList<>();

    public String title;

    public Integer productCount;

}
