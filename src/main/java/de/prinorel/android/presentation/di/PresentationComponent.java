/*
 * Declares the application-wide Dagger graph, a singleton component assembled from the
 * presentation, process, application, data and transport modules. It extends ProcessComponent, so
 * the process layer's getters are available on it as well, and its own provision methods expose
 * networking, image loading, leak watching and the app's managers. The activity-level component
 * depends on it and can see only what these methods expose.
 */
package de.prinorel.android.presentation.di;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

import dagger.Component;

import de.prinorel.android.application.di.modules.ApplicationModule;
import de.prinorel.android.data.di.modules.DataModule;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.di.modules.PresentationModule;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.DownloadsManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.manager.I18nManager;
import de.prinorel.android.presentation.manager.LastSeenItemsManager;
import de.prinorel.android.presentation.manager.OrdersManager;
import de.prinorel.android.presentation.manager.PDPCookieManager;
import de.prinorel.android.presentation.manager.StoreManager;
import de.prinorel.android.presentation.manager.UrlMappingManager;
import de.prinorel.android.presentation.manager.WishListManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.SearchTracker;
import de.prinorel.android.process.di.ProcessComponent;
import de.prinorel.android.process.di.module.ProcessModule;
import de.prinorel.android.transport.di.module.TransportModule;

import javax.inject.Singleton;

/**
 * Singleton scope ties singleton-scoped bindings from these modules to one instance per built
 * component, so those objects are shared by every activity component built on this same instance.
 */
@Component(modules = {
    PresentationModule.class,
    ProcessModule.class,
    ApplicationModule.class,
    DataModule.class,
    TransportModule.class
})
@Singleton
public interface PresentationComponent extends ProcessComponent {
  // Fills the injected fields of the application object; it must run before anything reads those
  // fields, since Android, not Dagger, creates the application.
  void inject(ConradApplication application);

  Application getApplication();

  ConradApplication getConradApplication();

  RequestQueue getRequestQueue();


  // Picasso and Volley's ImageLoader are both exposed, so image loading can go through either
  // library.
  Picasso getPicasso();

  ImageLoader getImageLoader();

  DownloadsManager getDownloadsManager();

  OrdersManager getOrdersManager();

  BonusCardManager getBonusCardManager();

  SharedPreferencesAuth getSharedPreferencesAuthListener();

  AuthenticationManager getAuthenticationManager();

  StoreManager getStoreManager();

  CartServiceManager getCartServiceManager();

  I18nManager getI18nManager();

  WishListManager getWishListManager();

  FingerprintSensorManager getFingerprintSensorManager();

  SearchTracker getSearchTracker();

  RefWatcher getRefWatcher();

  UrlMappingManager getUrlMappingManager();

  PDPCookieManager getPDPCookieManager();

  ConfigurationManager getConfigurationManager();

  LastSeenItemsManager getLastSeenItemsManager();
}
