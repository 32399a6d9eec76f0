/*
 * Posts and updates a single ongoing download-progress notification drawn from a custom
 * RemoteViews layout. One shared instance owns the NotificationManager, the RemoteViews and the
 * last built Notification. It is created lazily from the first Context passed in. updateProgress
 * and cancelNotification do nothing until showDownloadNotification has built the notification. All
 * three use notification id 1001.
 */
package com.jm.adsdk.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import compat.NotificationChannelFactory;
import compat.NotificationChannelSettings;

import com.jm.adsdk.R;
import com.jm.adsdk.main.JMSDK;
import com.jm.adsdk.receiver.NotificationCancelReceiver;

public class NotificationHelper {

    /**
     * Lazily created singleton, filled by getInstance with double-checked locking.
     */
    public static NotificationHelper instance;

    public final NotificationManager notificationManager;
    public final RemoteViews remoteViews;
    public final Context context;

    public Notification notification;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later a notification is dropped if its channel does not exist, so the
        // channel is created and silenced here; older versions have no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationChannelSettings.silence(channel);
            notificationManager.createNotificationChannel(channel);
        }
        // Built once and reused by every notification this helper posts, so updateProgress edits
        // the same views that the posted notification shows.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_download);

    }

    /**
     * The Context from the first call is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void showDownloadNotification() {
        Intent intent = new Intent(context, NotificationCancelReceiver.class);
        intent.setAction("action_stop_download");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.close_button, pendingIntent);
        // Uses the bundled download icon when JMSDK reports an app icon of 0. Ongoing means the
        // user cannot swipe the notification away.
        notification = new NotificationCompat.Builder(context, "download_channel")
                .setSmallIcon(JMSDK.INSTANCE().getAppIcon() != 0 ? JMSDK.INSTANCE().getAppIcon() : R.mipmap.ad_download)
                .setContentTitle("下载中...")
                .setContentText("点击查看详情")
                .setCustomContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
        notificationManager.notify(1001, notification);
    }

    /**
     * Example: progress 42 sets the bar to 42 of 100 and the title to 下载中... 42%. The value is not
     * clamped here. Re-posting the same Notification makes the system pick up the changed
     * RemoteViews.
     */
    public void updateProgress(int progress) {
        if (notification == null) return;
        remoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
        remoteViews.setTextViewText(R.id.title, "下载中... " + progress + "%");
        notificationManager.notify(1001, notification);
    }

    public void cancelNotification() {
        if (notification != null) {
            notificationManager.cancel(1001);
        }
    }
}
