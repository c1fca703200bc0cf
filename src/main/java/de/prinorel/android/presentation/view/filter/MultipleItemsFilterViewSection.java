package de.prinorel.android.presentation.view.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.NotScrollableRecyclerView;

/**
 * Filter section whose content is a vertical RecyclerView list placed inside the base section
 * layout.
 */
public class MultipleItemsFilterViewSection extends FilterViewSection {

	private NotScrollableRecyclerView mRecyclerView;

	/**
	 * Simple constructor to use when creating a view programmatically.
	 *
	 * @param context The context.
	 */
	public MultipleItemsFilterViewSection(final Context context) {
		super(context);
		// Runs after FilterViewSection has inflated its layout, so the list layout is inflated
		// into the same view.
		this.init();
	}

	/**
	 * Constructor that is called when inflating a view from XML.
	 *
	 * @param context The context.
	 * @param attrs   The attr set.
	 */
	public MultipleItemsFilterViewSection(final Context context, final AttributeSet attrs) {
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
	public MultipleItemsFilterViewSection(final Context context, final AttributeSet attrs, final int defStyleAttr) {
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
	public MultipleItemsFilterViewSection(final Context context, final AttributeSet attrs, final int defStyleAttr,
	                                      final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.init();
	}

	/**
	 * Set an adapter for recycler view.
	 *
	 * @param adapter Adapter.
	 */
	public void setAdapter(@Nullable final RecyclerView.Adapter adapter) {
		// A null adapter detaches the current one.
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Get the recycler view.
	 *
	 * @return {@link RecyclerView}.
	 */
	@NonNull
	protected RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	/**
	 * Instantiate the filter view.
	 */
	private void init() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.view_multiple_items_filter_view_section, this);
		// Views are looked up by type, not id; if either lookup finds nothing, mRecyclerView stays
		// null and the setup below is skipped.
		final LinearLayout contentView = ViewUtils.findViewByClass(this, LinearLayout.class);
		if (contentView != null) {
			mRecyclerView = ViewUtils.findViewByClass(contentView, NotScrollableRecyclerView.class);
		}
		if (mRecyclerView != null) {
			mRecyclerView.setHasFixedSize(true);
			// Vertical and not reversed, so item order matches adapter order top to bottom.
			mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL,
					false));
		}
	}

}
