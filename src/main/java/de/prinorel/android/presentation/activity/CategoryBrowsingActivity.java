package de.prinorel.android.presentation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.CategoryMainListServiceEvent;
import de.prinorel.android.application.event.CategorySubListServiceEvent;
import de.prinorel.android.application.service.interfaces.CategoryService;
import de.prinorel.android.application.service.interfaces.SearchService;
import de.prinorel.android.data.dto.search.category.CategoryTreeItem;
import de.prinorel.android.data.dto.search.category.TopCategory;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.CategoryBrowsingFragment;
import de.prinorel.android.presentation.fragment.CategoryBrowsingFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.SearchHelper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.parceler.Parcels;

/**
 * Class for category browsing activity. Browsing fragment is populated here.
 */
@EActivity(R.layout.activity_simple)
public class CategoryBrowsingActivity extends AbstractFragmentActivity implements CategoryBrowsingFragment.Callback {
    /**
     * Request code for the product search result screen. onSearchActivityResult reacts only to
     * results that carry this code.
     */
    private static final int REQUEST_CODE_SEARCH_RESULT = 111;

    /**
     * Set just before each category request and cleared by the first reply handled. Bus events
     * this activity did not ask for, or repeated ones, are ignored. Kept in instance state, so a
     * request still in flight is still expected after the activity is recreated.
     */
    @InstanceState
    boolean mCategoriesRequested;
    @Extra
    String mTitle;
    @Extra
    String mCategoryId;

    /**
     * Path which starts from root parent and finishes by leaf sub-category.
     */
    @Extra
    String mCategoryPath;

    /**
     * Used in arrow-back button navigation from browsing fragment.
     */
    Deque<CategoryTreeItem> mBrowsingCategories;

    @Inject
    Bus mBus;
    @Inject
    CategoryService mCategoryService;
    @Inject
    ProgressController mProgressController;
    @Inject
    ErrorController mErrorController;
    @Inject
    SearchService mSearchService;

