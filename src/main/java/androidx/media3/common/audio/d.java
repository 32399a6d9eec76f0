/*
 * Static helpers that mostly pass their arguments straight to one Android framework call. They
 * build a notification channel or an audio focus request builder, set colour-space and config
 * fields of bitmap decode options to null, and require storage not low on a job. Three of them
 * register broadcast receivers with different flags or a permission. The methods share no state
 * and need no call order.
 */
package androidx.media3.common.audio;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;

import com.android.billingclient.api.w_2;

public abstract class d {

  /**
   * Importance comes first here but last in the NotificationChannel constructor call, so
   * positional callers must not mirror the constructor.
   */
  public static NotificationChannel b(
      int importance, String channelId, String channelName) {
    return new NotificationChannel(channelId, channelName, importance);
  }

  public static void C(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void v(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }

  public static void D(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  public static Intent e(
      Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
    // The receiver is registered as not exported. The result is whatever registerReceiver returns:
    // the current sticky intent matching the filter, or null.
    return context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void s(JobInfo.Builder builder) {
    builder.setRequiresStorageNotLow(true);
  }

  public static AudioFocusRequest.Builder i(int focusGain) {
    return new AudioFocusRequest.Builder(focusGain);
  }

  public static void t(
      Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
    // Only senders holding the named broadcast permission reach this receiver. The null scheduler
    // makes its callbacks run on the main thread.
    context.registerReceiver(
        receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
  }

  public static void u(
      Context context, w_2 handler, IntentFilter filter, int flags) {
    context.registerReceiver(handler, filter, flags);
  }

  public static void q() {}
}
