/*
 * Shows one web page, passed as a URI or as HTML in intent extras, inside a fragment below a
 * toolbar. After the views are bound, init sets the toolbar heading, stops the toolbar from
 * scrolling in landscape and turns on up navigation. It then adds the web fragment once. When the
 * fragment reports that it is finished, the activity closes.
 */
package de.prinorel.android.presentation.activity;

import android.content.res.Configuration;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.WebFragment;
import de.prinorel.android.presentation.fragment.WebFragment_;
import de.prinorel.android.presentation.utils.FragmentHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_web)
public class WebActivity extends AbstractFragmentActivityWithToolbar implements WebFragment.Callback {
    @Extra
    String mTitle;
    @Extra
    String mUri;
    @Extra
    String mHtml;

    @AfterViews
    void init() {
        // show the logo instead of a missing title or one equal to the app name
        if (TextUtils.isEmpty(mTitle) || (!TextUtils.isEmpty(mTitle) && mTitle.equals(getString(R.string.app_name)))) {
            setLogo(R.drawable.logo);
        } else {
            setTitle(mTitle);
        }

        setLandscapeToolBarScrollable(false);

        enableUpNavigation();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The fragment is added only when the container is empty, so after recreation the fragment
        // the FragmentManager restored is kept and no second one is stacked on top.
        if (fragmentManager.findFragmentById(R.id.main_content) == null) {
            WebFragment webFragment = WebFragment_.builder().mHtml(mHtml).mUri(mUri).build();
            FragmentHelper.addFragment(fragmentManager, webFragment, R.id.main_content, false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Applied again after the super call, so the setting made in init holds for the new
        // configuration, for example after a rotation.
        setLandscapeToolBarScrollable(false);
    }

    @Override
    public void onFinish() {
        finish();
    }
}