    /**
     * Unregisters here to match the registration in initView, so no bus events reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * Registers on the bus before any request is sent, so the reply cannot arrive unheard. A
     * fragment already in the container means the activity was recreated: no request is sent and
     * only its enter animation is reset. Without mCategoryId the top categories load; otherwise
     * the sub-categories of that id load.
     */
    @AfterViews
    void initView() {
        mBus.register(this);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);
        if (TextUtils.isEmpty(mCategoryId)) {
            if (fragment == null) {
                requestMainCategories();
            } else if (fragment instanceof CategoryBrowsingFragment) {
                ((CategoryBrowsingFragment) fragment).getFragmentTransitionAnimationHelper().resetEnterAnimation();
            }
        } else if (fragment == null) {
            requestSubCategories(mCategoryId);
        } else if (fragment instanceof CategoryBrowsingFragment) {
            ((CategoryBrowsingFragment) fragment).getFragmentTransitionAnimationHelper().resetEnterAnimation();
        }
    }

    @OnActivityResult(REQUEST_CODE_SEARCH_RESULT)
    void onSearchActivityResult(final int resultCode, @OnActivityResult.Extra(value = "restoreSearchView") final boolean restoreSearchView) {
        // Only RESULT_OK ends this browsing flow, and only when restoreSearchView is false. Any
        // other result leaves the browsing screen as it was.
        if (Activity.RESULT_OK == resultCode) {
            // In case if we return from SearchResult Activity, finish whole flow
            getStateHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!restoreSearchView) {
                        supportFinishAfterTransition();
                    }
                }
            });
        }
    }

    @Override
    public void onCategoryClick(@NonNull CategoryTreeItem category) {
        // A TopCategory starts a sub-category load, with a null identifier sent as "". A category
        // whose childCategories is null is a leaf and opens the product results. Any other
        // category shows its children in a new browsing fragment, even when that child list is
        // empty.
        if (category instanceof TopCategory) {
            String identifier = category.identifier != null ? category.identifier : "";
            requestSubCategories(identifier);  // Load sub-categories
        } else if (category.childCategories == null) {
            // Enter animation is a fade in; the exit resource 0 means the leaving screen has no
            // animation.
            Bundle options = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, 0).toBundle();
            CategoryProductSearchResultActivity_.intent(this)
                    .mCategoryId(category.identifier)
                    .mCategoryPath(category.categoryPath)
                    .mCategoryTitle(category.title)
                    .withOptions(options).startForResult(REQUEST_CODE_SEARCH_RESULT);
            // Open Category Search result, since there are no more sub-categories.
        } else {
            buildBrowsingFragment(category); // Open view with another browse fragment.
        }
    }

    @Override
    public void onNavigationUp(@NonNull CategoryBrowsingFragment fragment) {
        onBackPressed();    //simulate click on the back button
    }

    @Override
    public void onBackPressed() {
        // Pops the category stack first, so after the back step getBrowsingCategory returns the
        // category of the screen that remains. The leaving fragment gets a slide-out-right exit
        // before the default back handling runs.
        removeBrowsingCategory();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container);
        if (fragment instanceof CategoryBrowsingFragment) {
            ((CategoryBrowsingFragment) fragment).getFragmentTransitionAnimationHelper().overrideExitAnimation(android.R.anim.slide_out_right);
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onReceiveSubCategories(final CategorySubListServiceEvent event) {
        // Events that arrive while no request is pending are dropped without touching progress or
        // errors.
        if (mCategoriesRequested) {
            showNotifications(event);
            mCategoriesRequested = false;
            mProgressController.hideProgress();
            // A null list signals a failed request and shows the standard error. An empty list
            // finishes the activity.
            if (event.categories == null) { // Error case
                mErrorController.showError(this, getString(R.string.error_standard_message));
            } else {
                final List<CategoryTreeItem> categories = event.categories;
                getStateHandler().run(new Runnable() {
                    @Override
                    public void run() {
                        if (categories == null || categories.isEmpty()) {
                            supportFinishAfterTransition();
                            return;
                        }
                        // Only the first returned category is shown. Zero-product descendants are
                        // pruned from it, in place, before its fragment is built.
                        CategoryTreeItem category = categories.get(0);
                        if (category != null) {
                            buildBrowsingFragment(removeZeroCounterCategories(category));
                        }
                    }
                });
            }
        }
    }

    /**
     * Removes all sub-categories without products from the given category.
     * <p>
     * Function is recursive!!!
     *
     * @param categoryTreeItem one of categories, which have to be examined.
     * @return changed category (parent category)
     */
    private CategoryTreeItem removeZeroCounterCategories(CategoryTreeItem categoryTreeItem) {
        // The given category itself is never removed, whatever its own productCount; only its
        // descendants are pruned. A null category is returned as null.
        if (categoryTreeItem != null) {
            removeZeroCounterCategories(categoryTreeItem.childCategories);
        }
        return categoryTreeItem;
    }

    /**
     * Get parent category, remove all zero-items from it and its sub-categories.
     * For each sub-category going recursively...
     * <p>
     * Function is recursive!!!
     *
     * @param categoryTreeItems list of subcategories
     * @return the same sub-categories, but processed (we return it just for convenience)
     */
    private List<CategoryTreeItem> removeZeroCounterCategories(List<CategoryTreeItem> categoryTreeItems) {
        // Removes through the iterator, so the list is changed in place while being walked; the
        // list must support Iterator.remove. A removed item's subtree is not visited. A null entry
        // throws NullPointerException. Example: children with counts [3, 0, 5] become [3, 5].
        if (categoryTreeItems != null && !categoryTreeItems.isEmpty()) {
            Iterator<CategoryTreeItem> iterator = categoryTreeItems.iterator();
            while (iterator.hasNext()) {
                CategoryTreeItem categoryTreeItem = iterator.next();
                if (categoryTreeItem.productCount <= 0) {
                    iterator.remove();
                } else {
                    removeZeroCounterCategories(categoryTreeItem.childCategories);
                }
            }
        }
        return categoryTreeItems;
    }

    @Subscribe
    public void onReceiveMainCategories(final CategoryMainListServiceEvent event) {
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                // Unlike the sub-category handler, the pending check runs inside the state
                // handler. A null list only clears the flag and hides progress; no error is shown.
                if (mCategoriesRequested) {
                    mCategoriesRequested = false;
                    mProgressController.hideProgress();
                    if (event.categories != null) {
                        final List<TopCategory> categories = event.categories;
                        // Main categories are populated
                        if (categories.isEmpty()) {
                            supportFinishAfterTransition();
                        } else {
                            buildBrowsingFragmentForTop(categories); // Show the main list of categories
                        }
                    }
                }
            }
        });
    }

    /**
     * Send request for buildCategory of Sub-Categories. (When we run from top level of Categories
     * (level 0).)
     *
     * @param categoryId ID of parent category for which all sub-cat´s should be loaded.
     */
    private void requestSubCategories(final @NonNull String categoryId) {
        // The flag is set before the service call, so a reply delivered during the call is still
        // accepted.
        mCategoriesRequested = true;
        mProgressController.showProgress();
        mCategoryService.requestSubCategories(categoryId);
    }

    /**
     * Send request for buildCategory of top categories (level 0).
     */
    private void requestMainCategories() {
        mCategoriesRequested = true;
        mProgressController.showProgress();
        mCategoryService.requestMainCategories();
    }

    /**
     * Builds a Fragment, which displays the list of top categories (level 0).
     *
     * @param categories top categories, which should be displayed.
     */
    private void buildBrowsingFragmentForTop(@NonNull List<TopCategory> categories) {
        String title = getString(R.string.fragment_shop_landing_page_categories);
        // Only the top-level fragment receives its categories directly, wrapped as a parcel.
        final CategoryBrowsingFragment fragment = CategoryBrowsingFragment_.builder()
                .mParcelableMainCategories(Parcels.wrap(List.class, categories))
                .mTitle(title)
                .build();
        startBrowsingFragment(fragment, title);
    }

    /**
     * Build a browsing fragment with display the list/buildCategory of sub-categories,
     * for the parent category <code>parentCategory</code>
     *
     * @param parentCategory Parent-Category for which a Browse-Fragment is shown.
     */
    private void buildBrowsingFragment(@NonNull CategoryTreeItem parentCategory) {
        String title = SearchHelper.createCategoryDescription(parentCategory);
        // The push comes before the fragment is built, so the stack top always matches the newest
        // browsing fragment.
        addBrowsingCategory(parentCategory);
        CategoryBrowsingFragment fragment = CategoryBrowsingFragment_.builder()
                .mTitle(title)
                .build();
        startBrowsingFragment(fragment, title);
    }

    /**
     * Put a new fragment to the screen (from stack).
     *
     * @param fragment A fragment of {@link CategoryBrowsingFragment} class.
     * @param title    The title, which should be set as the fragment title.
     */
    private void startBrowsingFragment(@NonNull CategoryBrowsingFragment fragment, @NonNull String title) {
        // The first fragment is added to an empty container without an enter animation. Later ones
        // replace the current fragment, slide in from the right, and are tagged with their title.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container) == null) {
            fragment.getFragmentTransitionAnimationHelper().resetEnterAnimation();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.activity_simple_main_container, false);
        } else {
            fragment.getFragmentTransitionAnimationHelper().overrideEnterAnimation(R.anim.slide_in_right);
            FragmentHelper.replaceFragmentWithTag(getSupportFragmentManager(), fragment, R.id.activity_simple_main_container,
                    title, false);
        }
    }

    // Get currently active category from the Stack (eventually GUI shows it).
    public CategoryTreeItem getBrowsingCategory() {
        // Returns null when nothing has been pushed yet or the stack has been emptied.
        return mBrowsingCategories != null && !mBrowsingCategories.isEmpty()
                ? mBrowsingCategories.peek()
                : null;
    }

    /**
     * Pushes the category to the category stack.
     *
     * @param category category to be pushed
     */
    private void addBrowsingCategory(@NonNull CategoryTreeItem category) {
        if (mBrowsingCategories == null) {
            mBrowsingCategories = new ArrayDeque<>();
        }
        mBrowsingCategories.push(category);
    }

    /**
     * Removes last category from the category stack.
     */
    private void removeBrowsingCategory() {
        // ArrayDeque.pop throws NoSuchElementException when empty, so the pop is skipped on an
        // empty or unset stack.
        if (mBrowsingCategories != null && !mBrowsingCategories.isEmpty()) {
            mBrowsingCategories.pop();
        }
    }
}
