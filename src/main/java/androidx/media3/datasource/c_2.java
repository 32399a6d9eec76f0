/*
 * A Callable whose constructor kind code picks what call() does with the stored target and
 * argument. Kinds 0 and 1 pass a byte array or a Uri to two DataSourceBitmapLoader helpers. Any
 * other kind runs a wrapped Callable after handing a thread name from the stored source, with the
 * current thread, to Callables.b.
 */
package androidx.media3.datasource;

import android.net.Uri;

import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

public final class c_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The kind fixes how target and argument are cast in call(), so a mismatched pair only fails
     * there, with ClassCastException.
     */
    public c_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return switch (this.a) {
            case 0 -> DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.b, (byte[]) this.c);
            case 1 -> DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (Uri) this.c);
            default -> {
                com.google.common.util.concurrent.e nameSource = (com.google.common.util.concurrent.e) this.b;
                Callable callable = (Callable) this.c;
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                // Temporarily rename the current thread while the task runs.
                boolean restoreName = Callables.b((String) nameSource.get(), thread);
                try {
                    yield callable.call();
                } finally {
                    // The finally block calls Callables.b with the saved old name even when the
                    // task throws, but only if the first call returned true.
                    if (restoreName) {
                        Callables.b(oldName, thread);
                    }
                }
            }
        };
    }
}
