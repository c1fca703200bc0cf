/*
 * Holds an image's imageUrl, url and path, each possibly null, behind the ImageItem getters; the
 * Parcel wrapper in this package writes the fields directly because there are no setters.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.ImageItem;

import javax.annotation.Nullable;

public class ImageItemImpl implements ImageItem {

  protected String imageUrl;
  protected String url;
  protected String path;

  @Override
  public @Nullable String getImageUrl() {
    return imageUrl;
  }

  @Override
  public @Nullable String getUrl() {
    return url;
  }

  @Override
  public @Nullable String getPath() {
    return path;
  }
}
