/*
 * Provides a card-shaped search bar with a back arrow, an editable title and a sort icon, meant to
 * be placed in a toolbar. Construction inflates the bar layout into the card, wires all three
 * children to one shared click listener and applies the light theme with the current style. Clicks
 * are forwarded by child id to the optional SearchTitleViewListener, and nothing is forwarded
 * while none is set. addIntoToolbar adds the card and then, once after the next layout pass,
 * resizes and shifts it to sit inside the toolbar's side margins.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import de.prinorel.android.presentation.R;

public class SearchTitleView extends CardView
{
	// ==================== THEME ====================
	public static final int THEME_LIGHT = 0;
	/**
	 * The IntRange annotation on setTheme relies on LIGHT being the lower bound and DARK the upper
	 * bound.
	 */
	public static final int THEME_DARK = 1;

	// ==================== STYLE ====================
	public static final int STYLE_COLOR = 1;
	/**
	 * Because STYLE_CLASSIC is 0 and mStyle is not assigned before init reads it, a new instance
	 * starts in the classic style.
	 */
	public static final int STYLE_CLASSIC = 0;

	// ==================== IDs ====================
	private static final int LAYOUT_RES_ID = R.layout.view_search_title;
	private static final int TITLE_RES_ID = R.id.view_search_title_editText;
	private static final int SORT_RES_ID = R.id.view_search_title_sort_imageView;
	private static final int ARROW_BACK_RES_ID = R.id.view_search_title_arrow_back_imageView;

	// ==================== FIELDS ====================
	@Nullable
	private SearchTitleViewListener mSearchTitleViewListener;
	private EditText mTitleView;
	private ImageView mSearchIcon;
	private ImageView mBackArrowView;
	private int mStyle;

	// ==================== INTERFACES ====================
	public interface SearchTitleViewListener
	{
		void onBackArrowClick(@NonNull SearchTitleView searchTitleView, @NonNull View backArrowView);

		void onSortViewClick(@NonNull SearchTitleView searchTitleView, @NonNull View sortView);

		void onSearchViewClick(@NonNull SearchTitleView searchTitleView, @NonNull View searchView);
	}

	// ==================== CLICK LISTENER ====================
	@NonNull
	private final OnClickListener mOnClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (null != mSearchTitleViewListener)
			{
				// A title click maps to onSearchViewClick and a click on the sort image maps to
				// onSortViewClick.
				switch (v.getId())
				{
					case ARROW_BACK_RES_ID:
						mSearchTitleViewListener.onBackArrowClick(SearchTitleView.this, v);
						break;
					case TITLE_RES_ID:
						mSearchTitleViewListener.onSearchViewClick(SearchTitleView.this, v);
						break;
					case SORT_RES_ID:
						mSearchTitleViewListener.onSortViewClick(SearchTitleView.this, v);
						break;
					default:
						break;
				}
			}
		}
	};

	// ==================== CONSTRUCTORS ====================
	public SearchTitleView(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	public SearchTitleView(final Context context)
	{
		this(context, null);
	}

	public SearchTitleView(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	// ==================== SETTERS ====================
	// ==================== THEME ====================

	/**
	 * Sets the theme to the current instance.
	 *
	 * @param themeValue Can be {@link #THEME_LIGHT} for default theme or {@link #THEME_DARK} for dark theme
	 */
	public void setTheme(@IntRange(from = THEME_LIGHT, to = THEME_DARK) int themeValue)
	{
		final Context context = getContext();

		// Any value other than the two constants leaves all colours unchanged.
		if (themeValue == THEME_LIGHT)
		{
			// Only the classic style tints the back arrow. With the colour style the arrow keeps
			// any tint from an earlier call, because nothing clears the filter.
			if (mStyle == STYLE_CLASSIC)
				mBackArrowView.setColorFilter(ContextCompat.getColor(context, R.color.custom_search_light_tint));

			setCardBackgroundColor(ContextCompat.getColor(context, R.color.search_light_background));
			mTitleView.setTextColor(ContextCompat.getColor(context, R.color.search_light_hint));
		}
		else if (themeValue == THEME_DARK)
		{
			if (mStyle == STYLE_CLASSIC)
				mBackArrowView.setColorFilter(ContextCompat.getColor(context, R.color.search_dark_icon));

			setCardBackgroundColor(ContextCompat.getColor(context, R.color.search_dark_background));
			mTitleView.setTextColor(ContextCompat.getColor(context, R.color.search_dark_hint));
		}

	}

	// ==================== STYLE ====================

	/**
	 * Sets the style color to the current instance.
	 *
	 * @param arrowValue Can be {@link #STYLE_CLASSIC} for default style or {@link #STYLE_COLOR} for color style
	 */
	public void setStyle(@IntRange(from = STYLE_CLASSIC, to = STYLE_COLOR) final int arrowValue)
	{
		// Both accepted values load the same drawable. Any other value leaves the image as it is
		// but is still stored, and later setTheme calls then skip the arrow tint. Since setTheme
		// reads mStyle, call setStyle before setTheme so that the tint follows the style.
		if (arrowValue == STYLE_CLASSIC)
		{
			this.mBackArrowView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
		}

		if (arrowValue == STYLE_COLOR)
		{
			this.mBackArrowView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
		}
		this.mStyle = arrowValue;
	}

	public void setTitle(@Nullable CharSequence title)
	{
		mTitleView.setText(title);
	}

	public void setIcon(Drawable drawable)
	{
		this.mSearchIcon.setImageDrawable(drawable);
	}

	public void setSearchTitleViewListener(@Nullable SearchTitleViewListener searchTitleViewListener)
	{
		this.mSearchTitleViewListener = searchTitleViewListener;
	}

	// ==================== GETTERS ====================
	@NonNull
	public CharSequence getTitle()
	{
		// Returns the EditText's live text, so it reflects the user's edits.
		return mTitleView.getText();
	}

	@Nullable
	public SearchTitleViewListener getSearchTitleViewListener()
	{
		return mSearchTitleViewListener;
	}

	// ==================== OTHER METHODS ====================
	/**
	 * Adds the current view into the given toolbar and fixes its layout.
	 *
	 * @param toolbar the target container
	 */
	public void addIntoToolbar(@NonNull Toolbar toolbar)
	{
		// The view fills the toolbar at first, and fixToolbarLayout corrects its size and position
		// once the toolbar has laid it out.
		Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		toolbar.addView(this, layoutParams);

		fixToolbarLayout(toolbar, this);
	}

	// ==================== LOCAL METHODS ====================
	private void init()
	{
		// Inflated without attaching so it can be added below with explicit MATCH_PARENT params.
		final View v = LayoutInflater.from(getContext()).inflate(LAYOUT_RES_ID, this, false);

		mBackArrowView = (ImageView) v.findViewById(ARROW_BACK_RES_ID);
		mTitleView = (EditText) v.findViewById(TITLE_RES_ID);
		// The sort image is stored as mSearchIcon, so setIcon replaces the sort icon.
		mSearchIcon = (ImageView) v.findViewById(SORT_RES_ID);

		v.findViewById(SORT_RES_ID).setOnClickListener(mOnClickListener);
		mBackArrowView.setOnClickListener(mOnClickListener);
		mTitleView.setOnClickListener(mOnClickListener);

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(v, lp);

		// setTheme runs before setStyle, so at this point mStyle still holds its default classic
		// value and the light arrow tint applies.
		setTheme(THEME_LIGHT);
		setStyle(this.mStyle);
	}

	/**
	 * Fixes the Toolbar layout. After the next layout pass the view is sized to the toolbar minus the
	 * side margins and shifted so that its left edge lies at the side margin.
	 *
	 * @param toolbar the target toolbar
	 * @param searchTitleView used for listening for layout passes
	 */
	private static void
			fixToolbarLayout(@NonNull final Toolbar toolbar, @NonNull final SearchTitleView searchTitleView)
	{
		searchTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The listener is removed first so the adjustment runs for the first layout pass
				// only. Otherwise the requestLayout below would trigger it again on every pass.
				searchTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				final int defaultSideSpace = toolbar.getResources().getDimensionPixelOffset(R.dimen.search_view_margin_size);
				// The cast works because Toolbar.LayoutParams, which addIntoToolbar sets, extends
				// ActionBar.LayoutParams.
				final ActionBar.LayoutParams layoutParams = (ActionBar.LayoutParams) searchTitleView.getLayoutParams();
				final Rect hitRect = new Rect();
				layoutParams.width = toolbar.getWidth() - defaultSideSpace * 2;
				layoutParams.height = toolbar.getHeight() - defaultSideSpace * 2;
				searchTitleView.getHitRect(hitRect);
				// Example: with a 16 px margin, a 1080 x 168 toolbar and the view laid out at left
				// 72, the view becomes 1048 x 136 and moves by 16 - 72 = -56, putting its left
				// edge at 16.
				searchTitleView.setTranslationX(defaultSideSpace - hitRect.left);
				searchTitleView.requestLayout();
			}
		});
	}
}
