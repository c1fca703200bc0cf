/*
 * Base type that the account section interfaces extend, exposing an optional list of embedded
 * content items.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Base AccountItem.
 */
public interface AccountItem {

    @Nullable
    List<? extends ContentItem> getIncludedComponents();
}
