package de.prinorel.android.presentation.controller.search;

import android.support.annotation.NonNull;
import android.view.View;

import com.lapism.searchview.SearchView;

import de.prinorel.android.presentation.adapter.search.BaseSearchItem;
import de.prinorel.android.presentation.view.StyledSearchView;

/**
 * a callback-interface for the SearchViewController, combining the callbacks of the
 * {@link StyledSearchView} and the query text callbacks with the suggestion callbacks below.
 */
public interface SearchViewControllerListener extends StyledSearchView.StyledSearchViewListener, SearchView.OnQueryTextListener {

  /**
   * called when a SearchItem in the SuggestionsList is clicked
   *
   * @param view       the clicked view
   * @param searchItem the item that was clicked
   */
  void onSearchItemSelected(@NonNull View view, @NonNull BaseSearchItem searchItem);

  /**
   * is called when suggestions are needed without a query, e.g. when the SearchView is opened
   * with an empty search bar or the query is cleared.
   */
  void onRequestPreloadedSuggestions();

  /**
   * is called with the current query once typing has paused
   *
   * @param snippet the typed string
   */
  void onRequestSuggestions(@NonNull String snippet);
}
