/*
 * Starts downloads through the system DownloadManager into the public Downloads folder. When
 * write-storage permission is missing, it asks for it through the active activity. Requests come
 * from direct download() calls or from OnDownloadFileEvent on the Otto bus, which the constructor
 * subscribes to. A single broadcast receiver, registered on whichever activity is activated,
 * reports results: a finished PDF is offered in an app chooser, and a failure shows a toast.
 * activate/deactivate should bracket the activity's lifetime, because permission requests, opening
 * files and failure messages all use mActivity.
 */
package de.prinorel.android.presentation.manager;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.utils.DownloadReceiver;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.view.CustomToast;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A Manager to handle downloads
 */
public class DownloadsManagerImpl implements DownloadsManager {

	private static final String TAG = "DownloadsManagerImpl";
	/**
	 * Decides whether a finished download is opened: any other type, or a PDF with no viewer
	 * installed, only gets the "no PDF viewer" toast.
	 */
	private static final String MIMETYPE_PDF = "application/pdf";
	/**
	 * Also matches notification clicks, so the receiver is called both when a download completes
	 * and when its notification is tapped.
	 */
	private final IntentFilter mIntentFilterDownloadComplete;
	/**
	 * One receiver instance for the manager's lifetime: it is registered on the current activity
	 * and unregistered from the previous one, which lets unregisterReceiver find the same object.
	 */
	private final BroadcastReceiver mDownloadReceiver = new DownloadReceiver(new DownloadReceiver.OnDownloadResult() {
		@Override
		public void downloadSucceded(long downloadId, Uri downloadUri, String type, String localFilename) {
			openDownloadedFile(downloadUri, type, localFilename);
		}

		@Override
		public void downloadFailed(int reason, String message) {
			Timber.e("Download failed: reason %d, message %s ",reason,message);
			notifyDownloadFailure(reason,message);
		}
	});
	private final Context mContext;
	private final DownloadManager mDownloadManager;
	/**
	 * Activity holding the receiver registration; null before activate and after deactivate, and
	 * checked before permission requests and before opening files.
	 */
	private AbstractFragmentActivity mActivity;
	/**
	 * One toast reused for every message; each use replaces its text before showing it.
	 */
	private CustomToast mToast;

	@Inject
	public DownloadsManagerImpl(@NonNull Bus bus, @NonNull Context context) {
		mContext = context;
		mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		mIntentFilterDownloadComplete = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		mIntentFilterDownloadComplete.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
		setCustomToast(context);
		// Registered last, so every field is assigned before a bus event can reach
		// onDownloadRemoteFile.
		bus.register(this);
	}

	@Override
	public void activate(@NonNull AbstractFragmentActivity activity) {
		// Activating the same activity again does nothing, so the receiver is never registered
		// twice; switching activities unregisters from the old one first.
		if (mActivity != activity) {
			unregisterDownloadCompletedReceiver();
			mActivity = activity;
			mActivity.registerReceiver(mDownloadReceiver, mIntentFilterDownloadComplete);
		}
	}

	@Override
	public void deactivate(@NonNull AbstractFragmentActivity activity) {

		// A deactivate call from an activity that is no longer current is ignored, leaving the
		// newer activity's registration intact.
		if (mActivity == activity) {
			unregisterDownloadCompletedReceiver();
			mActivity = null;
		}
	}

	@Override
	public void download(@NonNull final String url) {
		final int permission;

		// Checked against the injected context on every call; if permission is already granted,
		// the download is queued at once.
		permission = ContextCompat.checkSelfPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (permission == PackageManager.PERMISSION_GRANTED) {
			enqueueDownload(url);
		} else if (mActivity == null) {
			Log.e(TAG, "No Activity registered, unable to download file");
		} else {
			mActivity.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionsCallback() {
				@Override
				public void onGranted(@NonNull String[] permissions) {
					// Queues the captured URL on the UI thread only if the granted array contains
					// write-storage; otherwise the request silently ends.
					if (StringUtils.stringFoundInArray(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions)) {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								enqueueDownload(url);
							}
						});
					}
				}
			});
		}
	}

	@Subscribe
	public void onDownloadRemoteFile(DownloadReceiver.OnDownloadFileEvent event){
		// Bus requests take the same path as direct calls, including the permission check.
		download(event.url);
	}

	protected void notifyDownloadFailure(int reason, String message){
		String msg;
		// Only the message is put into the text; the numeric reason is just logged by the caller.
		msg = String.format(mActivity.getString(R.string.text_downloaded_failed), message);
		mToast.setText(msg);
		mToast.show();
	}

	private void enqueueDownload(@NonNull String url) {
		String msg;
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// A missing or uncreatable Downloads folder only logs a warning; nothing is queued and no
		// toast appears.
		if (downloads == null) {
			Timber.w("StoreListFragment - filed to get downloads folder");
		} else if (!downloads.exists() && !downloads.mkdirs()) {
			Timber.w("StoreListFragment - failed to create downloads folder");
		} else {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			// The name taken from the URL is both the notification title and the file name in
			// Downloads.
			String filename = UrlUtils.extractFilename(url);
			// Both Wi-Fi and mobile data are allowed, but roaming is excluded.
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
					.setAllowedOverRoaming(false)
					.setTitle(filename)
					.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
            mDownloadManager.enqueue(request);
			// The start toast is shown right after queuing, before any data has transferred.
			msg = String.format(mContext.getString(R.string.text_download_started), filename);
			mToast.setText(msg);
			mToast.show();
		}
	}

	private void openDownloadedFile(Uri uri, String type, String localFilename) {
		String title;
		if (mActivity == null) {
			Log.e(TAG, "No Activity registered, unable to open downloaded file of type " + type);
		} else {
			try {
				if (MIMETYPE_PDF.equals(type) && canOpenPdfFile()){
					Intent promptInstall = new Intent(Intent.ACTION_VIEW)
							.setDataAndType(uri, type)
							.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					String filename = UrlUtils.extractFilename(localFilename);
					title = String.format(mActivity.getString(R.string.text_open_downloaded_file), filename);
					// Wrapping the view intent in a chooser lets the user pick the viewer, with
					// the downloaded file's name in the title.
					Intent intentOpenFile = Intent.createChooser(promptInstall, title);
					mActivity.startActivity(intentOpenFile);
				} else {
					mToast.setText(mActivity.getString(R.string.text_url_no_pdf_viewer_installed));
					mToast.show();
				}
			} catch (Exception e) {
				// Any failure while starting the viewer is only logged; the user sees no message.
				Timber.e("Error while opening downloaded file - %s", e.getMessage());
			}
		}
	}

	private boolean canOpenPdfFile() {
		PackageManager packageManager = mContext.getPackageManager();
		Intent testIntent = new Intent(Intent.ACTION_VIEW);
		testIntent.setType(MIMETYPE_PDF);
		// True when at least one installed activity can view the PDF type as a default-category
		// match.
		return packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	private void unregisterDownloadCompletedReceiver() {
		// With no activity there is no registration to remove.
		if (mActivity != null) {
			try {
				mActivity.unregisterReceiver(mDownloadReceiver);
			} catch (Exception e) {
				// exception is thrown when trying to disconnect a receiver which wasn't connected before
				Log.e(TAG, "Receiver not registered, " + e);
			}
		}
	}

	/**
	 * @param context Activity or application context
	 */
	private void setCustomToast(Context context) {
		mToast = new CustomToast(context);
		mToast.setDuration(Toast.LENGTH_LONG);
	}
}
