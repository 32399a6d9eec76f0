package request;

import okhttp3.Call;

/**
 * The download in progress: its HTTP call and the callback told about it.
 */
public class DownloadCall {
    public Call call;
    public DownloadCallback callback;

    public interface DownloadCallback {
    }
}
