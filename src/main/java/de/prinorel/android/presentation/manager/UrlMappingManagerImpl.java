package de.prinorel.android.presentation.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.UrlMapping;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.businessobject.type.UrlMappingType;
import de.prinorel.android.application.event.UrlMappingServiceEvent;
import de.prinorel.android.application.service.interfaces.UrlMappingService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.CategoryBrowsingActivity_;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.activity.ProductSearchResultActivity_;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.callback.AbstractSimpleActivityLifecycleCallbacks;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.transport.BackendUrl;

import javax.inject.Inject;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import timber.log.Timber;

/**
 * Resolves a url asynchronously and starts the screen that fits it. An instance follows a single
 * activity: construction registers it on the bus and on the lifecycle callbacks, and the
 * destruction of that activity releases it. Only the latest request gets answered, because replies
 * are matched by trace id.
 */
public class UrlMappingManagerImpl implements UrlMappingManager {

  /**
   * Key of the app bar title in the animation bundle.
   */
  public static final String KEY_FOR_APPBAR_TITLE = "title";
  /**
   * Exact path that gets the fixed shipping title in handleContent, unless the animation bundle
   * brings its own app bar title.
   */
  private static final String KEY_FOR_FIX_TITLE = "/service/lieferung";
  /**
   * Whole-path match that captures the digits after productNumber=. For example,
   * "/p?productNumber=12345&x=1" yields "12345". At least one character must come before
   * "productNumber", so a path that starts with it does not match.
   */
  private static final String REGEXP_PRODUCT_PATH = "^.+productNumber=(\\d+).*$";
  /**
   * Key to save the state of the mResolveUrlTraceId.
   */
  private static final String KEY_TRACE_ID_STATE = "KEY_TRACE_ID_STATE_" + UrlMappingManagerImpl
      .class.getName();
  /**
   * Key to save the state of the mRawUrlRequested.
   */
  private static final String KEY_REQUESTED_URL_STATE = "KEY_REQUESTED_URL_STATE_" +
      UrlMappingManagerImpl.class.getName();
  /**
   * Key to save the state of the Animation Bundle.
   */
  private static final String KEY_ANIMATION_BUNDLE_STATE = "KEY_ANIMATION_BUNDLE_STATE_" +
      UrlMappingManagerImpl.class.getName();

  /**
   * An activity context needed for building and starting intents. Its lifecycle must be
   * inspected (@see android.app.Application.ActivityLifecycleCallbacks), so that the reference to
   * it will be freed correctly afterwards.
   */
  @Nullable
  private Context mContext;
  /**
   * Otto Bus to listen for url mapping events.
   */
  private final Bus mBus;
  /**
   * Callbacks following the lifecycle of the context activity.
   */
  private final Application.ActivityLifecycleCallbacks mActivityLifecycleCallback;
  /**
   * The url mapping service, which delivers the url informations for a given url.
   */
  private final UrlMappingService mUrlMappingService;
  /**
   * Downloads manager is used to handle download urls.
   */
  private final DownloadsManager mDownloadsManager;
  /**
   * Used configuration for some informations to map.
   */
  @Inject
  ConfigurationManager mConfigurationManager;
  /**
   * Help flag to avoid intent start while the corresponding view is paused.
   */
  private boolean mResumed;
  /**
   * Raw url which was asked in handleUrl method of this url mapping service.
   */
  private String mRawUrlRequested;
  /**
   * The trace id to validate the receiving events for the current asked url.
   */
  private int mResolveUrlTraceId;
  /**
   * Bundle of the corresponding animation.
   */
  private Bundle mAnimationBundle;
  /*
   * Flag to set if received url from notification .
   */
  private boolean mFromNotification;

  /**
   * Class constructor.
   *
   * @param context           the context used to start activities.
   * @param bus               the event bus for listening to events.
   * @param urlMappingService the url mapping service.
   * @param downloadsManager  the manager for download urls.
   */
  @Inject
  public UrlMappingManagerImpl(@NonNull final Context context, @NonNull final Bus bus,
      @NonNull final UrlMappingService urlMappingService,
      @NonNull final DownloadsManager downloadsManager) {
    mContext = context;
    mBus = bus;
    // Kept in a field so that destroy unregisters the same instance that initialize registered.
    mActivityLifecycleCallback = new ActivityLifecycleCallbackAbstract();
    mUrlMappingService = urlMappingService;
    mDownloadsManager = downloadsManager;
    // register class functionality
    initialize(mContext);
  }

  @Override
  public void handleUrl(@NonNull final String rawUrl, @Nullable final Bundle bundle, boolean
      fromNotification) {
    // Each call replaces the pending request. A reply to an earlier request no longer matches the
    // stored trace id and is ignored.
    mRawUrlRequested = rawUrl;
    mAnimationBundle = bundle;
    mFromNotification = fromNotification;
    mResolveUrlTraceId = mUrlMappingService.requestUrlResolving(rawUrl).id;
  }

