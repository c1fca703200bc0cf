/*
 * Wraps an existing URLSpan so that a link click goes to an optional listener instead of the
 * wrapped span. With no listener, clicks fall through to the wrapped span, and the type id,
 * contents flags and URL are always read from it.
 */
package de.prinorel.android.presentation.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Wrapper class for a {@link URLSpan} to delegate the onClick event to a listener and
 * preventing the browser to open.
 */
class URLSpanWrapper extends URLSpan {

    private final URLSpan mWrapped;
    private final HandledClickUrlTextView.HandledClickDrawStateUrlListener mLinkClickListener;

    URLSpanWrapper(@NonNull URLSpan wrapped) {
        this(wrapped, null);
    }

    URLSpanWrapper(@NonNull URLSpan wrapped, @Nullable HandledClickUrlTextView.HandledClickDrawStateUrlListener l) {
        // The superclass gets the same URL so its own state matches, though getURL still reads
        // from the wrapped span.
        super(wrapped.getURL());
        mWrapped = wrapped;
        mLinkClickListener = l;
    }

    // CHECKSTYLE:OFF
    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // The default link styling is applied first, so the listener can override colour or
        // underline afterwards.
        super.updateDrawState(textPaint);
        if(mLinkClickListener!=null) {
            mLinkClickListener.updateDrawState(textPaint);
        }
    }
    // CHECKSTYLE:ON

    @Override
    public int getSpanTypeId() {
        return mWrapped.getSpanTypeId();
    }

    @Override
    public int describeContents() {
        return mWrapped.describeContents();
    }

    @Override
    public String getURL() {
        return mWrapped.getURL();
    }

    // CHECKSTYLE:OFF
    @Override
    public void onClick(View widget) {
        // Without a listener the wrapped span handles the click itself.
        if (mLinkClickListener == null) {
            mWrapped.onClick(widget);
        } else {
            mLinkClickListener.onUrlLinkClick(widget, getURL());
        }
    }
    // CHECKSTYLE:ON
}
