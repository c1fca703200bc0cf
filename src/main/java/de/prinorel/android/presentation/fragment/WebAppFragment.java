/*
 * Hosts the shared WebApp in this fragment and forwards device shakes to it. Once the views exist,
 * it starts a shake detector on the activity's sensor service, attaches the web app to the
 * container view and loads the page passed as an argument. The detector is stopped when the view
 * is destroyed. A shake reaches the web app as a ShakeEvent only while its developer support flag
 * is on.
 */
package de.prinorel.android.presentation.fragment;

import android.content.Context;
import android.hardware.SensorManager;

import com.squareup.seismic.ShakeDetector;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.webapp.WebApp;
import de.prinorel.android.transport.event.bridge.ShakeEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Provides the web application.
 */
@EFragment(R.layout.activity_web_app)
public class WebAppFragment extends AbstractFragment implements ShakeDetector.Listener {
    /**
     * Resolved once when the class loads, so every instance of this fragment attaches the same
     * WebApp.
     */
    private static final WebApp APP = WebApp.getInstance();

    @FragmentArg
    protected String mPage;

    private ShakeDetector mDetector;

    @AfterViews
    protected void afterViews() {
        ShakeDetector detector = new ShakeDetector(this);
        SensorManager manager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        detector.start(manager);
        mDetector = detector;
        APP.attach(this, R.id.web_app_container);
        APP.loadPage(this.mPage);
    }

    @Override
    public void onDestroyView() {
        if (mDetector != null) {
            mDetector.stop();
            // Clearing the reference makes any later onDestroyView skip the stop call.
            mDetector = null;
        }
        super.onDestroyView();
    }

    @Override
    public void hearShake() {
        if (APP.getUseDeveloperSupport()) {
            WebApp.getInstance().send(new ShakeEvent());
        }
    }
}
