package de.prinorel.android.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import com.lapism.searchview.SearchView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.search.SectionSearchAdapter;

/**
 * Offers a styled search view with a fixed look, an optional scanner button
 * in place of the voice button and its own saved state.
 */
public class StyledSearchView extends SearchView implements Filter.FilterListener {
    /**
     * Keys of the Bundle from onSaveInstanceState. Save and restore must use the same keys.
     */
    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_OPTIONAL_BUTTONS_SHOWN = "optionalButtonsShown";
    private static final String KEY_EDIT_TEXT_ENABLED = "editTextEnabled";
    private static final String KEY_QUERY = "query";
    private static final String KEY_OPENED = "opened";

    private ImageView mImageViewClear;
    private ImageView mImageViewScanner;

    private boolean mOptionalButtonsShown;

    private EditText mSearchEditText;

    private SectionSearchAdapter mSearchAdapter;

    private StyledSearchViewListener mStyledSearchViewListener;

    public StyledSearchView(final Context context) {
        this(context, (AttributeSet) null);
    }

    public StyledSearchView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyledSearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only these two versions change visibility. Any other value leaves it as it was.
     */
    @Override
    public void setVersion(final int version) {
        mVersion = version;
        if (mVersion == VERSION_TOOLBAR)
            setVisibility(VISIBLE);
        if (mVersion == VERSION_MENU_ITEM)
            setVisibility(GONE);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // setSaveEnabled(false) in init means the framework does not call this view's save and
        // restore itself, so they run only when called explicitly.
        final Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_EDIT_TEXT_ENABLED, mSearchEditText.isEnabled());
        bundle.putBoolean(KEY_OPTIONAL_BUTTONS_SHOWN, mOptionalButtonsShown);
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putString(KEY_QUERY, mSearchEditText.getText().toString());
        bundle.putBoolean(KEY_OPENED, isSearchOpen());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            // the state is restored from the bundle below, the super class gets no state
            super.onRestoreInstanceState(null);

            final String query = bundle.getString(KEY_QUERY);
            if (!TextUtils.isEmpty(query)) {
                // setQuery also swaps the scanner for the clear button. The cursor is placed at
                // the end of the restored text.
                setQuery(query, false);
                mSearchEditText.setSelection(query.length());
            }

            final boolean opened = bundle.getBoolean(KEY_OPENED, false);
            if (opened) {
                open(false);
            }

            // getBoolean returns false for a missing key, so a bundle without this entry disables
            // the edit text.
            mSearchEditText.setEnabled(bundle.getBoolean(KEY_EDIT_TEXT_ENABLED));