  @Subscribe
  public void onReceiveUrlMappingContent(@NonNull final UrlMappingServiceEvent event) {
    // Replies to any request other than the latest one are dropped.
    if (event.trace.id == mResolveUrlTraceId) {
      // While the activity is paused, no screen is started, and the cleanup below still clears the
      // request. The reply is therefore lost, not deferred. A notification request goes ahead even
      // without a resumed activity.
      if (mResumed || mFromNotification) {
        boolean handled = false;

        if (!event.hasTraceError() && event.urlMapping != null) {
          handled = handleUrlMapping(event.urlMapping);
        }

        // Falls back to the web view with the raw url when the reply has an error, has no mapping,
        // or produced no screen.
        if (!handled && !TextUtils.isEmpty(mRawUrlRequested)) {
          // if the url mapping service can't give any results, handle it as external url
          // with external web view
          Timber.w("Can't resolve the url with url mapping service: %s", mRawUrlRequested);
          handleExternalUrl(mRawUrlRequested);
        }

        // A notification request is handled once. Afterwards this instance stops listening to the
        // bus and drops its context, so replies to later handleUrl calls never arrive.
        if (mFromNotification) {
          mBus.unregister(this);
          if (this.mContext != null) {
            ((ConradApplication) this.mContext.getApplicationContext())
                .unregisterActivityLifecycleCallbacks(mActivityLifecycleCallback);
          }
          this.mContext = null;
        }
      }

      // clean up
      mRawUrlRequested = null;
      mResolveUrlTraceId = 0;
    }
  }

  /**
   * The keys carry the class name so they do not clash with the activity's own saved state.
   */
  private void saveState(@NonNull final Bundle bundleToSave) {
    bundleToSave.putString(KEY_REQUESTED_URL_STATE, mRawUrlRequested);
    bundleToSave.putInt(KEY_TRACE_ID_STATE, mResolveUrlTraceId);
    bundleToSave.putBundle(KEY_ANIMATION_BUNDLE_STATE, mAnimationBundle);
  }

  /**
   * A null bundle keeps the current values. Missing keys give trace id 0 and a null url and
   * animation bundle.
   */
  private void restoreState(@Nullable final Bundle bundle) {
    if (bundle != null) {
      mResolveUrlTraceId = bundle.getInt(KEY_TRACE_ID_STATE, 0);
      mRawUrlRequested = bundle.getString(KEY_REQUESTED_URL_STATE);
      mAnimationBundle = bundle.getBundle(KEY_ANIMATION_BUNDLE_STATE);
    }
  }

  /**
   * For a notification request, the application context and the bus registration are kept, so the
   * reply can still start a screen after the activity is gone. In every other case both are
   * dropped.
   */
  private void destroy() {
    if (this.mContext != null) {
      // This cast requires the application class to be ConradApplication; any other class throws
      // ClassCastException.
      final Context applicationContext = this.mContext.getApplicationContext();
      ((ConradApplication) applicationContext).unregisterActivityLifecycleCallbacks(
          mActivityLifecycleCallback);
      if (mFromNotification) {
        this.mContext = mContext.getApplicationContext();
      } else {
        this.mContext = null;
      }
    }
    if (!mFromNotification) {
      mBus.unregister(this);
    }

    mAnimationBundle = null;
  }

  /**
   * Starts out as resumed, so a reply that arrives before the first resume callback is still
   * handled.
   */
  private void initialize(@NonNull final Context activityContext) {
    // register to the bus and to the activity lifecycle
    mBus.register(this);
    mContext = activityContext;
    mResumed = true;
    final Context applicationContext = mContext.getApplicationContext();
    ((ConradApplication) applicationContext).registerActivityLifecycleCallbacks(
        mActivityLifecycleCallback);
  }

  /**
   * Returns false when the type or mapping is missing or the type is not handled. The caller then
   * falls back to the raw url.
   */
  private boolean handleUrlMapping(@NonNull final UrlMapping urlMapping) {

    final UrlMappingType type = urlMapping.getType();
    final UrlMapping.Mapping mapping = urlMapping.getMapping();
    boolean result = false;
    if (type != null && mapping != null) {
      switch (type) {
        case EXTERNAL:
          result = handleExternalUrl(mapping.getUrl());
          break;
        case CONTENT:
          // The checks below use contains, a substring test of the mapped path against the
          // configured path. The cookie check wins when both match. A null mapped path throws
          // NullPointerException in contains.
          Configuration configuration = mConfigurationManager.getConfiguration();
          // cookie and shipping information paths are opened with the urls
          // from the configuration
          if (configuration.getCookieInformationPath() != null && configuration
              .getCookieInformationPath().contains(mapping.getPath())) {
            result = handleExternalUrl(configuration.getCookieInformationUrl());
          } else if (configuration.getShippingInformationPath() != null && configuration
              .getShippingInformationPath().contains(mapping.getPath())) {
            result = handleExternalUrl(configuration.getShippingInformationUrl());
          } else {
            result = handleContent(mapping.getPath());
          }
          break;
        case SEARCH:
          result = handleSearch(mapping.getQuery());
          break;
        case CATEGORY:
          result = handleCategory(mapping.getCategory());
          break;
        default:
          break;
      }
    }

    return result;
  }

