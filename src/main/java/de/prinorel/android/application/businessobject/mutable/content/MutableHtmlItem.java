/*
 * Editable HTML content item, filled either by a ModelMapper copy of an existing HtmlItemImpl or
 * directly from a raw HTML string. Because setHtml is package-private, only code in this package
 * can change the markup later.
 */
package de.prinorel.android.application.businessobject.mutable.content;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl;

import org.modelmapper.ModelMapper;

public class MutableHtmlItem extends HtmlItemImpl {

    public MutableHtmlItem(@NonNull HtmlItemImpl htmlItem, @NonNull ModelMapper modelMapper) {
        modelMapper.map(htmlItem, this);
    }

    public MutableHtmlItem(@NonNull String html) {
        htmlString = html;
    }

    void setHtml(@NonNull String html) {
        htmlString = html;
    }
}
