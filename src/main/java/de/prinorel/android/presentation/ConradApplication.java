package de.prinorel.android.presentation;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.leakcanary.RefWatcher;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.NotificationImpl;
import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.application.event.ConfigurationServiceEvent;
import de.prinorel.android.application.event.FirebaseDBServiceEvent;
import de.prinorel.android.application.service.interfaces.FirebaseDBService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.data.UrlProviderImpl;
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.data.type.CountryType;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.di.DaggerPresentationComponent;
import de.prinorel.android.presentation.di.PresentationComponent;
import de.prinorel.android.presentation.di.modules.PresentationModule;
import de.prinorel.android.presentation.error.PresentationError;
import de.prinorel.android.presentation.logging.CrashReportingTree;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.manager.PDPCookieManagerImpl;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.cookie.PersistentCookieStore;
import de.prinorel.android.presentation.webapp.WebApp;
import de.prinorel.android.process.di.module.ProcessComponentHolder;
import de.prinorel.android.process.di.module.ProcessModule;
import de.prinorel.android.process.type.FlavorType;
import de.prinorel.android.transport.BackendUrl;
import de.prinorel.android.transport.Notification;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.bus.MainBus;
import de.prinorel.android.transport.di.module.TransportModule;
import de.prinorel.android.transport.event.bridge.ConfigRequestEvent;
import de.prinorel.android.transport.event.bridge.ConfigResponseEvent;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.modelmapper.ModelMapper;

import timber.log.Timber;

/**
 * The application: builds the object graph, sets the backend from the settings, keeps cookies
 * across starts and stores the configuration read at start before asking Firebase for its part.
 */
@EApplication
public class ConradApplication extends Application {

    /**
     * The production backend, used while no other backend has been chosen.
     */
    public static final String DEFAULT_SERVICE_URL = "https://www.shop.example/";

    private static ConradApplication sApplication;

    private static CountryType sCountry = CountryType.GERMANY;

    @Pref
    PresentationPreferences_ mPreferences;

    @Inject
    AuthenticationManager mAuthenticationManager;

    @Inject
    ConfigurationManager mConfigurationManager;

    @Inject
    ModelMapper mModelMapper;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    @Inject
    WishListManager mWishListManager;

    @Inject
    FirebaseDBService mFirebaseDBService;

    private PresentationComponent mComponent;

    private CrashReportingTree mCrashReportingTree;

    public static ConradApplication getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static CountryType getCountry() {
        return sCountry;
    }

    /**
     * Publishes the customer card number to the services that send it along.
     */
    public static void setCustomerCardNumber(@Nullable String customerCardNumber) {
        ApplicationModule.setCustomerCardNumber(customerCardNumber);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        sCountry = FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR) ? CountryType.AUSTRIA : CountryType.GERMANY;
        final Bus bus = MainBus.getInstance();

