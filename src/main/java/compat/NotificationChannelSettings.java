package compat;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Settings applied to the download channel before it is registered: a progress notification that
 * is re-posted on every update stays silent, with no sound and no vibration.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class NotificationChannelSettings {
    private NotificationChannelSettings() {
    }

    public static void silence(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
