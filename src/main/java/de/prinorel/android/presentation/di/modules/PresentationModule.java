/*
 * Supplies the presentation layer's objects to Dagger. Three objects built outside the graph (the
 * application, the RefWatcher and the PDPCookieManager) are passed to the constructor and returned
 * unchanged by their providers. Most manager interfaces are bound to the implementation instance
 * Dagger injects as the parameter, while the image loader, Picasso, the authentication manager and
 * the preference adapter are built here. Including ProcessModule adds its bindings to any
 * component that installs this one, and methods marked @Singleton yield one shared instance per
 * component while the unmarked ones run again on every injection.
 */
package de.prinorel.android.presentation.di.modules;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.AuthenticationManagerImpl;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.BonusCardManagerImpl;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.CartServiceManagerImpl;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.ConfigurationManagerImpl;
import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.DownloadsManagerImpl;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManagerImpl;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.I18nManagerImpl;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManagerImpl;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.OrdersManagerImpl;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.manager.StoreManagerImpl;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.manager.UrlMappingManagerImpl;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.manager.WishListManagerImpl;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.presentation.utils.SearchTrackerImpl;
import de.prinorel.android.presentation.utils.image.LruBitmapCache;
import de.prinorel.android.process.di.module.ProcessModule;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import timber.log.Timber;

@dagger.Module(includes = ProcessModule.class)
public class PresentationModule {
    /**
     * Kept only so the providers can return it; the same object backs both the ConradApplication
     * and the Application bindings and is the context for Picasso and the preferences.
     */
    private final ConradApplication mApplication;
    private final RefWatcher mRefWatcher;
    private final PDPCookieManager mPDPCookieManager;

    public PresentationModule(@NonNull ConradApplication application, @NonNull RefWatcher refWatcher,
                              @NonNull PDPCookieManager pdpCookieManager) {
        mApplication = application;
        mRefWatcher = refWatcher;
        mPDPCookieManager = pdpCookieManager;
    }

    @Provides
    @Singleton
    protected ConradApplication provideConradApplication() {
        return mApplication;
    }


    /**
     * Binds the same instance under the framework type, so classes that ask for a plain
     * Application get it without depending on ConradApplication.
     */
    @Provides
    @Singleton
    protected Application provideApplication() {
        return mApplication;
    }

