/*
 * A Consumer that hands each PreCacheHelper.Listener it accepts to a DownloadCallback helper,
 * together with the stored callback and payload. Kind 0 treats the payload as a MediaItem and any
 * other kind treats it as a PreCacheHelper.Task.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class l_2 implements Consumer {
    public final int a;
    public final PreCacheHelper.DownloadCallback b;
    public final Object c;

    /**
     * The payload must match the kind, a MediaItem for 0 and a Task otherwise, or accept() throws
     * ClassCastException.
     */
    public l_2(PreCacheHelper.DownloadCallback downloadCallback, Object payload, int kind) {
        this.a = kind;
        this.b = downloadCallback;
        this.c = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                PreCacheHelper.DownloadCallback.a(this.b, (MediaItem) this.c, (PreCacheHelper.Listener) obj);
                break;
            default:
                PreCacheHelper.DownloadCallback.e(this.b, (PreCacheHelper.Task) this.c, (PreCacheHelper.Listener) obj);
                break;
        }
    }
}
