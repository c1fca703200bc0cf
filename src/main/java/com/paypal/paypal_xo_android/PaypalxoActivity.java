/*
 * Hosts the React Native screen for a URL passed by paypalxo and closes it when the user returns.
 * onCreate resolves the bundle through JSBundleManager and starts "react-native-checkout" with the
 * url extra and the singleton's deeplink. onPause sets a mark that makes the next onResume finish
 * the activity. onNewIntent, which Android delivers before onResume, can clear that mark by
 * handing the returned URI to the singleton.
 */
package com.paypal.paypal_xo_android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.react.LifecycleState;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.shell.MainReactPackage;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class PaypalxoActivity extends AppCompatActivity {
    private Boolean closeOnResume = false;
    private Boolean customTabOpened = false;
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking for updates first means a bundle downloaded earlier is already in place when
        // the path is read.
        String jsBundleFile = new JSBundleManager.Builder()
            .setAssetManager(getAssets())
            .setCacheDir(getCacheDir())
            .setMetadataName("android.meta")
            .setBundleAssetName("android.bundle")
            .build()
            .checkForBundleUpdates()
            .getBundlePath();

        this.mReactRootView = new ReactRootView(this);
        this.mReactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication())
            .addPackage(new MainReactPackage()).addPackage(new CustomReactPackage(this))
            .setJSBundleFile(jsBundleFile).setInitialLifecycleState(LifecycleState.RESUMED).build();
        Bundle bundle = new Bundle();
        // The launching intent must carry extras with a "url" entry, as handleIfPaypalXO supplies.
        bundle.putString("url", getIntent().getExtras().getString("url"));
        bundle.putBoolean("purexo", true);
        bundle.putString("redirect_uri", paypalxo.getInstance().getDeeplink());
        this.mReactRootView.startReactApplication(this.mReactInstanceManager, "react-native-checkout", bundle);
        setContentView(this.mReactRootView);
        this.client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.customTabOpened = true;
        Log.d("CustomTab:", "ReactRootView Activity paused");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.customTabOpened != null && this.customTabOpened.booleanValue()) {
            this.customTabOpened = false;
            finish();
        }
        Log.d("CustomTab:", "ReactRootView Activity Resumed");
    }

    /**
     * A failure finishes the activity. An intent without data leaves the pause mark set, so the
     * next resume still finishes.
     */
    private boolean handleIntentData(Intent intent) {
        boolean handled = false;
        try {
            Uri data = intent.getData();
            if (data != null) {
                this.customTabOpened = false;
                paypalxo.getInstance().handlePPXOEnd(data, this);
                handled = true;
            }
        } catch (Exception e) {
            Log.e("CustomTab:", "Failed to handle checkout end", e);
            finish();
        }
        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntentData(intent);
    }
}
