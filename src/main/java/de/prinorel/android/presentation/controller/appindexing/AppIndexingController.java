package de.prinorel.android.presentation.controller.appindexing;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Deep-linking Controller based on App Indexing
 */

public interface AppIndexingController {

    /**
     * Initialize the controller. Check and setup services
     */
    void initialize();

    /**
     * Handles behaviour of the new intent being fired on the activity
     *
     * @param newIntent the incoming intent
     */
    void onNewIntent(@NonNull Intent newIntent, @Nullable OnDeepLinkListener onDeepLinkListener,
                     @Nullable OnBackendUrlListener backendUrlListener, @Nullable OnContentUrlListener contentUrlListener);

    /**
     * Start App Indexing
     *
     * @param type    the action type
     * @param title   the title of the page
     * @param webUrl  the (public) url
     * @param viewUri the deep-linking url
     */
    void start(@NonNull String type,
               @NonNull String title, @Nullable Uri webUrl, @NonNull Uri viewUri);

    /**
     * Stop App Indexing
     */
    void stop();

    public interface OnDeepLinkListener {
        /**
         * Called when deep-link is opened by the app
         *
         * @param path  the link without its last path segment
         * @param value the last path segment of the link
         */
        void onDeepLink(@NonNull String path, @NonNull String value);
    }

    public interface OnBackendUrlListener {
        /**
         * Called when a valid backend host is provided by a link
         */
        void onBackendUrl(@NonNull String backendHost);
    }

    public interface OnContentUrlListener {
        /**
         * Called when opening content in the app
         *
         * @param url the content url
         */
        void onContentUrl(@NonNull String url);
    }

    final class Utils {

        private Utils() {
            // no instances
        }

        /**
         * Builds the deep-link app uri from an app-specific path
         *
         * @param segment the path to be appended to the app uri
         * @return the requested deep-link app uri
         */
        @NonNull
        public static Uri buildAppUri(@NonNull String segment) {
            return Uri.parse("android-app://com.excelsisnet.android.conradshoppingtablet/" + segment);
        }

        /**
         * Assembles the app uri from a web url: scheme, host and path segments, with the extension of
         * the last segment removed
         *
         * @return the assembled app uri
         */
        @NonNull
        public static Uri buildAppUri(@NonNull Uri webUrl) {
            List<String> segments = webUrl.getPathSegments();
            // as a replacement for the host
            String appPath = webUrl.getScheme() + "/" + webUrl.getHost();
            if (!segments.isEmpty()) {
                StringBuilder appPathBuilder = new StringBuilder("/");
                for (int i = 0; i < segments.size() - 1; i++) {
                    appPathBuilder.append(segments.get(i)).append('/');
                }
                String lastSegment = segments.get(segments.size() - 1);
                if (lastSegment.contains(".")) {
                    lastSegment = lastSegment.substring(0, lastSegment.lastIndexOf('.'));
                }
                appPathBuilder.append(lastSegment);
                // add to path the "schemehost" and "segments" element
                appPath += appPathBuilder.toString();
            }
            return buildAppUri(appPath);
        }

        /**
         * Extract last path segment in a suited way for the App Indexing Link
         *
         * @param lastPathSegment the segment to process
         * @return the search result or the same String if it doesn't yield a regex result
         */
        @NonNull
        public static String extractLastPathSegment(@NonNull String lastPathSegment) {
            String segmentResult = lastPathSegment;
            Matcher matcher = Pattern.compile(".*?(\\d{6,}).*").matcher(lastPathSegment);
            if (matcher.matches() && matcher.groupCount() > 0) {
                segmentResult = matcher.group(1);
            }
            return segmentResult;
        }
    }
}
