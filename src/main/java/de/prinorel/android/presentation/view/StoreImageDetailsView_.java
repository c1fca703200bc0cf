/*
 * Builds ready-to-use StoreImageDetailsView instances whose children come from the
 * view_store_image_details layout. Constructors register the instance with a private notifier, and
 * onFinishInflate inflates the layout into this view once and fires it, so onViewChanged binds the
 * image gallery and the three text views. The static build methods do both, which matters because
 * init(FragmentManager) and the setters in the parent class use those fields. Call init only on a
 * view returned by build or inflated from XML.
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

public final class StoreImageDetailsView_ extends StoreImageDetailsView implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time when onFinishInflate is called more than
     * once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Registered in init_, fired only by the first onFinishInflate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StoreImageDetailsView_(Context context) {
        super(context);
        init_();
    }

    public StoreImageDetailsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public StoreImageDetailsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public StoreImageDetailsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * onFinishInflate is not called for views created in code, so build calls it itself to fill
     * the view and bind its fields.
     */
    public static StoreImageDetailsView build(Context context) {
        StoreImageDetailsView_ instance = new StoreImageDetailsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Must run before the notification, otherwise the id lookups find nothing and every
            // field stays null.
            inflate(getContext(), R.layout.view_store_image_details, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this notifier the current static one so the registration attaches
        // here, then restores the previous notifier for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's hierarchy; the caller's cast decides the type.
        return (T) findViewById(id);
    }

    public static StoreImageDetailsView build(Context context, AttributeSet attrs) {
        StoreImageDetailsView_ instance = new StoreImageDetailsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static StoreImageDetailsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        StoreImageDetailsView_ instance = new StoreImageDetailsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static StoreImageDetailsView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        StoreImageDetailsView_ instance = new StoreImageDetailsView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The gallery is bound here too, which is what lets init(FragmentManager) and setImageUrls
        // work after build.
        mImageGalleryView = ((ImageGalleryView) hasViews.internalFindViewById(R.id.view_store_image_details_imageGalleryView));
        mTextViewTitle = ((TextView) hasViews.internalFindViewById(R.id.view_store_image_details_textViewStoreTitle));
        mTextViewAddress = ((TextView) hasViews.internalFindViewById(R.id.view_store_image_details_textViewStoreAddress));
        mTextViewDistance = ((TextView) hasViews.internalFindViewById(R.id.view_store_image_details_textViewStoreDistance));
    }

}
