/*
 * Base activity that ties a toolbar search view, driven by an injected SearchViewController, to
 * abstract hooks that subclasses implement. In onPostCreate it registers one listener that turns
 * controller events into calls to those hooks or into starting other activities: requests for
 * suggestions, submitted queries, tapped suggestion rows, scan, open and close. The controller's
 * state is saved and restored in the same bundle as the activity's, and its listeners are cleared
 * in onDestroy. The back button and the toolbar's search item go through the controller, while the
 * wish-list item is handled here directly. Subclasses hand suggestion results back to the
 * controller through applySearchAdapter.
 */
package de.prinorel.android.presentation.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.data.dto.search.category.TopCategory;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory;
import de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.search.BaseSearchItem;
import de.prinorel.android.presentation.adapter.search.CategorySearchItem;
import de.prinorel.android.presentation.adapter.search.HelpSearchItem;
import de.prinorel.android.presentation.adapter.search.ProductSearchItem;
import de.prinorel.android.presentation.adapter.search.SearchLogsSearchItem;
import de.prinorel.android.presentation.adapter.search.SectionSearchAdapter;
import de.prinorel.android.presentation.adapter.search.TopCategorySearchItem;
import de.prinorel.android.presentation.controller.search.SearchViewController;
import de.prinorel.android.presentation.controller.search.SearchViewControllerListener;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.StringUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * The injected fields are public or package-private so the members injector in this package can
 * assign them directly. They stay null until an injector runs, and every lifecycle override below
 * dereferences mSearchViewController without a check.
 */
@SuppressFBWarnings(
    value = "DLS_DEAD_LOCAL_STORE", justification =
    "ModelMapper is used to read the values and Jackson to write")