    /**
     * One ImageLoader per component, backed by an LruBitmapCache, with every request sent through
     * the injected Volley queue.
     */
    @Provides
    @Singleton
    protected ImageLoader provideImageLoader(@NonNull RequestQueue requestQueue) {
        return new ImageLoader(requestQueue, new LruBitmapCache()) {

            // Overrides request creation only to change the decode format; the size limits, scale
            // type and cache key passed in are forwarded unchanged.
            @Override
            protected Request<Bitmap> makeImageRequest(final String requestUrl, int maxWidth, int maxHeight,
                                                       ImageView.ScaleType scaleType, final String cacheKey) {


                // RGB_565 stores 2 bytes per pixel and has no alpha channel, so a 1000x1000 image
                // takes 2,000,000 bytes instead of 4,000,000 with ARGB_8888, and transparent areas
                // lose their transparency.
                return new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // Hands the bitmap back to ImageLoader under the cacheKey, so it is cached
                        // and delivered to every view waiting on that key.
                        onGetImageSuccess(cacheKey, response);
                    }
                }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reports the failure to the waiting callers first, then logs at info
                        // level a line such as "image with url <url> cannot be loaded."
                        onGetImageError(cacheKey, error);
                        Timber.i("image with url %s %s", requestUrl, "cannot be loaded.");
                    }
                });
            }
        };
    }

    /**
     * Not scoped, so each injection builds a separate Picasso with its own memory cache. Downloads
     * share the injected OkHttpClient through OkHttp3Downloader, and Picasso's own logging is off.
     */
    @Provides
    protected Picasso providePicasso(@NonNull OkHttpClient httpClient) {
        return new Picasso.Builder(mApplication)
                .downloader(new OkHttp3Downloader(httpClient))
                .loggingEnabled(false)
                .build();
    }

    @Provides
    @Singleton
    protected ConfigurationManager provideConfigurationManager(@NonNull ConfigurationManagerImpl configurationManager) {
        return configurationManager;
    }

    @Provides
    @Singleton
    protected DownloadsManager provideDownloadsManager(@NonNull DownloadsManagerImpl downloadsManager) {
        return downloadsManager;
    }

    /**
     * Returns the constructor-supplied object, so every injection gets that same instance whether
     * or not it is scoped.
     */
    @Provides
    @Singleton
    protected RefWatcher provideRefWatcher() {
        return mRefWatcher;
    }

    @Provides
    @Singleton
    protected PDPCookieManager providePDPCookieManager() {
        return mPDPCookieManager;
    }

    @Provides
    @Singleton
    protected AuthenticationManager provideAuthenticationManager() {
        return new AuthenticationManagerImpl();
    }

    /**
     * Unscoped: every injection creates a new PresentationPreferences_ and a new adapter. Values
     * are persisted through the preferences object, so the adapter holds no state of its own.
     */
    @Provides
    protected SharedPreferencesAuth provideSharedPreferencesAuthListener() {
        final PresentationPreferences_ preferences = new PresentationPreferences_(mApplication);
        // Each getter and setter pair maps to one preference field by a direct get or put, with no
        // caching, validation or conversion in between.
        return new SharedPreferencesAuth() {
            @Override
            public void putPermanentLogout(boolean logout) {
                preferences.logout().put(logout);
            }

            @Override
            public boolean isPermanentLogout() {
                return  preferences.logout().get();
            }

            @Override
            public void putLoggedIn(boolean isLogin) {
                preferences.login().put(isLogin);
            }

            @Override
            public boolean isLogin() {
                return  preferences.login().get();
            }

            @Override
            public void putFirstName(String firstname) {
                preferences.firstName().put(firstname);
            }

            @Override
            public String getFirstName() {
                return  preferences.firstName().get();
            }

            @Override
            public void putLastName(String lastName) {
                preferences.lastName().put(lastName);
            }

            @Override
            public String getLastName() {
                return preferences.lastName().get();
            }

            @Override
            public void putSapCustomerId(String customerId) {
                preferences.sapCustomerId().put(customerId);
            }

            @Override
            public String getSapCustomerId() {
                return preferences.sapCustomerId().get();
            }

            @Override
            public void putIsB2B(boolean isB2B) {
                preferences.isB2BCustomer().put(isB2B);
            }

            @Override
            public boolean isB2B() {
                return preferences.isB2BCustomer().get();
            }

            @Override
            public boolean isAuthInfoRequired() {
                return preferences.isAuthInfoRequired().get();
            }

            @Override
            public void putAuthInfoRequired(boolean authInfoRequired) {
                preferences.isAuthInfoRequired().put(authInfoRequired);
            }

            @Override
            public void putTokenA(String tokenA) {
                preferences.tokenA().put(tokenA);
            }

            @Override
            public String getTokenA() {
                return preferences.tokenA().get();
            }

            @Override
            public void putTokenB(String tokenB) {
                preferences.tokenB().put(tokenB);
            }

            @Override
            public String getTokenB() {
                return preferences.tokenB().get();
            }
        };
    }

    @Provides
    @Singleton
    protected CartServiceManager provideCartServiceManager(@NonNull CartServiceManagerImpl cartServiceManager) {
        return cartServiceManager;
    }

    @Provides
    protected UrlMappingManager provideUrlMappingManager(@NonNull UrlMappingManagerImpl urlMappingManager) {
        return urlMappingManager;
    }

    @Provides
    @Singleton
    protected WishListManager provideWishListManager(@NonNull WishListManagerImpl wishListManager) {
        return wishListManager;
    }

    @Provides
    @Singleton
    protected OrdersManager provideOrdersManager(@NonNull OrdersManagerImpl ordersManager) {
        return ordersManager;
    }

    @Provides
    @Singleton
    protected StoreManager provideStoreManager(@NonNull StoreManagerImpl storeManager) {
        return storeManager;
    }

    @Provides
    @Singleton
    protected FingerprintSensorManager provideFingerprintSensorManager(@NonNull FingerprintSensorManagerImpl manager) {
        return manager;
    }

    /**
     * The parameter is a SearchTrackerImpl despite its name; it is bound to SearchTracker as one
     * shared instance.
     */
    @Provides
    @Singleton
    protected SearchTracker provideSearchTracker(@NonNull SearchTrackerImpl storeManager) {
        return storeManager;
    }

    @Provides
    @Singleton
    protected I18nManager provideI18nManager(@NonNull I18nManagerImpl i18nManager) {
        return i18nManager;
    }

    @Provides
    @Singleton
    protected BonusCardManager provideBonusCardManager(@NonNull BonusCardManagerImpl bonusCardManager) {
        return bonusCardManager;
    }

    @Provides
    @Singleton
    protected LastSeenItemsManager provideLastSeenItemsManager(@NonNull LastSeenItemsManagerImpl lastSeenItemManager) {
        return lastSeenItemManager;
    }
}
