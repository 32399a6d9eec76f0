/*
 * A Consumer that forwards each PreCacheHelper.Listener it accepts, with the stored download
 * callback and IOException, to a static DownloadCallback helper. Kind 0 calls one helper and every
 * other kind calls the other, so both receive the same exception.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.Consumer;

import java.io.IOException;

public final class k_2 implements Consumer {
    public final int a;
    public final PreCacheHelper.DownloadCallback b;
    public final IOException c;

    public k_2(PreCacheHelper.DownloadCallback downloadCallback, IOException exception, int kind) {
        this.a = kind;
        this.b = downloadCallback;
        this.c = exception;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Only 0 is matched; any other kind value, negative ones included, takes the default
        // branch.
        switch (this.a) {
            case 0:
                PreCacheHelper.DownloadCallback.c(this.b, this.c, (PreCacheHelper.Listener) obj);
                break;
            default:
                PreCacheHelper.DownloadCallback.f(this.b, this.c, (PreCacheHelper.Listener) obj);
                break;
        }
    }
}