            // A missing key likewise hides the optional buttons.
            if (bundle.getBoolean(KEY_OPTIONAL_BUTTONS_SHOWN)) {
                showOptionalButtons();
            } else {
                hideOptionalButtons();
            }
        } else {
            // Any non-Bundle state is passed to the superclass unchanged.
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Updates the internal adapters data with the new adapter.
     * @param searchAdapter the section search adapter, to update the list (if any) with.
     */
    public void updateAdapter(@Nullable final SectionSearchAdapter searchAdapter) {
        // The first non-null adapter is installed. Later ones only hand their data to it, so
        // getSearchAdapter keeps returning that first instance. A null first call leaves nothing
        // installed, and the next call installs again.
        if (null == mSearchAdapter) {
            super.setAdapter(searchAdapter);
            mSearchAdapter = searchAdapter;
        } else {
            mRecyclerView.removeAllViews();
            mSearchAdapter.applyDataFromAdapter(searchAdapter);
        }
    }

    /**
     * Returns the current search adapter, which is used within this search view. If there is no
     * search adapter set yet <code> null </code> is returned.
     * @return the current search adapter.
     */
    @Nullable
    public SectionSearchAdapter getSearchAdapter() {
        return mSearchAdapter;
    }

    /**
     * Registered twice: with the superclass for open and close, and kept here for the back and
     * scan callbacks.
     */
    public void setOnSearchViewListener(@NonNull final StyledSearchViewListener listener) {
        super.setOnOpenCloseListener(listener);
        mStyledSearchViewListener = listener;
    }

    /**
     * Enables the button at the position where the voice search button normally is placed
     * and shows the given image on it. A click on it notifies the listener as scan request.
     * @param resId the id of an drawable resource for the image, which will be used.
     */
    public void enableScannerBtnWithImageResource(@DrawableRes final int resId) {
        setVoice(true);
        if (null != mImageViewScanner) {
            mImageViewScanner.setImageResource(resId);
            mImageViewScanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Unlike the back button, a click with no listener does nothing. The view
                    // closes only when a listener returns false.
                    final boolean areWeNotDone = null != mStyledSearchViewListener && !mStyledSearchViewListener.onSearchViewScan();
                    if (areWeNotDone) {
                        close(false);
                    }
                }
            });
        }
    }

    /**
     * Updates the search text and hides the scan button, since the text field is no longer empty,
     * by showing the clear button instead.
     * @param query the text, which is shown in the search text field.
     * @param submit flag, determining if the query should be submitted.
     */
    @Override
    public void setQuery(final CharSequence query, final boolean submit) {
        super.setQuery(query, submit);
        // A null or empty query leaves both buttons unchanged. The scanner is not shown again
        // here.
        if (!TextUtils.isEmpty(query)) {
            mImageViewScanner.setVisibility(View.GONE);
            mImageViewClear.setVisibility(View.VISIBLE);
        }
    }

    public void hideOptionalButtons() {
        // Visibility is set on the clear button's parent, so everything in that container is
        // hidden or shown together.
        mOptionalButtonsShown = false;
        ((ViewGroup) mImageViewClear.getParent()).setVisibility(View.GONE);
    }

    public void showOptionalButtons() {
        mOptionalButtonsShown = true;
        ((ViewGroup) mImageViewClear.getParent()).setVisibility(View.VISIBLE);
    }

    /**
     * Enables or disables the search edit text ({@link EditText}).
     * @param enabledEditSearch flag if the underlying search edit text should be enabled or not
     */
    public void setEnabledEditSearch(final boolean enabledEditSearch) {
        mSearchEditText.setEnabled(enabledEditSearch);
    }

    /**
     * Returns whether the underlying search edit text is enabled.
     * @return flag if the underlying search edit text is enabled.
     */
    public boolean isEnabledEditSearch() {
        return mSearchEditText.isEnabled();
    }

    private void init() {
        setVoice(false);
        setSaveEnabled(false);
        setShouldClearOnOpen(false);
        setTheme(SearchView.THEME_LIGHT, true);
        // Through the overridden setVersion, this hides the view until setVersion(VERSION_TOOLBAR)
        // is called.
        setVersion(VERSION_MENU_ITEM);
        setVersionMargins(VERSION_MARGINS_MENU_ITEM);

        // These lookups depend on the superclass having built its views in its constructor, which
        // runs before init.
        final ImageView viewArrowLeft = (ImageView) findViewById(R.id.imageView_arrow_back);
        viewArrowLeft.setColorFilter(ContextCompat.getColor(getContext(), R.color.custom_search_light_tint));

        mSearchEditText = (EditText) findViewById(R.id.searchEditText_input);
        mSearchEditText.clearFocus();
        mSearchEditText.setHint(this.getContext().getString(R.string.menu_action_search));
        mSearchEditText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.search_light_hint));
        // Focus changes of the edit text are forwarded to the superclass focus handling.
        mSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    addFocus();
                } else {
                    removeFocus();
                }
            }
        });

        mImageViewClear = (ImageView) findViewById(R.id.imageView_clear);
        mImageViewClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Clears only when there is text, then requests focus so typing can continue.
                if (mSearchEditText.length() > 0) {
                    mSearchEditText.getText().clear();
                    mSearchEditText.requestFocus();
                }
            }
        });

        mImageViewScanner = (ImageView) findViewById(R.id.imageView_mic);
        mImageViewScanner.setVisibility(View.GONE);

        final CardView cardView = (CardView) findViewById(R.id.cardView);
        // A clickable card consumes taps on it, so they don't fall through to views behind the
        // search view.
        cardView.setClickable(true);

        findViewById(R.id.imageView_arrow_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // With no listener, or one that returns false, the back button closes the search
                // view.
                final boolean areWeNotDone = null == mStyledSearchViewListener || !mStyledSearchViewListener.onSearchViewBack();
                if (areWeNotDone) {
                    close(true);
                }
            }
        });
    }

    /**
     * Not used by this search view.
     * @param count the count of items found by the search.
     */
    @Override
    public void onFilterComplete(final int count) {
    }

    /**
     * Interface definition for a callback to be invoked when view is open or close.
     */
    public interface StyledSearchViewListener extends OnOpenCloseListener {
        /**
         * Callback listener for the back button on the search view.
         * @return true if the listener handled the back press, false if the search view
         * should be closed.
         */
        boolean onSearchViewBack();

        /**
         * Callback listener for the scan button on the search view.
         * @return false if the search view should be closed,
         * true if the listener (implementer) handles the scan itself.
         */
        boolean onSearchViewScan();
    }
}
