/*
 * Shows a vertical view with a title above a horizontally scrolling, clickable row of category
 * slider items. Every constructor runs init. init makes the view fully transparent, inflates its
 * layout, finds the title, recycler and over-scroll children, sets up the adapter, the horizontal
 * layout manager and click handling, and turns off focus on both scroll containers.
 * setCategorySliderItem hands items to the adapter and fades the view in while it is still
 * transparent. Clicking an item opens the URL of its first image through the hosting activity.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.content.CategorySlider;
import de.prinorel.android.application.businessobject.interfaces.content.ImageItem;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.adapter.category.CategoryAdapter;
import de.prinorel.android.presentation.utils.AnimationsHelper;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.process.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategorySliderView extends LinearLayout {

	/**
	 * Length of the fade-in in milliseconds.
	 */
	private static final int ANIMATION_DURATION = 1000;

	private TextView mTextViewTitle;

	private RecyclerView mRecyclerView;

	private CategoryAdapter mAdapter;

	/**
	 * Last list given to setCategorySliderItem; init sets it to an empty list.
	 */
	private List<CategorySlider.CategorySliderItem> mCategorySliderItem;

	private HorizontalOverScrollView mHorizontalOverScrollView;

	public CategorySliderView(final Context context) {

		this(context, null);
	}

	public CategorySliderView(final Context context, final AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public CategorySliderView(final Context context, final AttributeSet attrs, final int defStyle) {

		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CategorySliderView(final Context context, final AttributeSet attrs, final int defStyleAttr,
							  final int defStyleRes) {

		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public RecyclerView getRecyclerView() {

		return mRecyclerView;
	}

	public void setCategorySliderItem(final List<CategorySlider.CategorySliderItem> items) {

		mCategorySliderItem = items;
		// The caller's list is handed to the adapter as is.
		mAdapter.addCategories(mCategorySliderItem);

		// Alpha stays 0 from init until the first items arrive. Only a call made while the view is
		// still fully transparent starts the fade. Later calls find alpha above 0 and skip it.
		if (getAlpha() == 0) {
			animate().alpha(1).setDuration(ANIMATION_DURATION).start();
		}
	}

	/**
	 * Delegates to the adapter, so the position indexes the adapter's data.
	 */
	public CategorySlider.CategorySliderItem getItem(final int position) {

		return mAdapter.getItem(position);
	}

	public void setTitle(final String title) {

		mTextViewTitle.setText(title);
	}

	private void init() {

		// Starts invisible, so the slider does not show until items are set and faded in.
		setAlpha(0f);
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout's children directly to this LinearLayout.
		inflater.inflate(R.layout.view_category, this, true);
		setOrientation(LinearLayout.VERTICAL);

		mTextViewTitle = (TextView) findViewById(R.id.view_category_textViewTitle);
		mRecyclerView = (RecyclerView) findViewById(R.id.view_category_recyclerView);
		mHorizontalOverScrollView = (HorizontalOverScrollView) findViewById(R.id.view_category_horizontalOverScrollView);
		mCategorySliderItem = new ArrayList<>();

		initRecyclerView();
		fixScroll();
	}

	private void initRecyclerView() {

		mRecyclerView.setHasFixedSize(true);

		mAdapter = new CategoryAdapter();
		mRecyclerView.setAdapter(mAdapter);

		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);

		final RecyclerItemInteractionPlugin recyclerItemInteractionPlugin = RecyclerItemInteractionPlugin
				.addTo(mRecyclerView);
		recyclerItemInteractionPlugin.setOnItemInteractionListener(new RecyclerItemInteractionPlugin.OnItemInteractionListener() {
			@Override
			public void onItemClicked(@NonNull final RecyclerView recyclerView, final RecyclerView.ViewHolder holder) {

				// Click handling depends on each item view being tagged with its
				// CategorySliderItem. Views with any other tag, or none, are ignored.
				final Object tag = holder.itemView.getTag();
				if (tag instanceof CategorySlider.CategorySliderItem) {
					final CategorySlider.CategorySliderItem categorySliderItem = (CategorySlider.CategorySliderItem) tag;
					// The URL is taken from the first entry of the item's list, read as an
					// ImageItem.
					final String carouselItemUrl = ((ImageItem) categorySliderItem.getItem().get(0)).getUrl();
					// The URL is opened only if it is non-empty and the context is an
					// AbstractFragmentActivity. The activity gets the URL with a tracking
					// identifier added, plus a scale-up animation from the recycler. In every
					// other case an error is logged.
					if (!TextUtils.isEmpty(carouselItemUrl)
							&& getContext() instanceof AbstractFragmentActivity) {
						((AbstractFragmentActivity) getContext()).handleUrlWithMappingService(
								AndroidUtils.addTrackingIdentifier(carouselItemUrl),
								AnimationsHelper.makeScaleUpAnimation(getRecyclerView()));
					} else {
						Timber.e("Could not open category url was null");
					}
				}
			}

			@Override
			public boolean onItemLongClicked(@NonNull final RecyclerView recyclerView, final RecyclerView.ViewHolder holder) {

				// Returning false leaves long clicks unhandled.
				return false;
			}
		});
	}

	/**
	 * Neither scroll container may take focus, by key or by touch. In Android, a view taking focus
	 * can make an enclosing scrolling parent jump to bring it into view.
	 */
	private void fixScroll() {

		mHorizontalOverScrollView.setFocusable(false);
		mHorizontalOverScrollView.setFocusableInTouchMode(false);
		mRecyclerView.setFocusable(false);
		mRecyclerView.setFocusableInTouchMode(false);
	}
}
