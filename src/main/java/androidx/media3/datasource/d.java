/*
 * A Guava Predicate chosen by kind code. Kind 0 tests a map entry and kind 1 a string with
 * DefaultHttpDataSource.NullFilteringHeadersMap helpers, and any other kind tests a string with an
 * HttpDataSource helper.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class d implements Predicate {
    public final int a;

    public d(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return switch (this.a) {
            case 0 -> DefaultHttpDataSource.NullFilteringHeadersMap.e((Map.Entry) obj);
            case 1 -> DefaultHttpDataSource.NullFilteringHeadersMap.f((String) obj);
            default -> HttpDataSource.a((String) obj);
        };
    }
}
