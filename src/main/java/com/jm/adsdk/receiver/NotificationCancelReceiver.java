/*
 * Handles the broadcast sent by the download notification's close button. It cancels the HTTP call
 * of the current download and tells that download's callback that the user stopped it. It then
 * removes the progress notification.
 */
package com.jm.adsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jm.adsdk.notification.NotificationHelper;

import request.DownloadCall;

import download.DownloadManager;

import okhttp3.Call;

public class NotificationCancelReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Matches the action set by NotificationHelper. The notification is cancelled even when no
        // download call is active.
        if ("action_stop_download".equals(intent.getAction())) {
            // 取消下载
            DownloadCall downloadCall = DownloadManager.Holder.INSTANCE.downloadCall;
            // The current download comes from the DownloadManager holder; it is null when no
            // download has been registered.
            if (downloadCall != null) {
                Call call = downloadCall.call;
                if (call != null) {
                    call.cancel();
                    DownloadCall.DownloadCallback callback = downloadCall.callback;
                    // The callback must be a DownloadManager.CancelCallback, otherwise the cast
                    // throws ClassCastException.
                    if (callback != null) {
                        ((DownloadManager.CancelCallback) callback).cancel("用户停止了下载");
                    }
                }
            }
            // 取消通知
            NotificationHelper.getInstance(context).cancelNotification();
        }
    }
}
