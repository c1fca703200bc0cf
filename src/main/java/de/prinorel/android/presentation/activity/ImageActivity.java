/*
 * Shows a full-screen image gallery opened at a given image. AndroidAnnotations injects the URL
 * list and start position from the intent extras, then calls addWindowFlags once the extras are
 * set and init once the layout's views are bound. init sets up the toolbar, unwraps the
 * Parceler-wrapped URL list and passes it with the position to the gallery view. The toolbar's
 * home button finishes the activity.
 */
package de.prinorel.android.presentation.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ToolbarColorizeHelper;
import de.prinorel.android.presentation.view.CustomToolbar;
import de.prinorel.android.presentation.view.ImageGalleryView;

import java.util.List;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EActivity(R.layout.activity_image)
public class ImageActivity extends AbstractFragmentActivity {

    /**
     * Parceler wrapper of a List<String> of image URLs; init unwraps it, so the caller must have
     * built this extra with Parcels.wrap on such a list.
     */
    @Extra
    Parcelable mImageURLsParcelable;

    @Extra
    int mPosition;

    @ViewById(R.id.activity_image_viewPager)
    ImageGalleryView mImageGalleryView;

    @TargetApi(19)
    @AfterExtras
    void addWindowFlags() {
        // Lets the content draw behind a translucent status bar; TargetApi(19) marks this flag as
        // needing API level 19.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @AfterViews
    void init() {
        setupToolbar();

        List<String> mImageURLs = Parcels.unwrap(mImageURLsParcelable);

        mImageGalleryView.init(getSupportFragmentManager(), null, true, true, false);
        mImageGalleryView.setImageURLs(mImageURLs);
        mImageGalleryView.setPosition(mPosition);
    }

    @SuppressLint("InflateParams")
    private CustomToolbar setupToolbar() {
        final CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.view_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        // Colors the toolbar white with the colorize helper after it has become the support action
        // bar.
        applyToolbarColor(toolbar, ContextCompat.getColor(this, android.R.color.white));
        return toolbar;
    }

    @OptionsItem(android.R.id.home)
    protected void homeSelected() {
        // navigate up
        finish();
    }

    private void applyToolbarColor(@NonNull final CustomToolbar toolbar, @ColorInt final int color) {
        // The colorization is posted as a Runnable to the state handler instead of running inside
        // setupToolbar.
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                ToolbarColorizeHelper.colorizeToolbar(toolbar, color);
            }
        });
    }
}
