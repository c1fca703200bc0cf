package de.prinorel.android.presentation.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import de.prinorel.android.presentation.ConradApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Provides utility functions for working with URL Strings.
 */
public final class UrlUtils {
    public static final String URL_CART_PART = "cart.html";

    public static final String URL_CART_ACTION_CODE_PARAMETER = "ac";

    /**
     * This field must stay declared before DEAFAULT_THUMB_SIZE. getThumbSize reads it during
     * static initialization and would otherwise see 0 and pick "75". The density is read once at
     * class load, so the application must already exist.
     */
    private static final int DISPLAY_DENSITY = getDisplayDensity();

    private static final String DEAFAULT_THUMB_SIZE = getThumbSize();

    private static final String PATTERN_FOR_CUT_URL = "^.*\\u003D";

    private UrlUtils() {

    }

    /**
     * Method extracting filename from the url
     *
     * @param url
     *         url query
     * @return filename
     */
    public static String extractFilename(@NonNull String url) {
        // With no '/', lastIndexOf returns -1, so the whole string is kept.
        String toReturn = url.substring(url.lastIndexOf('/') + 1, url.length());
        if(toReturn.contains("?")) {
            int cutIndex = toReturn.indexOf('?');
            // A '?' at index 0 is not cut, so "dir/?a=1" returns "?a=1".
            if(cutIndex>0) {
                toReturn = toReturn.substring(0, cutIndex);
            }
        }
        return toReturn;
    }

    /**
     * Method checks if the link leads to PDF file or not
     *
     * @param url
     *         url query
     * @return true if it's pdf
     */
    public static boolean urlIsPDF(@NonNull String url) {
        // The check is case-sensitive, so ".PDF" is not matched.
        return url.endsWith(".pdf") || url.contains(".pdf?");
    }

    /**
     * Method checks if the link leads to Google Maps
     *
     * @param url
     *         url query
     * @return true if it's a Google Maps link
     */
    public static boolean urlIsGoogleMaps(@NonNull String url) {
        return (url.contains("www.google.") || url.contains("//maps.google.")) && url.contains("/maps");
    }

    /**
     * cut trailing backslash if it's exists
     *
     * @param str
     *         url query
     * @return a string without trailing backslash
     */
    public static String cutTrailingSlash(@NonNull String str) {
        // A null input is returned as null. Only one trailing backslash is removed. A trailing '/'
        // is kept.
        if (str != null) {
            int length = str.length() - 1;
            if (length >= 0) {
                final char lastChar = str.charAt(length);
                final char slash = '\\';
                if (lastChar == slash) {
                    str = str.substring(0, length);
                }
            }
        }
        return str;
    }

    /**
     * adds https to url if it has no scheme yet
     *
     * @param url
     *         url query
     * @return url with scheme
     */
    public static String prependWithHttps(@NonNull String url) {
        // "://" anywhere counts as having a scheme, including inside a query.
        if (!url.contains("://")) {
            url = new StringBuilder().append("https://").append(url).toString();
        }
        return url;
    }

