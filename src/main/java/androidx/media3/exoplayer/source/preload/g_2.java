/*
 * A Guava Supplier that, on each get(), passes the stored Context to one of three
 * DefaultPreloadManager helpers. Kind 0 uses the media source factory supplier helper, and kind 1
 * and every other kind use two Builder helpers.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.common.base.Supplier;

public final class g_2 implements Supplier {
    public final int a;
    public final Context b;

    /**
     * The context comes first and the kind second here, the reverse of the field order.
     */
    public g_2(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return switch (this.a) {
            case 0 -> DefaultPreloadManager.MediaSourceFactorySupplier.a(this.b);
            case 1 -> DefaultPreloadManager.Builder.a(this.b);
            default -> DefaultPreloadManager.Builder.d(this.b);
        };
    }
}
