package de.prinorel.android.application.businessobject.interfaces.content;

import javax.annotation.Nullable;

/**
 * Content-item used to display HTML code.
 */
public interface HtmlItem extends ContentItem {
    /**
     * May be null, so anything rendering it needs an empty fallback.
     */
    @Nullable
    String getHtmlString();
}
