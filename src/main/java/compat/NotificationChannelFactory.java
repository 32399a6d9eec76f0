package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The channel download notifications post to; its id must match the one NotificationHelper builds
 * with. Low importance: shown without sound or heads-up.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("download_channel", "下载", NotificationManager.IMPORTANCE_LOW);
    }
}
