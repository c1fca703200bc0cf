/*
 * Concrete ReviewSummaryView subclass for the AndroidAnnotations API. Each constructor calls the
 * matching superclass constructor and then init_. Each static build method creates an instance
 * through the matching constructor and returns it as the base type. HasViews is met by delegating
 * lookups to findViewById.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * ReviewSummaryView declares no layout and no bound views (it inflates view_review_summary in its
 * own constructors), so this subclass only adds the constructors and build methods.
 */
public final class ReviewSummaryView_ extends ReviewSummaryView implements HasViews
{

    /**
     * Per-instance notifier, swapped in during init_ as the current one for view registration.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReviewSummaryView_(Context context) {
        super(context);
        init_();
    }

    public ReviewSummaryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReviewSummaryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ReviewSummaryView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Factory used in place of the constructor. The other build overloads mirror the other
     * constructors in the same way.
     */
    public static ReviewSummaryView build(Context context) {
        ReviewSummaryView_ instance = new ReviewSummaryView_(context);
        return instance;
    }

    /**
     * Installs this instance's notifier and at once restores the previous one. Nothing is
     * registered in between, so no view callbacks are wired up.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type is trusted, and a wrong type fails only where
        // the result is used.
        return (T) findViewById(id);
    }

    public static ReviewSummaryView build(Context context, AttributeSet attrs) {
        ReviewSummaryView_ instance = new ReviewSummaryView_(context, attrs);
        return instance;
    }

    public static ReviewSummaryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ReviewSummaryView_ instance = new ReviewSummaryView_(context, attrs, defStyleAttr);
        return instance;
    }

    public static ReviewSummaryView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ReviewSummaryView_ instance = new ReviewSummaryView_(context, attrs, defStyleAttr, defStyleRes);
        return instance;
    }

}