  /**
   * Returns true once the url has been handed off, as a download or to the web view. It returns
   * false only for an empty url or a missing context.
   */
  private boolean handleExternalUrl(@Nullable final String url) {
    boolean activityStarted = false;
    if (!TextUtils.isEmpty(url) && mContext != null) {
      // build the external url if needed
      final String realUrl = BackendUrl.resolve(url);
      // The PDF test looks at the unresolved url, while the download uses the resolved one.
      if (UrlUtils.urlIsPDF(url)) {
        // for download handling
        mDownloadsManager.download(realUrl);
      } else {
        final WebActivity_.IntentBuilder_ builder = WebActivity_.intent(mContext)
            .mUri(realUrl);
        addNewTaskFlagIfNeeded(builder, mContext);
        builder.start();
      }
      activityStarted = true;
    }

    return activityStarted;
  }

  private boolean handleContent(@Nullable final String path) {
    boolean activityStarted = false;
    if (!TextUtils.isEmpty(path) && mContext != null) {
      // if the given path matches a product path start a product detail intent,
      // else start a content viewer
      final String productNumberPattern = REGEXP_PRODUCT_PATH;

      // replaceAll with the same pattern leaves only the captured number, because the whole path
      // matches.
      if (path.matches(productNumberPattern)) {
        // if we have a product just show the product detail screen
        final String productNumber = path.replaceAll(productNumberPattern, "$1");
        final ProductDetailActivity_.IntentBuilder_ builder = ProductDetailActivity_.intent(mContext)
            .mProductNumber(productNumber);
        addNewTaskFlagIfNeeded(builder, mContext);
        builder.withOptions(mAnimationBundle).start();
      } else {
        // the shipping path gets a fixed title unless the animation bundle has an app bar title
        final SimpleContentActivity_.IntentBuilder_ builder;
        // The shipping title is set only for the exact shipping path, and only when the animation
        // bundle has no app bar title of its own.
        if ((mAnimationBundle != null && mAnimationBundle.containsKey(KEY_FOR_APPBAR_TITLE)) ||
            !KEY_FOR_FIX_TITLE.equals(path)) {
          builder = SimpleContentActivity_.intent(mContext).mContentType(ContentType
              .DYNAMIC_CONTENT).mDynamicPath(path);
        } else {
          builder = SimpleContentActivity_.intent(mContext).mContentType(ContentType
              .DYNAMIC_CONTENT).mTitle(mContext.getString(R.string
              .title_text_shipping)).mDynamicPath(path);
        }
        addNewTaskFlagIfNeeded(builder, mContext);
        builder.withOptions(mAnimationBundle).start();
      }
      activityStarted = true;
    }

    return activityStarted;
  }

  private boolean handleSearch(@Nullable final String query) {
    boolean activityStarted = false;
    if (!TextUtils.isEmpty(query) && mContext != null) {
      final ProductSearchResultActivity_.IntentBuilder_ builder = ProductSearchResultActivity_
          .intent(mContext).mSearchQuery(query);
      addNewTaskFlagIfNeeded(builder, mContext);
      builder.withOptions(mAnimationBundle).start();
      activityStarted = true;
    }

    return activityStarted;
  }

  private boolean handleCategory(@Nullable final String category) {
    boolean result = false;

    if (mContext != null && !TextUtils.isEmpty(category)) {
      // a category starting with 'o' is not a hierarchical category,
      // so the rest of it is handled as search query
      if (!TextUtils.isEmpty(category) && category.charAt(0) == 'o') {
        result = handleSearch(category.substring(1));
      } else {
        final CategoryBrowsingActivity_.IntentBuilder_ builder =
            CategoryBrowsingActivity_.intent(mContext)
                .mCategoryId(category);
        addNewTaskFlagIfNeeded(builder, mContext);
        builder.withOptions(mAnimationBundle).start();
        result = true;
      }
    }

    return result;
  }

  private void addNewTaskFlagIfNeeded(final ActivityIntentBuilder intentBuilder, final Context
      context) {
    // a context that is not an activity needs a new task to start an activity
    if (!(context instanceof Activity)) {
      intentBuilder.flags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
  }

  /**
   * These callbacks fire for every activity of the app. Each one compares by identity with
   * mContext, so only the owning activity counts. Once mContext is null, nothing matches.
   */
  private class ActivityLifecycleCallbackAbstract extends AbstractSimpleActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // only inspect the lifecycle if the context and the given activity are equal
      if (activity == mContext) {
        restoreState(savedInstanceState);
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      // only inspect the lifecycle if the context and the given activity are equal
      if (activity == mContext) {
        mResumed = true;
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {
      // only inspect the lifecycle if the context and the given activity are equal
      if (activity == mContext) {
        mResumed = false;
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // only inspect the lifecycle if the context and the given activity are equal
      if (activity == mContext) {
        saveState(outState);
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      // only inspect the lifecycle if the context and the given activity are equal
      if (activity == mContext) {
        destroy();
      }
    }
  }

}
