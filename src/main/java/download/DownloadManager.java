package download;

import request.DownloadCall;

/**
 * Holds the current download, which NotificationCancelReceiver cancels from the notification.
 */
public class DownloadManager {
    /** The current download; null when none runs. */
    public volatile DownloadCall downloadCall;

    private DownloadManager() {
    }

    public static final class Holder {
        public static final DownloadManager INSTANCE = new DownloadManager();
    }

    /** Told when the user stops the download, with the reason. */
    public interface CancelCallback extends DownloadCall.DownloadCallback {
        void cancel(String msg);
    }
}