    /**
     * Creates simple URL parameters string. Example user=username&password=password
     *
     * @param paramsMap
     *         map with parameters
     * @return url parameter string
     */
    public static String createUrlParameters(@NonNull Map<String, String> paramsMap) {
        // Every pair ends with '&', so {a=1} gives "a=1&" and an empty map gives "". Null keys are
        // skipped. A null or empty value gives "key=". The order follows the map's iteration
        // order.
        StringBuilder result = new StringBuilder();
        Set<Map.Entry<String, String>> paramsSet = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : paramsSet) {
            if(entry.getKey()!=null) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    result.append(Uri.encode(entry.getKey())).append("=&");
                } else {
                    result.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue())).append('&');
                }
            }
        }
        return result.toString();
    }

    public static String obtainQueryFromUrl(@NonNull String uri){
        return uri.replaceAll(PATTERN_FOR_CUT_URL, "");
    }

    /**
     * Returns adopted image url. If url starts with "http" prefix returns itself
     * else returns server url + image name
     *
     * @param url
     *         image url
     * @param serverUrl
     *         server url prepended to relative image paths
     * @return image url
     */
    public static String getImageUrl(String url, String serverUrl) {
        // Only http and https prefixes count as absolute. Any other url is appended to serverUrl.
        // url must not be null.
        return (url.startsWith("http://") || url.startsWith("https://")) ? url : UrlUtils.cutTrailingSlash(serverUrl) +
                url;
    }

    /**
     * Resizes image url
     *
     * @param url
     *         image url
     * @return resized image url
     */
    public static String getImageUrlResized(String url) {
        String imageUrlResized = "";
        if (url == null) {
            imageUrlResized = "";
        } else {
            Uri uri = Uri.parse(url);
            Set<String> paramNames = uri.getQueryParameterNames();
            // The names are copied into a HashSet, so the original parameter order is not kept.
            Set<String> params = (paramNames == null) ? new HashSet<String>() : new HashSet<>(paramNames);

            String sx = uri.getQueryParameter("x");
            String sy = uri.getQueryParameter("y");

            // Only scheme, authority, path and query are rebuilt, so a fragment is dropped.
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(uri.getScheme()).authority(uri.getAuthority()).encodedPath(uri.getEncodedPath());

            if (TextUtils.isEmpty(sx)) {
                builder.appendQueryParameter("x", DEAFAULT_THUMB_SIZE);
            }
            if (TextUtils.isEmpty(sy)) {
                builder.appendQueryParameter("y", DEAFAULT_THUMB_SIZE);
            }
            for (String param : params) {
                // getQueryParameter returns the first value, so a repeated parameter keeps only
                // that first value.
                builder.appendQueryParameter(param, uri.getQueryParameter(param));
            }

            imageUrlResized = builder.toString();
        }

        return imageUrlResized;
    }

    /**
     * return correct density for setting up image size
     *
     * @return display density in dpi
     */
    public static int getDisplayDensity() {
        return ConradApplication.getApplication().getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Method glues image path and service url into a resized image URL
     *
     * @param path
     *         image path
     * @param productImagePath
     *         service url prepended to relative image paths
     * @return resized image url
     */
    public static String getImageUrlResized(String path, String productImagePath) {
        String url = UrlUtils.getImageUrl(path, productImagePath);
        return UrlUtils.getImageUrlResized(url);
    }

    /**
     * Return parameter value from url
     * @param url url query
     * @param parameterKey parameter key
     * @return parsed parameter value from url, null if parameter hadn't existed in url
     */
    public static String getParameterValue(@NonNull String url, @NonNull String parameterKey){
        String parameterValue = null;
        try {
            // Non-hierarchical URIs make getQueryParameter throw. That case and a missing key both
            // return null.
            Uri uri = Uri.parse(url);
            parameterValue = uri.getQueryParameter(parameterKey);
        }catch (Exception ex){
            // unparsable url: null is returned
        }

        return parameterValue;
    }

    /**
     * Method obtain actual resolution for set up picture size
     *
     * @return correct image size
     */
    private static String getThumbSize() {
        // Below 240 dpi the size is 75. 240–319 gives 150, 320–479 gives 225, 480–639 gives 300,
        // and 640 or more gives 375.
        return DISPLAY_DENSITY < 240 ? "75" : (DISPLAY_DENSITY >= 240 && DISPLAY_DENSITY < 320) ? "150" : (DISPLAY_DENSITY >= 320 && DISPLAY_DENSITY < 480) ? "225" : (DISPLAY_DENSITY >= 480 && DISPLAY_DENSITY < 640) ? "300" : "375";
    }

    /**
     * Encodes a path parameter.
     * <p>
     * Should be used if a parameter of the url path should be encoded like e.g. a product number or an article name.
     *
     * @param parameter
     *         The parameter to encode.
     * @return <b>"error" if the encoding is not supported</b>, the encoded parameter if it could be encoded.
     */
    public static String encodePathParameter(final String parameter) {
        String encodedParameter = "error";

        try {
            encodedParameter = URLEncoder.encode(parameter, Charset.defaultCharset().displayName());
            // URLEncoder does form encoding, where a space becomes '+'. Path segments need "%20".
            // A literal '+' in the input was already encoded as "%2B", so it is not affected. "a
            // b" becomes "a%20b".
            encodedParameter = encodedParameter.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            Timber.e(String.format("Cannot encode parameter: %s", e));
        }
        return encodedParameter;
    }
}
