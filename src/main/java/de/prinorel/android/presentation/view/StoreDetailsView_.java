/*
 * Builds ready-to-use StoreDetailsView instances whose child views come from the
 * view_store_details layout. Each constructor registers the instance with its own notifier.
 * onFinishInflate then inflates the layout into this view once and fires that notifier, which
 * calls onViewChanged to look up the title, address and distance text views. The static build
 * methods run both steps in that order, so the views they return already have those fields set.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.presentation.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDetailsView_ extends StoreDetailsView implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so repeated calls add the layout's children only once and
     * do not look the fields up again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds this instance as its listener; firing it binds the text view fields.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StoreDetailsView_(Context context) {
        super(context);
        init_();
    }

    public StoreDetailsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public StoreDetailsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public StoreDetailsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view created in code never gets onFinishInflate from layout inflation, so calling it here
     * is what fills the view; the pager adapter uses this when it has no reusable view.
     */
    public static StoreDetailsView build(Context context) {
        StoreDetailsView_ instance = new StoreDetailsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children to this view, so the lookups in onViewChanged search
            // this view's own hierarchy.
            inflate(getContext(), R.layout.view_store_details, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration below lands on it, then puts the
        // previous one back, leaving the shared static notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type under an id fails at the cast in onViewChanged.
        return (T) findViewById(id);
    }

    public static StoreDetailsView build(Context context, AttributeSet attrs) {
        StoreDetailsView_ instance = new StoreDetailsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static StoreDetailsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        StoreDetailsView_ instance = new StoreDetailsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static StoreDetailsView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        StoreDetailsView_ instance = new StoreDetailsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the inflated layout leaves its field null.
        mTextViewTitle = ((TextView) hasViews.internalFindViewById(R.id.view_store_details_textViewStoreTitle));
        mTextViewAddress = ((TextView) hasViews.internalFindViewById(R.id.view_store_details_textViewStoreAddress));
        mTextViewDistance = ((TextView) hasViews.internalFindViewById(R.id.view_store_details_textViewStoreDistance));
    }

}
