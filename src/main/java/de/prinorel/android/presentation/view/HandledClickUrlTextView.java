/*
 * Replaces each plain URLSpan in SpannableStringBuilder text with a URLSpanWrapper that carries an
 * inner listener, and that listener forwards clicks and draw-state updates to an optional outer
 * listener. With no outer listener, a click opens the URL through a fresh URLSpan. TextView's
 * setText overloads end in the overridden setText(CharSequence, BufferType), which wraps links
 * before the superclass stores the text. The constructors turn off auto-linking and install
 * LinkMovementMethod so links receive taps. When onMeasure throws IndexOutOfBoundsException,
 * fixOnMeasure pads spans with spaces until a measure succeeds, then removes each space whose
 * removal still measures, and falls back to plain text if padding fails.
 */
package de.prinorel.android.presentation.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HandledClickUrlTextView extends TextView {

    /**
     * Callback for wrapped links: onUrlLinkClick gets the clicked link's href, and updateDrawState
     * gets the paint used to style the link.
     */
    public interface HandledClickDrawStateUrlListener {
        void onUrlLinkClick(@NonNull View widget, @NonNull String urlHref);
        void updateDrawState(@NonNull TextPaint ds);
    }

    /**
     * Read by the inner listeners each time a link is clicked or drawn, not when it is wrapped, so
     * replacing it later also affects links that are already wrapped.
     */
    @Nullable
    private HandledClickDrawStateUrlListener mHandledClickUrlListener;

    public HandledClickUrlTextView(Context context) {
        this(context, null);
    }

    public HandledClickUrlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandledClickUrlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This constructor does not chain to the others, so it calls init itself.
     */
    @TargetApi(21)
    public HandledClickUrlTextView(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    // Workaround for an IndexOutOfBoundsException thrown by TextView.onMeasure on Android 4.1.x
    // with spannable text
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException exception) {
            Timber.v(exception,"Ignore this exception, known bug for Android 4.1.x, trying fix it...");
            // fixOnMeasure ends in a successful super.onMeasure call or in the plain-string
            // fallback, and either one sets the measured size.
            fixOnMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setText(@Nullable CharSequence text,
                        @Nullable HandledClickDrawStateUrlListener handledClickUrlListener) {
        // The listener is only read lazily by wrapped links, so setting it before the text is not
        // needed for wrapping.
        setHandledClickUrlListener(handledClickUrlListener);
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Mutates text in place when it is a SpannableStringBuilder; any other CharSequence type
        // keeps its URLSpans unwrapped.
        prepareLinkedText(text);
        super.setText(text, type);
    }

    public void setHandledClickUrlListener(@Nullable HandledClickDrawStateUrlListener
                                                   handledClickUrlListener) {
        mHandledClickUrlListener = handledClickUrlListener;
    }

    @Nullable
    public HandledClickDrawStateUrlListener getHandledClickUrlListener() {
        return mHandledClickUrlListener;
    }

    private void init() {
        // With auto-link off, TextView adds no URLSpans of its own after prepareLinkedText has
        // already run, which would leave them unwrapped.
        setAutoLinkMask(0);
        setLinksClickable(true);
        // LinkMovementMethod is what sends taps to the clickable spans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void prepareLinkedText(@Nullable CharSequence text) {
        if (text instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) text;
            URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
            if (spans != null && spans.length != 0) {
                for (URLSpan urlSpan : spans) {
                    // Skipping wrappers keeps text that passes through setText twice, as in the
                    // measure retries, from being wrapped again.
                    if (urlSpan instanceof URLSpanWrapper) {
                        continue;
                    }
                    HandledClickDrawStateUrlListener urlListener =
                            new HandledClickDrawStateUrlListener() {

                                @Override
                                public void onUrlLinkClick(@NonNull View widget, @NonNull String url) {
                                    if (mHandledClickUrlListener == null) {
                                        // This is default behaviour
                                        new URLSpan(url).onClick(widget);
                                    } else {
                                        mHandledClickUrlListener.onUrlLinkClick(widget, url);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    if (mHandledClickUrlListener != null) {
                                        mHandledClickUrlListener.updateDrawState(ds);
                                    }
                                }
                            };
                    // The wrapper takes the same start, end and flags, and the original is then
                    // removed. This is fine inside the loop because the spans array was collected
                    // beforehand.
                    ssb.setSpan(new URLSpanWrapper(urlSpan, urlListener), ssb.getSpanStart(urlSpan),
                            ssb.getSpanEnd(urlSpan), ssb.getSpanFlags(urlSpan));
                    ssb.removeSpan(urlSpan);
                }
            }
        }
    }

    private void fixOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            // Works on a copy so the spaces inserted below do not change the text object the view
            // already holds.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
            // Wrap links before spans are collected, so later setText calls keep the same span objects.
            prepareLinkedText(spannableBuilder);
            fixSpannedWithSpaces(spannableBuilder, widthMeasureSpec, heightMeasureSpec);
        } else {
            // Text without spans has nothing to pad, so it is measured as a plain string.
            fallbackToString(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Adds spaces around spans until the text can be measured, then removes the spaces that are
     * not needed. Falls back to plain text if adding spaces does not help.
     */
    private void fixSpannedWithSpaces(SpannableStringBuilder spannableBuilder, int widthMeasureSpec, int heightMeasureSpec) {
        SpansFixingResult spansFixingResult = addSpacesAroundSpansUntilFixed(spannableBuilder,
                widthMeasureSpec, heightMeasureSpec);
        if (spansFixingResult.isFixed()) {
            removeUnneededSpaces(widthMeasureSpec, heightMeasureSpec, spannableBuilder, spansFixingResult);
        } else {
            fallbackToString(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Visits every span of any type in order, padding it with a space on each side that lacks one,
     * and measures after each span. Spaces accumulate, and the first span whose padding lets the
     * measure pass returns the lists, leaving later spans untouched. Example: "ab" + span "xy" +
     * "cd" becomes "ab xy cd", and both lists hold that span.
     */
    private SpansFixingResult addSpacesAroundSpansUntilFixed(SpannableStringBuilder spannableBuilder, int widthMeasureSpec, int heightMeasureSpec) {
        SpansFixingResult spansFixingResult;
        Object[] spans = spannableBuilder.getSpans(0, spannableBuilder.length(), Object.class);
        List<Object> spansWithSpacesBeforeList = new ArrayList<>(spans.length);
        List<Object> spansWithSpacesAfterList = new ArrayList<>(spans.length);
        for (Object span : spans) {
            int spanStart = spannableBuilder.getSpanStart(span);
            // At a span starting at index 0, spanStart - 1 is -1, which isNotSpace reports as
            // non-space, so a space is inserted before it.
            if (isNotSpace(spannableBuilder, spanStart - 1)) {
                spannableBuilder.insert(spanStart, " ");
                spansWithSpacesBeforeList.add(span);
            }
            int spanEnd = spannableBuilder.getSpanEnd(span);
            if (isNotSpace(spannableBuilder, spanEnd)) {
                spannableBuilder.insert(spanEnd, " ");
                spansWithSpacesAfterList.add(span);
            }
            try {
                setTextAndMeasure(spannableBuilder, widthMeasureSpec, heightMeasureSpec);
                spansFixingResult = SpansFixingResult.newFixedInstance(spansWithSpacesBeforeList, spansWithSpacesAfterList);
                return spansFixingResult;
            } catch (IndexOutOfBoundsException exception) {
                Timber.w(exception, "Can't fix spannable text: %s, known bug in Android 4.1.x", getText().toString());
            }
        }
        spansFixingResult = SpansFixingResult.newUnfixedInstance();
        return spansFixingResult;
    }

    /**
     * Positions outside the text count as non-space, so the edges of the text behave like letters.
     */
    private boolean isNotSpace(CharSequence text, int where) {
        return where < 0 || where >= text.length() || text.charAt(where) != ' ';
    }

    @SuppressLint("WrongCall")
    private void setTextAndMeasure(CharSequence text, int widthMeasureSpec, int heightMeasureSpec) {
        setText(text);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("WrongCall")
    private void removeUnneededSpaces(int widthMeasureSpec, int heightMeasureSpec, SpannableStringBuilder spannableBuilder, SpansFixingResult spansFixingResult) {
        // spans, which had spaces only after end of span, should be fixed without spaces
        if (spansFixingResult.getSpansWithSpacesAfterList() != null) {
            for (Object span : spansFixingResult.getSpansWithSpacesAfterList()) {
                int end = spannableBuilder.getSpanEnd(span);
                // Deletes the one character right after the span end, which the padding step
                // inserted there.
                spannableBuilder.delete(end, end + 1);
                try {
                    setTextAndMeasure(spannableBuilder, widthMeasureSpec, heightMeasureSpec);
                } catch (IndexOutOfBoundsException exception) {
                    // set previous state
                    Timber.v(exception,"Ignore this exception, known bug for Android 4.1.x");
                    spannableBuilder.insert(end, " ");
                }
            }
            // spans, which had spaces before start of span, should be fixed without spaces
            if (spansFixingResult.getSpansWithSpacesBeforeList() != null) {
                boolean reset = true;
                for (Object span : spansFixingResult.getSpansWithSpacesBeforeList()) {
                    int start = spannableBuilder.getSpanStart(span);
                    // Deletes the single character right before the span start.
                    spannableBuilder.delete(start - 1, start);
                    try {
                        setTextAndMeasure(spannableBuilder, widthMeasureSpec, heightMeasureSpec);
                        // reset records whether the most recent before-space attempt failed, since
                        // the view then holds the text from that failed attempt.
                        reset = false;
                    } catch (IndexOutOfBoundsException exception) {
                        reset = true;

                        spannableBuilder.insert(start - 1, " ");
                    }
                }
                // Re-applies the restored builder and measures once more. Because reset starts
                // true, an empty before-list also takes this path.
                if (reset) {
                    setText(spannableBuilder);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    private void fallbackToString(int widthMeasureSpec, int heightMeasureSpec) {
        // Drops every span, links included, leaving only the characters.
        String string = getText().toString();
        setTextAndMeasure(string, widthMeasureSpec, heightMeasureSpec);
    }
}
