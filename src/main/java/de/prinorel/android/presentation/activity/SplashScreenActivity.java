/*
 * Decides where the app goes after launch. It routes deep links, switches backend hosts and
 * forwards content urls, then starts the next activity and finishes. init creates an
 * ActivityRouter aimed at MainActivity unless one was restored, adds the splash fragment once, and
 * hands the launch intent to AppIndexingController. Its callbacks either set a product detail
 * intent on the router, switch the backend and soft-restart, or pass a url to the mapping service.
 * The router is kept wrapped as a Parcelable so it survives recreation, and tryShowNextActivity
 * starts its target once the fragment reports configs.
 */
package de.prinorel.android.presentation.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.DebugHelper;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.appindexing.AppIndexingController;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.Permission;
import de.prinorel.android.presentation.controller.permission.PermissionController;
import de.prinorel.android.presentation.controller.permission.PermissionListener;
import de.prinorel.android.presentation.fragment.SplashScreenFragment;
import de.prinorel.android.presentation.fragment.SplashScreenFragment_;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.navigator.ActivityRouter;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.RestartHelper;
import de.prinorel.android.process.utils.AndroidUtils;
import de.prinorel.android.transport.BackendUrl;

import java.util.Locale;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * @brief The splash screen activity.
 * Processes incoming deep links and backend switches before the next activity is started.
 */
@SuppressWarnings("MethodMayBeStatic")
@EActivity(R.layout.activity_simple)
public class SplashScreenActivity extends AbstractFragmentActivity implements SplashScreenFragment.Callback {

    @Inject
    RemoteApiServiceFactory mRemoteApiService;

    @Inject
    UrlProvider mUrlProvider;

    @Inject
    AppIndexingController mAppIndexingController;

    @Inject
    PermissionController mPermissionController;

    @Inject
    ErrorController mErrorController;

    @Inject
    StoreManager mStoreManager;

    @Inject
    CredentialStoreManager mCredentialStoreManager;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    /**
     * The ActivityRouter wrapped by Parceler, so it is saved and restored with the instance state.
     * It is read and written only through getActivityRouter and setActivityRouter.
     */
    @InstanceState
    Parcelable mActivityRouterParcelable;

    @Pref
    PresentationPreferences_ mSharedPreferences;

    @Pref
    PresentationPreferences_ mPreferences;

    /**
     * Readiness flags checked by tryShowNextActivity: configs received, permission asked, and
     * permission answered.
     */
    private boolean mDataInitialized;
    private boolean mPermissionRequested;
    private boolean mPermissionUpdated;

    /**
     * Marks the permission as answered and retries navigation through tryShowNextActivity.
     */
    private final PermissionListener mPermissionListener = new PermissionListener() {

        @Override
        public void onPermissionUpdated(@NonNull Permission permission) {
            mPermissionUpdated = true;
            tryShowNextActivity();
        }
    };

    @AfterInject
    void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * Overridden with an empty body, so this activity activates no download manager.
     */
    @Override protected void activateDownloadManager() {
        //there is no need to activate download manager
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Processing of the intent, creation of the SplashScreenFragment if required.
     */
    @AfterViews void init() {

        //the activity router is created only if none was restored from the instance state
        if (mActivityRouterParcelable == null) {
            // The default destination is MainActivity; handleDeepLink may later replace the
            // router's intent.
            setActivityRouter(new ActivityRouter(MainActivity_.intent(this).get()));
        }

        // Adds the fragment only when the container is empty, so a recreated activity keeps its
        // restored fragment instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_simple_main_container) == null) {
            FragmentHelper.addFragment(getSupportFragmentManager(), SplashScreenFragment_.builder().build(), R.id.activity_simple_main_container, false);
        }

        // Applies the stored debug flag before the intent is handled.
        DebugHelper.setEnabledDebug(mSharedPreferences.isDebug().get());
        handleIntent(getIntent());
    }

    /**
     * Processes the new intent.
     *
     * @param intent the intent to process.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same deep-link and backend handling for intents delivered to the existing
        // instance.
        handleIntent(intent);
    }

    /**
     * Called when data provider receives configs.
     *
     * @param fragment the fragment which called the callback.
     */
    @Override
    public void onConfigsReceived(@NonNull final SplashScreenFragment fragment) {
        // Configs are ready, so navigation goes ahead now unless a permission answer is still
        // awaited.
        mDataInitialized = true;
        tryShowNextActivity();
    }

    @Override
    public void onExit(@NonNull final SplashScreenFragment fragment) {
        finish();
    }

    //==============================================================================================
    // Android events
    //==============================================================================================

    /**
     * Handles system back button clicked.
     */
    @Override
    public void onBackPressed() {
        // Back finishes the splash screen without starting the next activity.
        finish();
    }

    //==============================================================================================
    // Private methods
    //==============================================================================================
    private void handleIntent(Intent intent) {

        // Each listener handles one kind of incoming link; AppIndexingController decides which one
        // fires.
        mAppIndexingController.onNewIntent(intent,

                new AppIndexingController.OnDeepLinkListener() {

                    @Override
                    public void onDeepLink(@NonNull String path, @NonNull String value) {
                        handleDeepLink(path, value);
                    }
                },

                new AppIndexingController.OnBackendUrlListener() {

                    @Override
                    public void onBackendUrl(@NonNull String backendHost) {
                        handleBackendSwitch(backendHost);
                    }
                },

                new AppIndexingController.OnContentUrlListener() {

                    @Override
                    public void onContentUrl(@NonNull String url) {
                        // An empty content url is only logged. A non-empty one goes to the mapping
                        // service, and the splash screen finishes without using the router.
                        if (TextUtils.isEmpty(url)) {
                            Timber.e("The content url %s is not valid!", url);
                        } else {
                            handleUrlWithMappingService(url, null, true);
                            finish();
                        }
                    }

                });
    }

