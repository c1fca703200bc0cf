package de.prinorel.android.application.businessobject.interfaces.content;

/**
 * A content item is whatsoever piece of information the content engine provides.
 */
public interface ContentItem {}
