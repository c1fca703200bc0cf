/*
 * Turns a download-complete broadcast into a callback. It looks the download up by the id carried
 * in the intent and reads its row from the system DownloadManager. It then reports either the
 * local file's URI, media type and name, or a failure reason and its name, to the listener given
 * at construction. The DownloadManager is fetched on the first broadcast and reused after that.
 * OnDownloadFileEvent is a separate holder for a URL.
 */
package de.prinorel.android.presentation.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Download manager wrapper
 */
public class DownloadReceiver extends BroadcastReceiver {

    /**
     * May be null. Every callback checks it first, so without a listener the receiver only queries
     * and closes the cursor.
     */
    private final OnDownloadResult mListener;

    private DownloadManager mDownloadManager;

    public DownloadReceiver(OnDownloadResult onDownloadCompleted) {
        mListener = onDownloadCompleted;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lazyInitDownloadManager(context);

        // A missing extra gives id 0, which is queried like any other id.
        long lastDownload = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(lastDownload);
        Cursor c = mDownloadManager.query(query);

        Uri pdfPath = null;
        String mimeType = null;
        String fileName = null;

        // An empty cursor, meaning no row for this id, leaves pdfPath null and ends in the generic
        // failure below.
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                mimeType = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                String downloadedPackageUriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                fileName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                pdfPath = Uri.parse(downloadedPackageUriString);
            } else {
                int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
                int reason = c.getInt(columnReason);
                // With a listener, the mapped reason is reported and the method returns early
                // after closing the cursor. Without one, control falls through, and because
                // pdfPath stays null nothing is reported.
                if (mListener != null) {
                    String error = getErrorForCode(reason);
                    mListener.downloadFailed(reason, error);
                    c.close();
                    return;
                }
            }
        }
        c.close();

        // Success needs both a URI and a media type. A row missing the media type is reported as
        // failure -1 with "Unknown reason".
        if (pdfPath != null && mimeType != null) {
            if (mListener != null) {
                mListener.downloadSucceded(lastDownload, pdfPath, mimeType, fileName);
            }
        } else {
            if (mListener != null) {
                mListener.downloadFailed(-1, "Unknown reason");
            }
        }
    }

    private void lazyInitDownloadManager(Context context) {
        // The null check comes before the cache test, so a null context throws even when the
        // manager is already cached.
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
        if (mDownloadManager == null) {
            mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
    }

    /**
     * Maps DownloadManager's error constants to their names. Any code not listed, such as an HTTP
     * status like 404, keeps the "ERROR_UNKNOWN" default.
     */
    private String getErrorForCode(int code) {
        String error = "ERROR_UNKNOWN";
        switch (code) {
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                error = "ERROR_FILE_ALREADY_EXISTS";
                break;
            case DownloadManager.ERROR_CANNOT_RESUME:
                error = "ERROR_CANNOT_RESUME";
                break;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                error = "ERROR_DEVICE_NOT_FOUND";
                break;
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                error = "ERROR_INSUFFICIENT_SPACE";
                break;
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                error = "ERROR_TOO_MANY_REDIRECTS";
                break;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                error = "ERROR_HTTP_DATA_ERROR";
                break;
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                error = "ERROR_UNHANDLED_HTTP_CODE";
                break;
            case DownloadManager.ERROR_FILE_ERROR:
                error = "ERROR_FILE_ERROR";
                break;
            case DownloadManager.ERROR_UNKNOWN:
                error = "ERROR_UNKNOWN";
                break;
        }
        return error;
    }

    public interface OnDownloadResult {
        void downloadSucceded(long downloadId, Uri filePath, String mimeType, String fileName);

        void downloadFailed(int reason, String errorMessage);
    }

    public static class OnDownloadFileEvent {
        public String url;

        /**
         * Sets the field and returns this same instance, so the call can be chained after
         * construction.
         */
        public OnDownloadFileEvent url(@NonNull String url) {
            this.url = url;
            return this;
        }
    }
}
