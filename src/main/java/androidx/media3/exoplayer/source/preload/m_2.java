/*
 * A Runnable that calls one of two static helpers with its stored target and argument. Kind 0
 * passes a DownloadCallback and a Consumer to a DownloadCallback helper, and any other kind passes
 * a PreloadMediaSource and a Timeline to a PreloadMediaSource helper.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;

public final class m_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The target and argument types are not checked here; a mismatch with the kind surfaces as
     * ClassCastException in run().
     */
    public m_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PreCacheHelper.DownloadCallback.b((PreCacheHelper.DownloadCallback) this.b, (Consumer) this.c);
                break;
            default:
                PreloadMediaSource.f((PreloadMediaSource) this.b, (Timeline) this.c);
                break;
        }
    }
}
