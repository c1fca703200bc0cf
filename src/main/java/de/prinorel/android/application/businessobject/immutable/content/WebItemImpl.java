package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.WebItem;

import java.util.Map;

public class WebItemImpl implements WebItem {

  /**
   * Null until assigned; the mapper and the parcel wrapper set them directly.
   */
  protected String url;

  protected String method;

  protected Map<String, String> parameters;

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Map<String, String> getParameters() {
    return parameters;
  }

  @Override
  public String getMethod() {
    return method;
  }
}
