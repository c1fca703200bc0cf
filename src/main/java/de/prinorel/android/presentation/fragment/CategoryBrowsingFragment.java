/*
 * Shows one level of a category tree as a list of titles and reports the tapped category to the
 * host through a callback. The list comes from the main categories passed in as a Parcelable
 * argument. When none were passed, it comes from the child categories of the category the hosting
 * CategoryBrowsingActivity is browsing. initView builds the adapter once the views are bound.
 * onItemClick resolves the same list again, so a row position maps back to its CategoryTreeItem.
 * Enter and exit animations come from a helper built with slide-in-left and slide-out-left
 * resources.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.prinorel.android.data.dto.search.category.CategoryTreeItem;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity;
import de.prinorel.android.presentation.utils.FragmentTransitionAnimationHelper;
import de.prinorel.android.presentation.utils.SearchHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment(R.layout.fragment_category_browsing)
public class CategoryBrowsingFragment extends AbstractFragmentWithCallback<CategoryBrowsingFragment.Callback> implements AdapterView.OnItemClickListener {

    /**
     * Wrapped list of top-level categories. When it is present, it takes precedence over the
     * activity's browsing category.
     */
    @FragmentArg
    Parcelable mParcelableMainCategories;

    @FragmentArg
    String mTitle;

    @ViewById(R.id.view_toolbar)
    Toolbar mToolbar;

    @ViewById(R.id.fragment_category_browsing_listView)
    ListView mListView;

    /**
     * Created with the fragment and exposed by getFragmentTransitionAnimationHelper, so other code
     * reaches the same instance that onCreateAnimation reads.
     */
    private final FragmentTransitionAnimationHelper mFragmentTransitionAnimationHelper = new FragmentTransitionAnimationHelper(android.R.anim.slide_in_left, R.anim.slide_out_left);

    /**
     * Implemented by the host. Both methods are called only while mCallback is set.
     */
    public interface Callback {

        void onCategoryClick(@NonNull CategoryTreeItem category);

        void onNavigationUp(@NonNull CategoryBrowsingFragment fragment);
    }

    @AfterViews
    void initView() {
        initToolbar();

        List<String> categoryTitles = new ArrayList<>();

        CategoryTreeItem parentCategory = getParentCategory();
        // With neither source available there is nothing to list, so the activity finishes and no
        // adapter or click listener is set.
        if (mParcelableMainCategories == null && parentCategory == null) {
            // Nothing to show, so close the activity
            getActivity().supportFinishAfterTransition();
        } else {
            List<CategoryTreeItem> categories;
            // Main categories win when both sources exist. onItemClick applies the same rule, so
            // row positions line up with list indices.
            if (mParcelableMainCategories == null) {
                categories = parentCategory.childCategories;
            } else {
                categories = getMainCategories();
            }

            // A null list yields an empty adapter rather than an exception.
            if (categories != null) {
                for (CategoryTreeItem category : categories) {
                    // Titles are added in list order, so the row at position 2 shows the category
                    // at index 2 of the same list.
                    categoryTitles.add(SearchHelper.createCategoryDescription(category));
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.adapter_category_browsing_search_item, categoryTitles);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(this);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        if (enter) {
            animation = mFragmentTransitionAnimationHelper.getPendingEnterAnimation(getContext());
        } else {
            animation = mFragmentTransitionAnimationHelper.getPendingExitAnimation(getContext());
        }
        return animation;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is read again instead of cached, so it must still match the one shown by
        // initView. Main categories are unwrapped from the argument a second time.
        List<CategoryTreeItem> categories;
        if (mParcelableMainCategories == null) {
            categories = getParentCategory().childCategories;
        } else {
            categories = getMainCategories();
        }

        CategoryTreeItem category = categories.get(position);
        // A tap with no callback attached is dropped.
        if (mCallback != null) {
            mCallback.onCategoryClick(category);
        }
    }

    @NonNull
    public FragmentTransitionAnimationHelper getFragmentTransitionAnimationHelper() {
        return mFragmentTransitionAnimationHelper;
    }

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    /**
     * The toolbar's back arrow only reports to the callback, and the host decides how to navigate
     * up.
     */
    private void initToolbar() {
        mToolbar.setTitle(mTitle);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onNavigationUp(CategoryBrowsingFragment.this);
                }
            }
        });
    }

    /**
     * Casts the host, so this fragment must be attached to a CategoryBrowsingActivity.
     */
    private CategoryTreeItem getParentCategory() {
        return ((CategoryBrowsingActivity) getActivity()).getBrowsingCategory();
    }

    private List<CategoryTreeItem> getMainCategories() {
        return Parcels.unwrap(mParcelableMainCategories);
    }
}
