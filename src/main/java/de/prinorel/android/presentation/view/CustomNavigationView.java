/*
 * Extends the support NavigationView so its menu list gets a top padding, a wider left padding on
 * every item, a drawable beside normal item text and optional two-line subheaders. When the menu
 * RecyclerView is added as a child, addView puts an inner wrapper adapter in front of the original
 * one. The wrapper passes creation, binding and lifecycle calls to the original and then restyles
 * each bound holder. Holders are recognized by the simple class names of the original adapter's
 * holder types. Subheader text is built from the reflected menu and the subtitles stored per
 * subheader index.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenu;
import android.support.design.widget.NavigationView;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CustomNavigationView extends NavigationView {

    /**
     * One dimension drives two values: the menu list's top padding, and the left padding of each
     * item, which is twice this value.
     */
    private static final int DEFAULT_LEFT_TOP_OFFSET_DIM_RES = R.dimen.indent_s;

    /**
     * Read once in the constructor through init; bindSubheaderViewHolder takes subheader titles
     * from it by subheader index.
     */
    private NavigationMenu mNavigationMenu;
    /**
     * Holds the first RecyclerView child passed to addView; while it is set, no other child is
     * wrapped.
     */
    private RecyclerView mNavigationMenuView;
    /**
     * Created together with mNavigationMenuView in addView and null until then.
     */
    private AdapterWrapper mAdapter;
    /**
     * Both offsets are refreshed from the same dimension on every addView call; mLeftOffset is
     * applied doubled in onInterceptBindViewHolder.
     */
    private int mLeftOffset;
    private int mTopOffset;
    /**
     * Keyed by subheader index, not adapter position; a missing key and a stored null both mean a
     * single-line subheader.
     */
    private final SparseArrayCompat<CharSequence> mHeaderSubtitles = new SparseArrayCompat<>();

    public CustomNavigationView(Context context) {
        this(context, null);
    }

    public CustomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * position is the subheader's index among the subheaders in adapter order, and the same
     * index picks the menu item whose title is shown. A null subtitle brings back the single-line
     * title. mAdapter exists only after addView has received the menu RecyclerView, so calling
     * this earlier throws a NullPointerException.
     */
    public void setHeaderSubtitle(@Nullable CharSequence subtitle, int position) {
        mHeaderSubtitles.put(position, subtitle);
        // The rebind goes through the wrapper's onBindViewHolder, which reads the map updated just
        // above.
        mAdapter.mWrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void addView(View child) {
        // Runs before the RecyclerView check, so the offsets are set before the padding below and
        // before any item is bound.
        initOffset();
        // Only the first RecyclerView child is wrapped; every other child, including any later
        // RecyclerView, goes straight to the superclass.
        if (mNavigationMenuView == null) {
            if (child instanceof RecyclerView) {
                mNavigationMenuView = (RecyclerView) child;
                // The raw Adapter type lets the original adapter reach the wrapper's generic
                // constructor through an unchecked conversion.
                RecyclerView.Adapter adapter = mNavigationMenuView.getAdapter();
                mAdapter = new AdapterWrapper(adapter);
                // From here the RecyclerView talks only to the wrapper, which hands holder
                // creation and binding on to the original adapter.
                mNavigationMenuView.setAdapter(mAdapter);
                // Only the top padding is replaced, with mTopOffset; the other three sides keep
                // their current values.
                mNavigationMenuView.setPadding(
                        mNavigationMenuView.getPaddingLeft(),
                        mTopOffset,
                        mNavigationMenuView.getPaddingRight(),
                        mNavigationMenuView.getPaddingBottom()
                );
            }
        }
        // Every child reaches the superclass, whether or not it was wrapped.
        super.addView(child);
    }

    /**
     * Reads NavigationView's private "menu" (support library 28) by reflection, looked up on the direct superclass of
     * the runtime class. On failure only a log entry is written and mNavigationMenu stays null,
     * which subheader binding then dereferences.
     */
    private void init() {
        try {
            // The field is looked up one level above the runtime class. For a subclass of this
            // view, the lookup would search this class and end in the NoSuchFieldException branch.
            Class<?> navigationViewClass = getClass().getSuperclass();
            Field mMenuField = navigationViewClass.getDeclaredField("menu");
            // setAccessible lets get read the field despite its access modifier.
            mMenuField.setAccessible(true);
            mNavigationMenu = (NavigationMenu) mMenuField.get(this);
        } catch (IllegalAccessException error) {
            Timber.e(error, "Can't get mMenu from %s", NavigationView.class.getName());
        } catch (NoSuchFieldException error) {
            Timber.e(error, "Can't get mMenu from %s", NavigationView.class.getName());
        }
    }

    private void initOffset() {
        final int offset = getResources().getDimensionPixelOffset(DEFAULT_LEFT_TOP_OFFSET_DIM_RES);
        mLeftOffset = offset;
        mTopOffset = offset;
    }

    /**
     * Decorator around the original menu adapter. Item count, view types and ids all come from the
     * original; this class only offers a hook to replace holders at creation and restyles them
     * after each bind. It is an inner class so it can read the outer view's offsets, menu,
     * subtitles and resources.
     */
    private class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Matching by simple-name string needs no access to the original adapter's holder classes.
         */
        private static final String NORMAL_VIEW_HOLDER_CLASSNAME = "NormalViewHolder";
        private static final String SUBHEADER_VIEW_HOLDER_CLASSNAME = "SubheaderViewHolder";
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mWrappedAdapter;
        private final List<RecyclerView.ViewHolder> mSubHeaderViewHolders = new ArrayList<>();

        AdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
            mWrappedAdapter = wrappedAdapter;
        }

        /**
         * The overrides down to setHasStableIds only pass the call through, so these calls act on
         * the original adapter's state.
         */
        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mWrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mWrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            mWrappedAdapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // Observers are registered on the original adapter, so notify calls made on it, as in
            // setHeaderSubtitle, reach the RecyclerView directly.
            mWrappedAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            mWrappedAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            mWrappedAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return mWrappedAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            mWrappedAdapter.onViewRecycled(holder);
        }

        @Override
        public long getItemId(int position) {
            return mWrappedAdapter.getItemId(position);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            mWrappedAdapter.setHasStableIds(hasStableIds);
        }

        @Override
        public int getItemViewType(int position) {
            // Because view types are the original's, bindSubheaderViewHolder can count subheaders
            // by comparing against them.
            return mWrappedAdapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The original holder is always created first, so the original adapter's own setup
            // runs even when a replacement is returned.
            RecyclerView.ViewHolder originViewHolder = mWrappedAdapter.onCreateViewHolder(parent, viewType);
            RecyclerView.ViewHolder interceptedViewHolder = onInterceptCreateViewHolder(parent,
                    viewType, originViewHolder);
            // The base hook returns null, so the original holder is kept.
            if (interceptedViewHolder != null) {
                originViewHolder = interceptedViewHolder;
            }

            // Holder types are told apart by simple class name. Subheader holders are appended in
            // creation order. The list never shrinks.
            if (originViewHolder.getClass().getSimpleName().equals(SUBHEADER_VIEW_HOLDER_CLASSNAME)) {
                mSubHeaderViewHolders.add(originViewHolder);
            }

            return originViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The original binds first, so the padding, drawable and text set afterwards override
            // what it set.
            mWrappedAdapter.onBindViewHolder(holder, position);
            // A null payload list marks a full bind.
            onInterceptBindViewHolder(holder, position, null);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // Partial binds with payloads are restyled too, so a payload update cannot bring back
            // the original styling.
            mWrappedAdapter.onBindViewHolder(holder, position, payloads);
            onInterceptBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return mWrappedAdapter.getItemCount();
        }

        /**
         * Every holder type gets the doubled left padding on each bind; for example, an 8px offset
         * gives 16px. Holder types other than the two named ones get only this padding.
         */
        protected void onInterceptBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
            View menuItemView = holder.itemView;
            menuItemView.setPadding(mLeftOffset * 2, menuItemView.getPaddingTop(),
                    menuItemView.getPaddingRight(), menuItemView.getPaddingBottom());

            final String holderClassName = holder.getClass().getSimpleName();
            if (holderClassName.equals(NORMAL_VIEW_HOLDER_CLASSNAME)) {
                bindNormalViewHolder(holder, position);
            } else if (holderClassName.equals(SUBHEADER_VIEW_HOLDER_CLASSNAME)) {
                bindSubheaderViewHolder(holder, position);
            }
        }

        /**
         * Extension point that returns null here, so onCreateViewHolder keeps the original holder.
         */
        @Nullable
        protected RecyclerView.ViewHolder onInterceptCreateViewHolder(@NonNull ViewGroup parent, int viewType, @NonNull RecyclerView.ViewHolder originViewHolder) {
            return null;
        }

        private void bindNormalViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only a CheckedTextView found under this id gets the drawable; if the view is missing
            // or of another type, the holder is left as bound.
            View childView = holder.itemView.findViewById(R.id.design_menu_item_text);
            if (childView instanceof CheckedTextView) {
                CheckedTextView checkedTextView = (CheckedTextView) childView;
                // Zero resource ids clear the top, right and bottom drawables, leaving only the
                // start drawable, spaced by indent_s.
                checkedTextView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.indent_s));
                checkedTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_done_selector, 0, 0, 0);
            }
        }

        private void bindSubheaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final View menuItemView = holder.itemView;
            // If the item contains no TextView, the holder keeps the original binding.
            final TextView textView = ViewUtils.findViewByClass(menuItemView, TextView.class);

            if (textView != null) {
                // This is the number of subheaders before the holder's adapter position.
                int headerPosition = 0;
                // Example: view types [sub, item, item, sub, item] at position 3 count one earlier
                // subheader, so headerPosition is 1.
                final int subheaderViewType = holder.getItemViewType();
                for (int i = 0; i < position; i++) {
                    if (getItemViewType(i) == subheaderViewType) {
                        headerPosition++;
                    }
                }
                final CharSequence text = mNavigationMenu.getItem(headerPosition).getTitle();
                // The second argument makes a missing key return null, the same as a stored null.
                final CharSequence headerSubtitle = mHeaderSubtitles.get(headerPosition, null);

                // With no subtitle, maxLines is reset to 1, so a reused holder that earlier showed
                // a subtitle shrinks back.
                if (headerSubtitle == null) {
                    textView.setMaxLines(1);
                    textView.setText(text);
                } else {
                    textView.setMaxLines(2);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    ssb.append("\n")
                            .append(headerSubtitle);
                    // The span starts after the title and the newline. For the title "Shop" (4
                    // chars) with the subtitle "Open", it covers 5 to 9, so only the subtitle gets
                    // the caption style.
                    ssb.setSpan(
                            new TextAppearanceSpan(textView.getContext(), R.style.TextAppearance_Caption),
                            text.length() + 1,
                            ssb.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    textView.setText(ssb);
                }
            }
        }
    }
}
