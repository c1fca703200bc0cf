/*
 * Content item describing a web request: a URL, a map of string parameters and a method string.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

import java.util.Map;

public interface WebItem extends ContentItem {

    String getUrl();

    Map<String, String> getParameters();

    String getMethod();
}
