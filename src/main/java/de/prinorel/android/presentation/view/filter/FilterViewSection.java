package de.prinorel.android.presentation.view.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.interfaces.Predicate;
import de.prinorel.android.presentation.view.ExpandableLinearLayout;

/**
 * Base class for all filter item view sections.
 */
public class FilterViewSection extends ExpandableLinearLayout {

	/**
	 * Pass-all predicate used as the default, so a section with no predicate set accepts every
	 * value and mPredicate is never null.
	 */
	private static final Predicate<?> EMPTY_PREDICATE = new Predicate<Object>() {

		@Override
		public boolean apply(Object t) {
			return true;
		}

	};

	@Nullable
	private OnFilterChangeListener mOnFilterChangeListener;
	@NonNull
	private Predicate<?> mPredicate = EMPTY_PREDICATE;
	private CharSequence mTitle;

	/**
	 * Simple constructor to use when creating a view programmatically.
	 *
	 * @param context The context.
	 */
	public FilterViewSection(final Context context) {
		super(context);
		// Every constructor inflates the section layout; subclass constructors run their own
		// private init only after this returns.
		this.init();
	}

	/**
	 * Constructor that is called when inflating a view from XML.
	 *
	 * @param context The context.
	 * @param attrs   The attr set.
	 */
	public FilterViewSection(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	/**
	 * Perform inflation from XML and apply a style from attributes.
	 *
	 * @param context      The context.
	 * @param attrs        The attr set.
	 * @param defStyleAttr Default style attribute.
	 */
	public FilterViewSection(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.init();
	}

	/**
	 * Perform inflation from XML and apply a style from attributes.
	 *
	 * @param context      The context.
	 * @param attrs        The attr set.
	 * @param defStyleAttr Default style attribute.
	 * @param defStyleRes  Default style resource.
	 */
	public FilterViewSection(final Context context, final AttributeSet attrs, final int defStyleAttr, final int
			defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.init();
	}

	/**
	 * Instantiate the filter view.
	 */
	private void init() {
		// Inflates with this view as root, so the layout's children are attached directly to this
		// section.
		LayoutInflater.from(this.getContext()).inflate(R.layout.view_filter_section, this);
	}

	/**
	 * Set a title on header view.
	 *
	 * @param sectionTitle Title.
	 */
	public void setSectionTitle(@Nullable final CharSequence sectionTitle) {
		// The title is kept so onHeaderViewUpdated can apply it again to a replaced header view.
		mTitle = sectionTitle;
		final View titleTextView = this.findViewById(R.id.view_filter_section_titleTextView);
		// Also false when the header holds no title view; then only the stored title changes.
		if (titleTextView instanceof TextView) {
			((TextView) titleTextView).setText(sectionTitle);
		}
	}

	/**
	 * Set a predicate that this filter section represents.
	 *
	 * @param predicate Predicate.
	 * @param <T>       ignored.
	 */
	public <T> void setPredicate(@Nullable final Predicate<T> predicate) {
		// Null maps back to the pass-all predicate, which keeps getPredicate non-null.
		mPredicate = predicate == null ? EMPTY_PREDICATE : predicate;
	}

	/**
	 * Set a new on filter change listener.
	 *
	 * @param onFilterChangeListener New listener.
	 */
	public void setOnFilterChangeListener(@Nullable final OnFilterChangeListener onFilterChangeListener) {
		mOnFilterChangeListener = onFilterChangeListener;
	}

	/**
	 * Get the content view.
	 *
	 * @return Content view.
	 */
	@Nullable
	public View getContentView() {
		return this.mExpandedContentView;
	}

	/**
	 * Get the predicate represented by this filter section.
	 *
	 * @param <T> ignored.
	 * @return {@link Predicate}.
	 */
	@NonNull
	public <T> Predicate<T> getPredicate() {
		// Unchecked cast; T is not verified, so asking for a different type than was set fails
		// only when apply receives a value of the wrong type.
		return (Predicate<T>) mPredicate;
	}

	/**
	 * Get the on filter change listener.
	 *
	 * @return Listener.
	 */
	@Nullable
	public OnFilterChangeListener getOnFilterChangeListener() {
		return mOnFilterChangeListener;
	}

	/**
	 * Notify about change of filter parameters.
	 */
	public void notifyFilterChanged() {
		// Without a listener a change is silently dropped.
		if (mOnFilterChangeListener != null) {
			mOnFilterChangeListener.onFilterChanged(this);
		}
	}

	/**
	 * Resets filter parameters.
	 */
	public void clearFilter() {
	}

	@Override
	protected void onHeaderViewUpdated() {
		// Re-applies the stored title, which may be null, to the new header.
		setSectionTitle(mTitle);
	}

	/**
	 * Listener to subscribe on filter parameters changes.
	 */
	public interface OnFilterChangeListener {
		/**
		 * Methods invoked on change of filter parameters.
		 *
		 * @param filterItem Filter section related with this event.
		 */
		<T extends FilterViewSection> void onFilterChanged(@NonNull T filterItem);
	}

}