    private void handleBackendSwitch(@NonNull final String serviceUrl) {
        // An empty host is ignored.
        if (!TextUtils.isEmpty(serviceUrl)) {
            // Any url that BackendUrl does not recognize as production turns debug on.
            final boolean isDebug = !BackendUrl.isProductionUrl(serviceUrl);
            mUrlProvider.setServiceUrl(serviceUrl, ApplicationModule.getCountry(), true);
            // Invalidated so that later remote calls are built for the new service url.
            mRemoteApiService.invalidate();
            // Both values are read before the preferences are rewritten. The old service url
            // decides whether the session is reset, and the logout flag decides whether stored
            // credentials are deleted afterwards.
            final boolean wasPermanentLogout = mSharedPreferencesAuth.isPermanentLogout();
            final String usedBackendURL = mSharedPreferences.serviceUrl().get();
            // Switching to a different backend drops cookies, the store contents and the stored
            // login data, and re-checks tracking for the new host.
            if (!AndroidUtils.equalUrls(serviceUrl, usedBackendURL)) {
                AndroidUtils.clearCookies();
                mStoreManager.clear();
                mSharedPreferencesAuth.putLoggedIn(false);
                mSharedPreferencesAuth.putFirstName(null);
                mSharedPreferencesAuth.putLastName(null);
                mSharedPreferencesAuth.putSapCustomerId(null);
                mSharedPreferencesAuth.putPermanentLogout(false);
                ConradApplication.getApplication().checkAndDisableTracking(true, BackendUrl.isProductionUrl(serviceUrl));
            }
            // Writes the debug flag, a cleared country and the new service url in one edit; apply
            // stores them asynchronously.
            mSharedPreferences.edit()
                    .isDebug().put(isDebug)
                    /*
                        we are going to set again locale country for backend url
                     */
                    .country().put(null)
                    .serviceUrl().put(serviceUrl)
                    .apply();
            //Delete permanent logout for current account if exists
            if (wasPermanentLogout) {
                mCredentialStoreManager.deleteCredential(null);
            }
            // Clears any pending deep-link target before the soft restart, so the router holds no
            // target across it.
            getActivityRouter().setIntent(null);
            RestartHelper.restartSoft(this);
        }
    }

    /**
     * Processes the deep link given by intent.
     * The main purpose of this method is to prepare the data for the MainActivity.
     * Saves the intent in the activity router in case, the intent should be forwarded
     * to another activity later (e.g. to the ProductDetailActivity).
     *
     * @param path the path of the deep link.
     * @param query the deep link value.
     */
    private void handleDeepLink(@NonNull String path, @NonNull String query) {
        Timber.i("Incoming deep-link with path '%s', value %s", path, query);

        // The path and both prefixes are lower-cased with the same default locale, so the prefix
        // test ignores case.
        final String pathLower = path.toLowerCase(Locale.getDefault());
        final String schemeHostLower = "shop-app-de://product".toLowerCase(Locale.getDefault());
        final String schemeHostWebLower = "https://www.shop.example/de".toLowerCase(Locale.getDefault());

        // Validate the url scheme and host first
        if ((pathLower.startsWith(schemeHostLower) || pathLower.startsWith(schemeHostWebLower))) {
            // Get deep link value
            String lastPathSegment = AppIndexingController.Utils.extractLastPathSegment(query);

            // Only a non-empty, all-digit last segment becomes a product number. Example: a
            // segment of 12345 yields a ProductDetailActivity intent with that number, while a
            // segment containing letters leaves the router's MainActivity target unchanged.
            if (!TextUtils.isEmpty(lastPathSegment) && TextUtils.isDigitsOnly(lastPathSegment)) {
                // create intent for next activity
                final Intent intent = ProductDetailActivity_
                        .intent(this)
                        .mProductNumber(lastPathSegment)
                        .get();

                //start navigation after next step
                getActivityRouter().setIntent(intent);
            }
        }
    }

    /**
     * If a permission was requested, navigation waits for both configs and a permission answer,
     * and whichever arrives last triggers it. Otherwise the first call navigates at once.
     */
    private void tryShowNextActivity() {
        if (mPermissionRequested) {
            //show the next activity only when the data is initialized and the permission is updated
            if (mDataInitialized && mPermissionUpdated) {
                showNextActivity();
            }
        } else {
            showNextActivity();
        }
    }

    private void showNextActivity() {
        // Starts the router's current intent, either MainActivity or a product detail screen set
        // by a deep link, then closes the splash screen.
        getActivityRouter().startActivity(this, null);
        finish();
    }

    private ActivityRouter getActivityRouter() {
        // Unwraps the stored Parcelable on every call.
        return Parcels.unwrap(mActivityRouterParcelable);
    }

    private void setActivityRouter(@NonNull ActivityRouter activityRouter) {
        mActivityRouterParcelable = Parcels.wrap(activityRouter);
    }
}
