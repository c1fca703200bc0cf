package de.prinorel.android.presentation.manager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Manager class that handles content access. Especially url mapped content
 * activities as the corresponding activities need a special behavior like getting
 * a content id or load the content.
 * The UrlMappingService can only be asked in a manner of async request/response,
 * so the UrlMappingService call is encapsulated in this class and the request and
 * the result callback processing will be done here.
 */
public interface UrlMappingManager {

  /**
   * Start the process to handle the given url with the url mapping service and
   * needed following actions.
   *
   * @param rawUrl      The url which should be handled
   * @param bundle      Animations bundle.
   * @param isTopActivity true if the url was received from a notification
   */
  void handleUrl(@NonNull String rawUrl, @Nullable Bundle bundle, boolean isTopActivity);

}
