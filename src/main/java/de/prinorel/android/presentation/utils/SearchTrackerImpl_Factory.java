/*
 * Supplies SearchTrackerImpl instances through Dagger's Factory interface; create always returns
 * one shared stateless factory, while get and newSearchTrackerImpl each build a new tracker.
 */
package de.prinorel.android.presentation.utils;

import dagger.internal.Factory;

public final class SearchTrackerImpl_Factory implements Factory<SearchTrackerImpl> {
  private static final SearchTrackerImpl_Factory INSTANCE = new SearchTrackerImpl_Factory();

  @Override
  public SearchTrackerImpl get() {  
    // Each call yields a separate tracker, so stored keyword, category and parameters are not
    // shared between callers.
    return new SearchTrackerImpl();
  }

  public static Factory<SearchTrackerImpl> create() {
    return INSTANCE;
  }

  public static SearchTrackerImpl newSearchTrackerImpl() {
    return new SearchTrackerImpl();
  }
}
