/*
 * Embeds one shared web application in this activity's container and forwards device shakes and
 * menu-key presses to it as shake events, but only while developer support is on. The static
 * WebApp is attached in init and loads the page from the "page" extra only when it shows a blank
 * page. On destroy, the shake detector stops, the page is cleared unless it is a popup page, and
 * the app is detached. Between onStart and onStop the activity listens on the main bus, where a
 * request to return to the previous native page triggers back navigation.
 */
package de.prinorel.android.presentation.activity;

import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.squareup.seismic.ShakeDetector;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.webapp.WebApp;
import de.prinorel.android.transport.bus.MainBus;
import de.prinorel.android.transport.event.bridge.NavigateBackToPreviousNativePage;
import de.prinorel.android.transport.event.bridge.ShakeEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_web_app)
public class WebAppActivity extends AbstractFragmentActivityWithToolbar implements ShakeDetector.Listener {

    /**
     * The instance from WebApp.getInstance, held for the class's lifetime, so a loaded page can
     * stay in it after this activity is gone.
     */
    private static final WebApp APP = WebApp.getInstance();

    /**
     * Intent extra key holding the page that loadPage hands to the web app.
     */
    public static final String ARG_PAGE = "page";

    private ShakeDetector mShakeDetector;

    @Override
    protected void onStart() {
        super.onStart();
        MainBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detector is created in init, so it is still null if the activity is destroyed before
        // its views were bound.
        if (mShakeDetector != null) {
            mShakeDetector.stop();
        }
        cleanPage();
        APP.detach();
    }

    @AfterViews
    protected void init() {
        initHeader();

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mShakeDetector = new ShakeDetector(this);
        mShakeDetector.start(sensorManager);
        MainBus.getInstance().register(this);

        MainBus.getInstance().unregister(this);

        APP.attach(this, R.id.web_app_container);
        loadPage();
    }

    private void loadPage() {
        // Loads only when the shared app shows a blank page, so an activity recreated over a page
        // that is already loaded does not reload it.
        if (APP.isBlankPage()) {
            APP.loadPage(getIntent().getStringExtra(ARG_PAGE));
        }
    }

    private void cleanPage() {
        String page = APP.getPage();
        // Only a non-null page without "showPopup=true" is cleared; a null page and popup pages
        // are left as they are when the activity is destroyed.
        if (page != null && !page.contains("showPopup=true")) {
            APP.clean();
        }
    }

    private void initHeader() {
        setTitle(getString(R.string.title_activity_feedback));
        enableUpNavigation();
        // The toolbar's up arrow goes through onBackPressed, so it behaves the same as the
        // hardware back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainBus.getInstance().unregister(this);
    }

    @Override
    public void hearShake() {
        // Shakes reach the web app only when developer support is on; otherwise they are ignored.
        if (APP.getUseDeveloperSupport()) {
            WebApp.getInstance().send(new ShakeEvent());
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean res;
        // Releasing the menu key is treated like a shake and always consumed (returns true), even
        // when developer support is off and nothing is sent.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            hearShake();
            res = true;
        } else {
            res = super.onKeyUp(keyCode, event);

        }
        return res;
    }


    @Subscribe
    public void navigateBackToPreviousNativePage(NavigateBackToPreviousNativePage event) {
        onBackPressed();
    }
}