        // The cookie handler must be set before the OkHttp client is built, which reads it once.
        final PDPCookieManager pdpCookieManager = new PDPCookieManagerImpl(bus);
        final PersistentCookieStore cookieStore = new PersistentCookieStore(this, pdpCookieManager);
        pdpCookieManager.setCookieStore(cookieStore);
        CookieHandler.setDefault(new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL));

        final String storedUrl = mPreferences.serviceUrl().get();
        final boolean customUrl = !TextUtils.isEmpty(storedUrl);
        final String serviceUrl = customUrl ? storedUrl : DEFAULT_SERVICE_URL;
        final UrlProvider urlProvider = new UrlProviderImpl();
        urlProvider.setServiceUrl(serviceUrl, sCountry, customUrl);
        if (TextUtils.isEmpty(mPreferences.country().get())) {
            mPreferences.country().put(sCountry.getCountryCode());
        }
        final boolean debug = BuildConfig.DEBUG || mPreferences.isDebug().get();

        mComponent = DaggerPresentationComponent.builder()
                .presentationModule(new PresentationModule(this, RefWatcher.DISABLED, pdpCookieManager))
                .processModule(new ProcessModule(this))
                .applicationModule(new ApplicationModule(false, sCountry, emptyToNull(mPreferences.bonusCardNumber().get())))
                .dataModule(new DataModule(urlProvider, sCountry))
                .transportModule(new TransportModule(this, bus, debug))
                .build();
        mComponent.inject(this);
        // Process utilities reach the bus through this holder; it keeps the first component of the process.
        try {
            ProcessComponentHolder.initialize(mComponent);
        } catch (IllegalStateException alreadyInitialized) {
            Timber.v(alreadyInitialized, "Process component kept");
        }

        final boolean production = BackendUrl.isProductionUrl(serviceUrl);
        final boolean tracking = isAllowedTracking(getTrackingMode(), production);
        final AnalyticsService analyticsService = mComponent.getAnalyticsService();
        analyticsService.initialize(this, tracking);
        analyticsService.configure(this, production);
        mFirebaseDBService.setTrackingMode(tracking);

        // This application is the only one to plant trees.
        Timber.uprootAll();
        if (debug) {
            Timber.plant(new Timber.DebugTree());
        }
        mCrashReportingTree = new CrashReportingTree(mComponent.getLoggingService(), tracking);
        Timber.plant(mCrashReportingTree);

        bus.register(this);
    }

    public PresentationComponent getComponent() {
        return mComponent;
    }

    /**
     * @return whether the user allows tracking (the setting, not the backend check)
     */
    public boolean getTrackingMode() {
        return mPreferences.trackingEnabled().get();
    }

    /**
     * Stores the user's choice and applies it to analytics, the order log and remote logging.
     */
    public void setTrackingMode(boolean trackingMode) {
        mPreferences.trackingEnabled().put(trackingMode);
        applyTrackingMode(isAllowedTracking(trackingMode, null));
    }

    /**
     * Tracking runs only when the user allows it and the app talks to the production backend.
     *
     * @param trackingMode the user's choice, or null to check the backend alone
     * @param production   whether the backend is the production one, or null for the current one
     */
    public boolean isAllowedTracking(@Nullable Boolean trackingMode, @Nullable Boolean production) {
        final boolean allowed = trackingMode == null || trackingMode;
        final boolean live = production != null ? production
                : BackendUrl.isProductionUrl(mComponent != null ? mComponent.getUrlProvider().provideServiceUrl() : DEFAULT_SERVICE_URL);
        return allowed && live;
    }

    /**
     * Turns tracking off for a backend other than production.
     *
     * @param check      whether to check at all
     * @param production whether the new backend is the production one
     */
    public void checkAndDisableTracking(boolean check, boolean production) {
        if (check && !production) {
            mPreferences.trackingEnabled().put(false);
            applyTrackingMode(false);
        }
    }

    public boolean isB2BCustomer() {
        return mSharedPreferencesAuth.isB2B();
    }

    /**
     * Shows the backend's notifications of a trace, at most the given number.
     */
    public void mapAndShowNotifications(@NonNull Trace trace, @NonNull ErrorController errorController, int maxNotificationsToShow) {
        final List<Notification> notifications = trace.getNotifications();
        for (int i = 0; i < notifications.size() && i < maxNotificationsToShow; i++) {
            final NotificationImpl notification = mModelMapper.map(notifications.get(i), NotificationImpl.class);
            final String text = TextUtils.isEmpty(notification.getLocalizedMessage())
                    ? notification.getMessage() : notification.getLocalizedMessage();
            if (!TextUtils.isEmpty(text)) {
                errorController.showError(this, text);
            }
        }
    }

    /**
     * Stores the configuration read at start and asks Firebase for its configuration, whose event
     * the splash screen waits for. A failed read is passed on to the splash screen in the same way.
     */
    @Subscribe
    public void onReceiveConfiguration(@NonNull ConfigurationServiceEvent event) {
        if (event.hasTraceError() || event.configuration == null) {
            if (!event.hasTraceError()) {
                final PresentationError error = new PresentationError("No configuration received");
                event.trace.setError(new PresentationException(error, new IllegalStateException(error.message)));
            }
            mComponent.getBus().post(new FirebaseDBServiceEvent(event.trace, mComponent.getUrlProvider().provideFirebaseDbConfigPath(), null));
            return;
        }
        mConfigurationManager.storeConfiguration(event.configuration);
        mComponent.getUrlProvider().setConfiguration(mModelMapper.map(event.configuration, de.prinorel.android.data.dto.Configuration.class));
        mFirebaseDBService.getConfiguration();
    }

    /**
     * Answers the web app's request for the backend addresses.
     */
    @Subscribe
    public void onReceiveConfigRequest(@NonNull ConfigRequestEvent event) {
        final UrlProvider urlProvider = mComponent.getUrlProvider();
        final String serviceUrl = urlProvider.provideServiceUrl();
        WebApp.getInstance().send(new ConfigResponseEvent(BackendUrl.resolve(urlProvider.provideRestServiceUrl()),
                BackendUrl.resolve(urlProvider.provideFirebaseDbRestUrl(BackendUrl.isProductionUrl(serviceUrl)))));
    }

    private void applyTrackingMode(boolean tracking) {
        mComponent.getAnalyticsService().setTrackingMode(tracking);
        mFirebaseDBService.setTrackingMode(tracking);
        if (mCrashReportingTree != null) {
            mCrashReportingTree.setTrackingMode(tracking);
        }
    }

    @Nullable
    private static String emptyToNull(@Nullable String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }
}
