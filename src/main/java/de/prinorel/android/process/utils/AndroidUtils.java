/*
 * Static Android helpers that read app and theme data, launch dialer, browser, mail and map apps,
 * query location and cookies, and shape URLs. The URL openers share trimUrl, which adds a default
 * scheme and drops one trailing slash, and addTrackingIdentifier, which appends a tracking
 * parameter. Launch failures for mail and maps are not thrown but posted as a ProcessErrorEvent on
 * the process bus. The package-info readers log failures and return an empty string or zero.
 */
package de.prinorel.android.process.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import de.prinorel.android.process.ProcessException;
import de.prinorel.android.process.di.module.ProcessComponentHolder;
import de.prinorel.android.process.error.EmailProcessError;
import de.prinorel.android.process.error.ProcessError;
import de.prinorel.android.process.event.ProcessErrorEvent;
import de.prinorel.android.transport.Trace;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class AndroidUtils
{
    /**
     * Query text that buildUnCachedImageUrl appends after a '?'.
     */
    public static final String NOCACHE = "nocache";

    /**
     * Declared as CharSequence so it can be passed to String.contains, which addTrackingIdentifier
     * uses to see whether a query is already present.
     */
    private static final CharSequence SOLE_QUERY = "?";
    private static final CharSequence QUERY_PARAMETER = "&";

    private AndroidUtils()
    {
        // non-instance
    }

    /**
     * Recognizes an emulator only by these two model names; any other model reports false.
     */
    public static boolean isEmulator()
    {
        return "sdk".equals(Build.MODEL) || "google_sdk".equals(Build.MODEL);
    }

    /**
     * The public overloads pass a null package name, which extractPackageInfo replaces with this
     * app's own package.
     */
    @NonNull
    public static String getAppName(@NonNull Context context)
    {
        return getAppName(context, null);
    }

    @NonNull
    public static String getAppVersionName(@NonNull Context context)
    {
        return getAppVersionName(context, null);
    }

    public static int getAppVersionCode(@NonNull Context context)
    {
        return getAppVersionCode(context, null);
    }

    /**
     * @param context       context
     * @param attribute     dimen attribute
     * @return              dimension from attribute or 0
     */
    public static float getDimensionByAttr(@NonNull Context context, @AttrRes int attribute)
    {
        final TypedValue tv = new TypedValue();
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Resolves with references followed. If the attribute is not found, the data stays 0, so
        // the result is 0 as documented.
        context.getTheme().resolveAttribute(attribute, tv, true);
        return TypedValue.complexToDimension(tv.data, metrics);
    }

    @IdRes
    public static int getResourceIdByAttr(@NonNull Context context, @AttrRes int attribute)
    {
        // Follows references, so an attribute that points to another attribute yields the final
        // resource id.
        return getResourceIdByAttr(context, attribute, true);
    }

    public static float getDimensionPxByAttr(@NonNull Context context, @AttrRes int attribute)
    {
        final TypedValue typedValue = new TypedValue();
        // Unlike getDimensionByAttr, references are not followed here, so the attribute must hold
        // the dimension itself.
        context.getTheme().resolveAttribute(attribute, typedValue, false);
        return typedValue.getDimension(context.getResources().getDisplayMetrics());
    }

    public static boolean isFeatureSupported(@NonNull Context context, @NonNull String feature)
    {
        final PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(feature);
    }

    public static void startDialActivity(@NonNull Context context, @NonNull String number)
    {
        // Example: " 12345 " becomes tel:12345. ACTION_DIAL only opens the dialer with the number
        // filled in and places no call.
        final String telephoneNumber = "tel:" + number.trim();
        final Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(telephoneNumber));
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }

    public static void startBrowser(@NonNull Context context, @NonNull String linkUrl, @Nullable Bundle options)
    {
        final String newUrl = trimUrl(linkUrl);
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }

    public static void openProductWebPage(@NonNull Context context, @NonNull String linkUrl, @Nullable Bundle options)
    {
        String newUrl = trimUrl(linkUrl);
        // The tracking parameter is added after normalizing, so it lands on the final URL.
        newUrl = addTrackingIdentifier(newUrl);

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
        context.startActivity(intent, options);
    }

    public static void openCartWebPage(@NonNull Context context, @NonNull String cardId, @NonNull String webUrl, @Nullable Bundle options)
    {
        final String formattedUrl = String.format(Locale.GERMANY, "%s/1/cart?command=mergeCartAndRedirectToWebCart&cartId=%s", trimUrl(webUrl), cardId);
        String newUrl = trimUrl(formattedUrl);
        newUrl = addTrackingIdentifier(newUrl);

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
        context.startActivity(intent, options);
    }

    public static void startEmailActivity(@NonNull Context context, @Nullable String recipient, @Nullable String subject, @Nullable String body)
    {
        // SENDTO with a mailto URI limits the choice to apps that handle mail.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", recipient, null));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty subject or body is left out rather than sent as an empty extra.
        if (!TextUtils.isEmpty(subject))
        {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (!TextUtils.isEmpty(body))
        {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }

        final PackageManager pm = context.getPackageManager();
        // Checking for a handler first avoids an ActivityNotFoundException. When none exists, the
        // failure is reported as an EmailProcessError on the process bus instead.
        if (intent.resolveActivity(pm) == null)
        {
            final Trace trace = new Trace("startEmailActivity", AndroidUtils.class.getName());
            trace.setError(new ProcessException(new EmailProcessError(), new ActivityNotFoundException()));
            ProcessComponentHolder.getInstance().getBus().post(new ProcessErrorEvent(trace));
        }
        else
        {
            context.startActivity(intent);
        }
    }

    public static void startMapRoute(@NonNull Context context, double latitude, double longitude, @NonNull String title)
    {
        // Uses the geo URI form with a labeled query point. Double.toString always uses '.', so
        // the coordinates do not depend on the device locale.
        final String url = "geo:0,0?q=" + Double.toString(latitude) + "," + Double.toString(longitude) + "(" + title + ")";
        final Uri locationUri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, locationUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            try
            {
                // Fallback when no app handles geo URIs. Locale.ENGLISH keeps the decimal point in
                // %f, which prints six decimals, so 48.2 becomes 48.200000.
                final String webMapsUrl = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)", latitude, longitude, title);
                final Intent webMapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webMapsUrl));
                webMapsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webMapsIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                // Reached only when neither the geo intent nor the web intent found a handler.
                final Trace trace = new Trace("startMapRoute", AndroidUtils.class.getName());
                trace.setError(new ProcessException(new ProcessError(), innerEx));
                ProcessComponentHolder.getInstance().getBus().post(new ProcessErrorEvent(trace));
            }
        }
    }

    @Nullable
    public static Address getLocationAddress(@NonNull Context context, @Nullable Location location)
    {
        // Returns null for a null location, a device without a Geocoder backend, a lookup failure
        // or an empty result; otherwise it returns the single address requested.
        if (location != null && Geocoder.isPresent())
        {
            final Geocoder gCoder = new Geocoder(context);

            List<Address> address = null;
            try
            {
                address = gCoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1);
            }
            catch (IOException e)
            {
                // The IOException is logged and leaves the address list null, so the method
                // returns null instead of throwing.
                Timber.w(e, "Geocoder is not available");
            }
            return address != null && !address.isEmpty() ? address.get(0) : null;
        }

        return null;
    }

    public static boolean isLocationProviderAvailable(@NonNull Context context)
    {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // True if any one of the GPS, network or passive providers is enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
    }

    public static boolean isLocationProviderAvailable(@NonNull Context context, @NonNull String provider)
    {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return lm.isProviderEnabled(provider);
    }

    public static int getStatusBarHeight(Context context)
    {
        int result = 0;
        // Looks up the platform's own status bar dimension by name. getIdentifier returns 0 when
        // it is missing, which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static void clearCookies()
    {
        final CookieHandler cookieHandler = CookieHandler.getDefault();
        // Only a java.net CookieManager installed as the default handler is cleared; with no
        // default or another handler type, this does nothing.
        if (cookieHandler instanceof CookieManager)
        {
            final CookieManager cookieManager = (CookieManager) cookieHandler;
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore != null)
            {
                cookieStore.removeAll();
            }
        }
    }

    @NonNull
    public static String buildUnCachedImageUrl(@NonNull String itemImageUrl)
    {
        // Example: a.png becomes a.png?nocache.
        return itemImageUrl + SOLE_QUERY + NOCACHE;
    }

    /**
     * @param url       the url to add tracking identifier
     * @return          the url to added tracking identifier
     */
    @NonNull
    public static String addTrackingIdentifier(@NonNull String url)
    {
        String toReturn = url;
        if (toReturn.contains(SOLE_QUERY)) // the sole ? char is still in the url, we need to use & char
        {
            toReturn = toReturn + QUERY_PARAMETER + "WT.mc_id=example_mobile_app";
        }
        else
        {
            toReturn = toReturn + SOLE_QUERY + "WT.mc_id=example_mobile_app";
        }
        return toReturn;
    }

    public static boolean equalUrls(@NonNull String firstUrl, @NonNull String secondUrl)
    {
        final String normalizedFirstUrl = firstUrl.trim().replaceAll("/+$", "");
        final String normalizedSecondUrl = secondUrl.trim().replaceAll("/+$", "");
        boolean result = false;
        try
        {
            // A malformed URL in either argument leaves the result false instead of throwing.
            result = new URI(normalizedFirstUrl).equals(new URI(normalizedSecondUrl));
        }
        catch (URISyntaxException e)
        {
            // do nothing if we cannot generate an URI we will return false
        }
        return result;
    }

    /////////////////
    // Private API //
    /////////////////

    private static String trimUrl(String linkUrl)
    {
        String toReturn = linkUrl;
        // add the default scheme when it was missing.
        if (!linkUrl.startsWith("http://") && !linkUrl.startsWith("https://"))
        {
            toReturn = "http://" + linkUrl;
        }
        // trim away the trailing '/' character.
        if (toReturn.endsWith("/"))
        {
            toReturn = toReturn.substring(0, (toReturn.length() - 1));
        }
        return toReturn;
    }

    @IdRes
    private static int getResourceIdByAttr(@NonNull Context context, @AttrRes int attribute, boolean resolveRefs)
    {
        final TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attribute, tv, resolveRefs);
        // resourceId stays 0 when the attribute does not resolve to a resource.
        return tv.resourceId;
    }

    @NonNull
    private static String getAppVersionName(@NonNull Context context, @Nullable String packageName)
    {
        String versionName;
        try
        {
            // Any exception, including an unknown package, is logged and yields an empty string.
            PackageInfo packageInfo = extractPackageInfo(context, packageName);
            versionName = packageInfo.versionName;
        }
        catch (Exception e)
        {
            Timber.w(e, "Failed to get version name");
            versionName = "";
        }
        return versionName;
    }

    private static int getAppVersionCode(@NonNull Context context, @Nullable String packageName)
    {
        int versionCode;
        try
        {
            PackageInfo packageInfo = extractPackageInfo(context, packageName);
            // On any failure the version code falls back to 0.
            versionCode = packageInfo.versionCode;
        }
        catch (Exception e)
        {
            Timber.w(e, "Failed to get version code");
            versionCode = 0;
        }
        return versionCode;
    }

    @NonNull
    private static String getAppName(@NonNull Context context, @Nullable String packageName)
    {
        String applicationName;
        try
        {
            PackageInfo packageInfo = extractPackageInfo(context, packageName);
            // The label resource id is resolved through this context's resources. Any exception,
            // such as a missing label resource, yields an empty string.
            applicationName = context.getString(packageInfo.applicationInfo.labelRes);
        }
        catch (Exception e)
        {
            Timber.w(e, "Failed to get version name");
            applicationName = "";
        }
        return applicationName;
    }

    private static PackageInfo extractPackageInfo(@NonNull Context context, @Nullable String packageName)
            throws PackageManager.NameNotFoundException
    {
        PackageManager packageManager = context.getPackageManager();
        // A null package name means this app's own package; flags of 0 request no extra package
        // details.
        return packageManager.getPackageInfo(packageName == null ? context.getPackageName() : packageName, 0);
    }
}
