package de.prinorel.android.presentation.service.connectivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import de.prinorel.android.application.service.interfaces.ConfigurationService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.MainActivity_;
import de.prinorel.android.presentation.utils.NetworkUtils;

/**
 * While started, this tries to request the configuration every SERVICE_CHECK_TIMEOUT ms. A start
 * intent with stopAvailabilityCheck=true ends the polling and posts the "server back online"
 * notification.
 */
public class CCPAvailabilityService extends Service {
    /**
     * Pending Intent ID to be issued when a CCPAvailable notification is posted
     */
    public static final int CCP_AVAILABLE_PENDING_ID = 1991;
    /**
     * Notification ID of to be posted by this services
     * when the server is online again (after having been off)
     */
    public static final int CCP_AVAILABLE_NOTIFICATION_ID = 10103;
    /**
     * Timeout for checking the availability of the server
     */
    public static final int SERVICE_CHECK_TIMEOUT = 60000;
    /**
     * The handler that will call the availability check method with fixed time steps
     */
    private Handler mHandler;
    /**
     * The runnable that the handler will run
     */
    private Runnable mRunnable;
    /**
     * Will be true if the service has been started, or has not yet received the instructions to stop
     */
    private boolean mShouldRun;
    /**
     * If the service has been started, is true
     */
    private boolean mIsStarted;

    @Override
    public void onCreate() {
        mIsStarted = false;
        mShouldRun = false;
        mHandler = new Handler();
        final ConfigurationService service = ConradApplication.getApplication() //
                .getComponent()
                .getConfigurationService();

        // The runnable reposts itself, so polling continues until mShouldRun is cleared. A
        // stop request also removes any callback already queued. When
        // offline, the request is skipped but the next check is still scheduled.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mShouldRun) {
                    if (NetworkUtils.isOnline(CCPAvailabilityService.this)) {
                        service.requestConfiguration();
                    }
                    mHandler.postDelayed(mRunnable, SERVICE_CHECK_TIMEOUT);
                }
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        // Stopping needs the key present and set to true. An absent key or false falls through to
        // the start path below.
        if (extras != null && extras.containsKey("stopAvailabilityCheck")) {
            boolean stopCheck = extras.getBoolean("stopAvailabilityCheck");
            if (stopCheck) {
                mShouldRun = false;
                mIsStarted = false;
                mHandler.removeCallbacks(mRunnable);
                // This is posted on every stop request, even when polling was never started.
                postCCPAvailableNotification();
                return START_NOT_STICKY;
            }
        }
        // mIsStarted keeps repeated start commands from queuing extra runnables, each of which
        // would reschedule itself and multiply the request rate.
        if (!mIsStarted) {
            mIsStarted = true;
            mShouldRun = true;
            // Start initial service request after 1 minute!
            mHandler.postDelayed(mRunnable, SERVICE_CHECK_TIMEOUT);
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated and polling
        // stays off until it is started again.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; // no binding needed
    }

    private void postCCPAvailableNotification() {
        Intent destinationIntent = new Intent(this, MainActivity_.class);
        destinationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A unique action per notification keeps this intent from matching an earlier
        // PendingIntent with the same request code. FLAG_ONE_SHOT lets it fire only once.
        destinationIntent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent contentIntent = PendingIntent.getActivity(CCPAvailabilityService.this,
                CCP_AVAILABLE_PENDING_ID,
                destinationIntent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(CCPAvailabilityService.this).setDefaults(Notification.DEFAULT_LIGHTS | //
                Notification.DEFAULT_SOUND |
                Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentText(this.getString(R.string.server_is_back_online_message));
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed ID replaces any earlier notification of this kind instead of stacking them.
        mNotificationManager.notify(CCP_AVAILABLE_NOTIFICATION_ID, mBuilder.build());
    }
}
