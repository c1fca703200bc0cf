// Stand-in for com.lapism:searchview (not served on Maven Central): a small working search view
// with the members the app calls. It inflates the app's layout R.layout.search_view (back arrow,
// text input, clear and voice buttons in one container, a card, and a suggestion list), reports
// typing and submits to an OnQueryTextListener, and opening and closing to an OnOpenCloseListener.
package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

public class SearchView extends FrameLayout {

    /** Always shown, like a search bar in a toolbar. */
    public static final int VERSION_TOOLBAR = 1000;
    /** Hidden while closed, shown over the content while open. */
    public static final int VERSION_MENU_ITEM = 1001;
    /** Margins of the card for the menu item version. */
    public static final int VERSION_MARGINS_MENU_ITEM = 2002;
    public static final int THEME_LIGHT = 3000;

    private static final int MENU_ITEM_MARGIN_DP = 4;

    protected int mVersion = VERSION_TOOLBAR;
    protected RecyclerView mRecyclerView;

    private final CardView mCardView;
    private final EditText mEditText;
    private final ImageView mBackImageView;
    private final ImageView mClearImageView;
    private final ImageView mVoiceImageView;

    private OnQueryTextListener mOnQueryTextListener;
    private OnOpenCloseListener mOnOpenCloseListener;
    private boolean mVoice;
    private boolean mShouldClearOnOpen;
    private boolean mIsSearchOpen;

    public SearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        mCardView = findViewById(R.id.cardView);
        mEditText = findViewById(R.id.searchEditText_input);
        mBackImageView = findViewById(R.id.imageView_arrow_back);
        mClearImageView = findViewById(R.id.imageView_clear);
        mVoiceImageView = findViewById(R.id.imageView_mic);
        mRecyclerView = findViewById(R.id.recyclerView_result);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                updateButtons();
                if (mOnQueryTextListener != null) {
                    mOnQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // The search key, or the enter key once (on its down event)
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submitQuery();
                }
                return true;
            }
        });
        mBackImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                close(true);
            }
        });
        mClearImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mEditText.getText().clear();
            }
        });
    }

    public void setVersion(final int version) {
        mVersion = version;
        setVisibility(mVersion == VERSION_MENU_ITEM && !mIsSearchOpen ? GONE : VISIBLE);
    }

    public void setVersionMargins(final int versionMargins) {
        final int margin = versionMargins == VERSION_MARGINS_MENU_ITEM
                ? Math.round(MENU_ITEM_MARGIN_DP * getResources().getDisplayMetrics().density) : 0;
        final MarginLayoutParams params = (MarginLayoutParams) mCardView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        mCardView.setLayoutParams(params);
    }

    /**
     * Light theme: white card, dark text; with tint the icons are greyed to match.
     */
    public void setTheme(final int theme, final boolean tint) {
        final boolean light = theme == THEME_LIGHT;
        mCardView.setCardBackgroundColor(light ? Color.WHITE : Color.DKGRAY);
        mEditText.setTextColor(light ? Color.BLACK : Color.WHITE);
        mEditText.setHintTextColor(light ? Color.GRAY : Color.LTGRAY);
        if (tint) {
            final int iconColor = light ? Color.DKGRAY : Color.WHITE;
            mBackImageView.setColorFilter(iconColor);
            mClearImageView.setColorFilter(iconColor);
            mVoiceImageView.setColorFilter(iconColor);
        }
    }

    /**
     * Shows or hides the voice button, which is shown only while the text is empty.
     */
    public void setVoice(final boolean voice) {
        mVoice = voice;
        updateButtons();
    }

    public void setShouldClearOnOpen(final boolean shouldClearOnOpen) {
        mShouldClearOnOpen = shouldClearOnOpen;
    }

    public void setAdapter(final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        mOnQueryTextListener = listener;
    }

    public void setOnOpenCloseListener(final OnOpenCloseListener listener) {
        mOnOpenCloseListener = listener;
    }

    /**
     * Puts the text into the input (reported to onQueryTextChange) and submits it when asked.
     */
    public void setQuery(final CharSequence query, final boolean submit) {
        mEditText.setText(query);
        mEditText.setSelection(mEditText.length());
        if (submit) {
            submitQuery();
        }
    }

    public String getTextOnly() {
        return mEditText.getText().toString();
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    public void open(final boolean animate) {
        if (mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = true;
        if (mShouldClearOnOpen && mEditText.length() > 0) {
            mEditText.getText().clear();
        }
        setVisibility(VISIBLE);
        addFocus();
        if (mOnOpenCloseListener != null) {
            mOnOpenCloseListener.onOpen();
        }
    }

    public void close(final boolean animate) {
        if (!mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = false;
        // hidden first, so the focus taken from the input does not come back to it
        if (mVersion == VERSION_MENU_ITEM) {
            setVisibility(GONE);
        }
        removeFocus();
        if (mOnOpenCloseListener != null) {
            mOnOpenCloseListener.onClose();
        }
    }

    /**
     * Focuses the input and shows the keyboard.
     */
    public void addFocus() {
        mEditText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, 0);
        }
    }

    /**
     * Takes the focus from the input and hides the keyboard.
     */
    public void removeFocus() {
        mEditText.clearFocus();
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * A text that is not blank goes to onQueryTextSubmit; when the listener handles it, the
     * keyboard is hidden.
     */
    private void submitQuery() {
        final CharSequence query = mEditText.getText();
        if (mOnQueryTextListener != null && TextUtils.getTrimmedLength(query) > 0
                && mOnQueryTextListener.onQueryTextSubmit(query.toString())) {
            removeFocus();
        }
    }

    private void updateButtons() {
        final boolean empty = mEditText.length() == 0;
        mClearImageView.setVisibility(empty ? GONE : VISIBLE);
        mVoiceImageView.setVisibility(empty && mVoice ? VISIBLE : GONE);
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnOpenCloseListener {
        boolean onClose();

        boolean onOpen();
    }
}
