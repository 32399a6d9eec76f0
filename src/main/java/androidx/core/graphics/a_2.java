package androidx.core.graphics;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Settings applied to the download channel before it is registered: a progress notification that
 * is re-posted on every update stays silent, with no sound and no vibration.
 */
@RequiresApi(Build.VERSION_CODES.O)
public final class a_2 {
    private a_2() {
    }

    public static void t(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