public abstract class AbstractSearchableFragmentActivityWithToolbar extends
        AbstractFragmentActivityWithToolbar
{
    protected static final int REQUEST_CODE_SCAN_RESULT = 110;
    protected static final int REQUEST_CODE_SEARCH_RESULT = 111;

    private static final double PAGER_SCROLL_DURATION_FACTOR = 2D;

    private static final int TAB_NOT_FOUND = -1;

    private static final int STANDARD_BONUS_CARD_SIZE = 1;
    /**
     * Delay passed to postDelayed in closeSearchDelay, used to close the search view a moment
     * after the scanner is opened.
     */
    private static final int CLOSE_SEARCH_DELAY = 100;

    @Inject
    public SearchTracker mSearchTracker;

    @Inject
    SearchViewController mSearchViewController;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    /**
     * Super runs first, then the controller adds its own entries to the same bundle, so its state
     * is saved and restored together with the activity's.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mSearchViewController.onSaveInstanceState(outState);
    }

    /**
     * Mirrors onSaveInstanceState: the controller reads its entries back from the bundle after the
     * activity has restored its own.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSearchViewController.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * clearListeners runs before super.onDestroy. The listener registered in onPostCreate calls
     * back into this activity, so it is detached while the activity is still intact.
     */
    @Override
    protected void onDestroy() {
        mSearchViewController.clearListeners();
        super.onDestroy();
    }

    /**
     * Called with the controller's current query each time it asks for suggestions. A subclass can
     * hand the resulting rows back through applySearchAdapter.
     */
    protected abstract void onRequestSuggestions(@NonNull String userQuery);

    protected abstract void onRequestTopCategories();

    /**
     * appendQuery is true only for category rows. type is "" for a typed submit, null for a
     * search-log row, and the category's own type for a category row. categoryLabel and
     * categoryPath are non-null only when a category row supplies them.
     */
    protected abstract void onStartSearch(@NonNull String query, boolean appendQuery,
                                          @Nullable String categoryLabel,
                                          @NonNull String type,
                                          String categoryPath);

    protected abstract void onShowScan();

    protected abstract void onShowProduct(@Nonnull SuggestedProduct suggestedProduct);

    protected abstract void onShowSubCategories(@NonNull String id, @NonNull String title);

    protected abstract void onOpenSearch();

    protected abstract void onCloseSearch();

    /**
     * Registers the listener after super.onPostCreate and passes this activity along. Each
     * callback reaches the abstract hooks through the outer instance, because the anonymous class
     * declares methods with the same names.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        mSearchViewController.onPostCreate(this,
                new SearchViewControllerListener() {
                    @Override
                    public void onRequestSuggestions(@NonNull final String query) {
                        AbstractSearchableFragmentActivityWithToolbar.this
                                .onRequestSuggestions(query);
                    }

                    // Does nothing and returns false; suggestion requests arrive through
                    // onRequestSuggestions instead.
                    @Override
                    public boolean onQueryTextChange(String newText)
                    {
                        return false;
                    }

                    // A typed submit always starts a fresh search, with no label, an empty type
                    // and no path. Returning true marks the submit as handled.
                    @Override
                    public boolean onQueryTextSubmit(@NonNull String query) {
                        AbstractSearchableFragmentActivityWithToolbar.this
                                .onStartSearch(query, false, null, "", null);

                        return true;
                    }

                    @Override
                    public void onSearchItemSelected(@NonNull View view, @NonNull BaseSearchItem item) {
                        // Null row text becomes "", then passes through StringUtils.fromHtml and
                        // back to a String. Search-log rows search for this converted text, and
                        // category rows fall back to it as their title.
                        String itemText = item.get_text() == null ? "" : item.get_text().toString();

                        itemText = StringUtils.fromHtml(itemText).toString();

                        // A category row whose category is null does nothing. Otherwise the title
                        // is the converted displayName, or the row text when displayName is null.
                        // The search starts if either value or path is non-empty: value "" with
                        // path "a/b" still searches, while both empty ignores the tap.
                        if (item instanceof CategorySearchItem) {
                            final SuggestedCategory category =
                                    ((CategorySearchItem) item).category;

                            if (category != null) {
                                String title = category.displayName == null ?
                                        itemText : StringUtils.fromHtml(category.displayName).toString();

                                if (!TextUtils.isEmpty(category.value)
                                        || !TextUtils.isEmpty(category.path)) {
                                    AbstractSearchableFragmentActivityWithToolbar.this
                                            .onStartSearch(category.value,
                                                    true, title,
                                                    category.type, category.path);
                                }
                            }
                        } else if (item instanceof TopCategorySearchItem) {
                            // topCategory is read directly, so it must be non-null here. A null
                            // identifier or title becomes "", so onShowSubCategories always
                            // receives the non-null arguments its @NonNull parameters declare.
                            final TopCategory topCategory =
                                    ((TopCategorySearchItem) item).topCategory;

                            String topCategoryId = topCategory.identifier == null ?
                                    "" : topCategory.identifier;
                            String title = topCategory.title == null ?
                                    "" : topCategory.title;

                            AbstractSearchableFragmentActivityWithToolbar.this
                                    .onShowSubCategories(topCategoryId, title);
                        } else if (item instanceof ProductSearchItem) {
                            AbstractSearchableFragmentActivityWithToolbar.this
                                    .onShowProduct(((ProductSearchItem) item).product);
                        } else if (item instanceof SearchLogsSearchItem) {
                            AbstractSearchableFragmentActivityWithToolbar.this
                                    .onStartSearch(itemText, false, null, null, null);
                        } else if (item instanceof HelpSearchItem) {
                            WebActivity_.intent(AbstractSearchableFragmentActivityWithToolbar.this)
                                    .mUri(((HelpSearchItem) item).suggestedHelp.value)
                                    .start();
                        }
                    }

                    // When the controller asks for preloaded suggestions, the activity answers by
                    // requesting top categories.
                    @Override
                    public void onRequestPreloadedSuggestions() {
                        AbstractSearchableFragmentActivityWithToolbar.this.onRequestTopCategories();
                    }

                    // Opens the scanner first. The search view is then closed without animation
                    // CLOSE_SEARCH_DELAY later, in a posted task rather than inside this callback.
                    @Override
                    public boolean onSearchViewScan()
                    {
                        AbstractSearchableFragmentActivityWithToolbar.this.onShowScan();

                        closeSearchDelay(false);

                        return true;
                    }

                    // Returns false without acting, so this listener does not claim the back
                    // event.
                    @Override
                    public boolean onSearchViewBack() {
                        return false;
                    }

                    // onClose and onOpen both forward to their subclass hook and then report the
                    // event as handled.
                    @Override
                    public boolean onClose()
                    {
                        AbstractSearchableFragmentActivityWithToolbar.this.onCloseSearch();

                        return true;
                    }

                    @Override
                    public boolean onOpen()
                    {
                        AbstractSearchableFragmentActivityWithToolbar.this.onOpenSearch();

                        return true;
                    }

                    // animate is final so the posted Runnable can capture it. The Runnable reads
                    // the activity's mSearchViewController field when it runs, not when it is
                    // posted.
                    private void closeSearchDelay(final boolean animate)
                    {
                        getStateHandler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        mSearchViewController.closeSearch(animate);
                                    }
                                },
                                CLOSE_SEARCH_DELAY);
                    }
                });
    }

    /**
     * Handled items break out of the switch and return true; any other id returns whatever
     * super.onOptionsItemSelected decides. For example, tapping the wish-list item while logged
     * out opens AuthenticationActivity_ with mCleanView and mIsNewRegistration both true, and the
     * method still returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;

        switch(item.getItemId())
        {

        case R.id.menu_action_wish_list:
            if (this.mSharedPreferencesAuth.isLogin()) {
                WishListActivity_.intent(this).mContentType(ContentType.WISH_LIST).start();
            } else {
                AuthenticationActivity_.intent(this).mCleanView(true)
                    .mIsNewRegistration(true).start();
            }

            break;

        case R.id.menu_action_search:
            this.showSearch(true);

            break;

        default:
            result = super.onOptionsItemSelected(item);

            return result;
        }

        result = true;

        return result;
    }

    /**
     * closeSearch(true) is tried first, and the activity's default back handling runs only when it
     * returns false. Back therefore goes to the search view before it can leave the activity.
     */
    @Override
    public void onBackPressed()
    {
        if (!this.mSearchViewController.closeSearch(true)) {
            super.onBackPressed();
        }
    }

    /**
     * The adapter may be null. It is captured as final so the Runnable can use it, and setAdapter
     * runs through getStateHandler().run instead of being called directly.
     */
    protected final void applySearchAdapter(@Nullable final SectionSearchAdapter sectionSearchAdapter) {
        getStateHandler().run(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mSearchViewController.setAdapter(sectionSearchAdapter);
                    }
                });
    }

    /**
     * showSearch, closeSearch and setSearchQuery are final pass-throughs, so subclasses reach the
     * controller only through these calls.
     */
    protected final void showSearch(boolean animate)
    {
        this.mSearchViewController.showSearch(animate);
    }

    protected final void closeSearch(boolean animate)
    {
        this.mSearchViewController.closeSearch(animate);
    }

    /**
     * query may be null; submit is handed to the controller's setQuery unchanged.
     */
    protected final void setSearchQuery(@Nullable CharSequence query, boolean submit) {
        this.mSearchViewController.setQuery(query, submit);
    }
}
