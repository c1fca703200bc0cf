package de.prinorel.android.presentation.controller.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lapism.searchview.SearchView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.adapter.search.BaseSearchItem;
import de.prinorel.android.presentation.adapter.search.SectionSearchAdapter;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.view.StyledSearchView;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * Wraps a StyledSearchView for one activity. The order is onRestoreInstanceState, which only
 * stores state, then onPostCreate, which builds the view and applies that state, then
 * clearListeners from onDestroy.
 */
public class SearchViewController {
  // suggestion requests are delayed by this many milliseconds and replaced by newer ones,
  // so fast typing does not send a request per keystroke.
  private static final int SEARCH_THROTTLING = 1000;
  /**
   * Only messages with this id are handled and removed, so other messages on the same handler are
   * left alone.
   */
  private static final int SEARCH_THROTTLE_MESSAGE_ID = 1;
  private static final String STATE_KEY_SEARCH_VIEW = "state_key_searchview";
  /**
   * Typed text of 1 or 2 characters requests nothing. For example "ab" sends nothing, while "abc"
   * schedules a throttled request.
   */
  private static final int MIN_SEARCH_QUERY_LENGTH = 3;

  @NonNull
  private final Handler mSearchThrottleHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // Returning false for other ids leaves those messages unconsumed. msg.obj is the
      // CharSequence queued by requestSuggestions.
      boolean handled = SEARCH_THROTTLE_MESSAGE_ID == msg.what;
      if (handled) {
        if (null != mSearchViewControllerListener) {
          mSearchViewControllerListener.onRequestSuggestions(msg.obj.toString());
        }
      }
      return handled;
    }
  });

  private StyledSearchView mSearchView;
  @Inject
  Context mContext;
  private SectionSearchAdapter mAdapter;
  /**
   * True only while setQueryNoFire runs, so text set by code does not request suggestions.
   */
  private boolean mDisableSearchFiring;
  private Parcelable mSavedInstanceState;
  @Nullable
  private SearchViewControllerListener mSearchViewControllerListener;
  /**
   * Set once the listener accepts a submit. Further submits are swallowed until setQueryProcessed,
   * closeSearch, onClose or setAdapter reset it.
   */
  private boolean mQuerySent;
  private String mQuery;
  private QueryListener mQueryListener;

  public SearchViewController() {
  }

  /**
   * must be called in onPostCreate of the corresponding activity
   *
   * @param activity                     the corresponding FragmentActivity for this SearchViewController
   * @param searchViewControllerListener the callback for further actions
   */
  public void onPostCreate(@NonNull AbstractFragmentActivity activity, @NonNull SearchViewControllerListener searchViewControllerListener) {
    mSearchViewControllerListener = searchViewControllerListener;
    if (null == mAdapter) {
      mAdapter = new SectionSearchAdapter(activity.getBaseContext(), new LinkedList<BaseSearchItem>(), 3000);
    }
    // The view must exist before listeners are attached and saved state is applied. That is why
    // restored state is held in mSavedInstanceState until now.
    lazyCreateSearchView(activity);
    initSearchViewListeners(activity);
    if (null != mSavedInstanceState) {
      mSearchView.onRestoreInstanceState(mSavedInstanceState);
    }
    // Inflated without a parent, so the full-size layout params are given here, over the activity
    // content.
    activity.addContentView(mSearchView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    );
  }

  /**
   * Removes the listener references so no callbacks reach a destroyed context.
   * Must be called from onDestroy
   */
  public void clearListeners() {
    mSearchViewControllerListener = null;
    if (null != mSearchView) {
      mSearchView.setOnQueryTextListener(null);
    }
  }

  /**
   * shows the SearchView when calling the search
   *
   * @param animated whether the open action of the SearchView should be animated
   * @return whether a SearchView exists
   */
  public boolean showSearch(boolean animated) {
    boolean success = null != mSearchView;
    if (success) {
      // The stored query is put in silently, and the onOpen callback then decides what to request
      // for it.
      if (!mSearchView.isSearchOpen()) {
        // set the stored query without firing the query callbacks
        setQueryNoFire(mQuery);

        mSearchView.open(animated);
      }
    }
    return success;
  }

  /**
   * Closes the SearchView
   *
   * @param animated whether the close action of the SearchView should be animated
   * @return whether the SearchView was visible and has been closed
   */
  public boolean closeSearch(boolean animated) {
    // Reset even when nothing is closed, so the next submit is always forwarded.
    mQuerySent = false;
    boolean closed = false;
    if (null != mSearchView && mSearchView.getVisibility() == View.VISIBLE) {
      mSearchView.close(animated);
      closed = true;
    }
    return closed;
  }

  /**
   * closes the SearchView and opens it again, both without animation.
   */
  public void reopenSearch() {
    closeSearch(false);
    showSearch(false);
  }

  public void onSaveInstanceState(Bundle outState) {
    if (null != mSearchView) {
      outState.putParcelable(STATE_KEY_SEARCH_VIEW, mSearchView.onSaveInstanceState());
    }
  }

  /**
   * keeps the saved state of the SearchView; it is applied in onPostCreate,
   * once the SearchView has been created.
   */
  public void onRestoreInstanceState(Bundle inState) {
    // Null when the state was saved before any SearchView existed.
    mSavedInstanceState = inState.getParcelable(STATE_KEY_SEARCH_VIEW);
  }

  /**
   * sets the adapter for this searchView.
   *
   * @param adapter the adapter that contains the data to show in the Suggestions of the SearchView.
   */
  public void setAdapter(@Nullable SectionSearchAdapter adapter) {
    // Does nothing before onPostCreate. A null adapter clears the suggestions. The new results
    // count as the answer to the last submit, so the submit flag is reset.
    if (null != mSearchView) {
      mSearchView.updateAdapter(adapter);
      setQueryProcessed();
      final SectionSearchAdapter searchAdapter = mSearchView.getSearchAdapter();
      if (null != adapter && null != searchAdapter) {
        searchAdapter.setOnItemClickListener(new SectionSearchAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            if (null != mSearchViewControllerListener) {
              // Positions without an item are ignored.
              BaseSearchItem item = searchAdapter.getItem(position);
              if (null != item) {
                mSearchViewControllerListener.onSearchItemSelected(view, item);
              }
            }
          }
        });
      }
    }
  }

  /**
   * set the query string and trigger the search when {@code submit} is {@code true}
   *
   * @param newQuery the string to be displayed in the query field
   * @param submit   Specifies whether to submit the query and also call the listener
   */
  public void setQuery(@Nullable CharSequence newQuery, boolean submit) {
    // Needs onPostCreate to have run, because mSearchView is used without a null check.
    if (submit) {
      mSearchView.setQuery(newQuery, true);
    } else {
      setQueryNoFire(newQuery);
    }
  }

  /**
   * Stores the query that is put into the SearchView when it is shown
   *
   * @param query the query String
   */
  public void setQuery(String query) {
    // Only stored. It is applied on the next showSearch while the view is closed.
    mQuery = query;
  }

  /**
   * marks the last submitted query as processed, so the next submit is forwarded again.
   */
  public void setQueryProcessed() {
    mQuerySent = false;
  }

  public void setQueryListener(QueryListener listener) {
    mQueryListener = listener;
  }

  private void clearSearchSuggestions() {
    mSearchView.updateAdapter(null);
  }

  /**
   * The flag is cleared right after the call, so it only covers listener callbacks made during
   * setQuery.
   */
  private void setQueryNoFire(final CharSequence newQuery) {
    //workaround: we have to disable the listeners here because we don't want to trigger the listener methods
    mDisableSearchFiring = true;
    mSearchView.setQuery(newQuery, false);
    mDisableSearchFiring = false;
  }

  private void lazyCreateSearchView(@NonNull AbstractFragmentActivity activity) {
    // mostly loaded once in onPostCreate
    if (null == mSearchView) {
      mSearchView = (StyledSearchView) View.inflate(activity, R.layout.view_search, null);
      mSearchView.showOptionalButtons();
      mSearchView.updateAdapter(mAdapter);
      // The scanner button appears only where a barcode scanner is available.
      if (BarcodeScannerController.isBarcodeScannerAvailable()) {
        mSearchView.enableScannerBtnWithImageResource(R.drawable.ic_barcode_scanner);
      }
    }
  }

  /**
   * Inits the listeners for search and suggestions
   *
   * @param activity the Activity on which's onPostCreate this method must be called
   */
  private void initSearchViewListeners(@NonNull final AbstractFragmentActivity activity) {
    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {

        // While a submit is still marked as sent, repeats are not forwarded, yet still return
        // true. The listener's answer decides whether the query counts as sent.
        if (!mQuerySent) {
          mQuerySent = null != mSearchViewControllerListener && mSearchViewControllerListener.onQueryTextSubmit(query);
        }
        return mQuerySent;
      }

      @Override
      public boolean onQueryTextChange(String newText) {

        return mDisableSearchFiring || tryRequestForNewQuery(newText);
      }
    });

    mSearchView.setOnSearchViewListener(new StyledSearchView.StyledSearchViewListener() {
      @Override
      public boolean onClose() {
        // The window resizes for the keyboard while search is open and pans once it is closed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        clearSearchSuggestions();
        setQueryNoFire("");
        mQuerySent = false;
        // Dropped so that a later onOpen does not treat an old restored query as pending.
        mSavedInstanceState = null;
        if (null != mSearchViewControllerListener) {
          mSearchViewControllerListener.onClose();
        }
        return true;
      }

      @Override
      public boolean onOpen() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (null != mSearchViewControllerListener) {
          mSearchViewControllerListener.onOpen();
          boolean requestedOldQuery = false;
          // Priority is the stored query, then a saved-state query, then the current text, then
          // preloaded suggestions. All of this happens only with a listener set. A saved-state
          // query requests nothing here.
          if (!TextUtils.isEmpty(mQuery)) {
            requestedOldQuery = true;
            tryRequestForNewQuery(mQuery);
          } else {
            if (null != mSavedInstanceState) {
              // Assumes the view's saved state is a Bundle holding "query".
              String savedQuery = ((Bundle) mSavedInstanceState).getString("query");
              if (!TextUtils.isEmpty(savedQuery)) {
                requestedOldQuery = true;
              }
            }

            if (!requestedOldQuery) {
              // search for old suggestions
              String s = mSearchView.getTextOnly();
              if (!TextUtils.isEmpty(s)) {
                requestedOldQuery = true;
                // Unlike typing, this requests even for 1 or 2 characters.
                requestSuggestions(mSearchView.getTextOnly());
              }

              if (!requestedOldQuery) {
                requestPreloadedSuggestions();
              }
            }
          }
        }
        return true;
      }

      @Override
      public boolean onSearchViewScan() {
        return null != mSearchViewControllerListener && mSearchViewControllerListener.onSearchViewScan();
      }

      @Override
      public boolean onSearchViewBack() {
        return null != mSearchViewControllerListener && mSearchViewControllerListener.onSearchViewBack();
      }
    });


  }

  private boolean tryRequestForNewQuery(String newText) {

    // An empty text cancels a pending throttled request before showing preloaded suggestions.
    if (TextUtils.isEmpty(newText)) {
      mSearchThrottleHandler.removeMessages(SEARCH_THROTTLE_MESSAGE_ID);
      clearSearchSuggestions();
      requestPreloadedSuggestions();
      return false;
    } else if (newText.length() < MIN_SEARCH_QUERY_LENGTH) {
      // too short for suggestions
      return false;
    } else {
      requestSuggestions(newText);
      // Notified at once, without throttling, and only for texts of at least 3 characters. All
      // branches return false.
      if (mQueryListener != null) {
        mQueryListener.onNewQuery(newText);
      }
      return false;
    }
  }

  private void requestPreloadedSuggestions() {
    if (null != this.mSearchViewControllerListener) {
      this.mSearchViewControllerListener.onRequestPreloadedSuggestions();
    }
  }

  private void requestSuggestions(@NonNull final CharSequence newText) {
    // Each call replaces the pending request. For example, "abc" at 0 ms and "abcd" at 400 ms send
    // only "abcd", at 1400 ms.
    mSearchThrottleHandler.removeMessages(SEARCH_THROTTLE_MESSAGE_ID);
    // we use Object.toString to convert the obj to a String
    Message message = mSearchThrottleHandler.obtainMessage(SEARCH_THROTTLE_MESSAGE_ID, newText);
    mSearchThrottleHandler.sendMessageDelayed(message, SEARCH_THROTTLING);
  }

  public interface QueryListener {
    void onNewQuery(String query);
  }
}
