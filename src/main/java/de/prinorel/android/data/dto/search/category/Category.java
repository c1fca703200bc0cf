package de.prinorel.android.data.dto.search.category;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Category which points to another category or a group of products
 */
@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Category extends CategoryTreeItem {
}
