/*
 * A Guava Predicate whose kind code selects one of eight tests. Kinds 0 to 5 pass ID3 comment,
 * internal or text frames, or MP4 mdta entries, to GaplessInfoHolder, Mp3Extractor or Mp4Extractor
 * helpers. Kind 6 checks whether a class-path entry is top-level, and any other kind whether a
 * Class is an interface.
 */
package androidx.media3.extractor;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class b implements Predicate {
    public final int a;

    public b(int kind) {
        this.a = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return switch (this.a) {
            case 0 -> GaplessInfoHolder.a((CommentFrame) obj);
            case 1 -> GaplessInfoHolder.b((InternalFrame) obj);
            case 2 -> Mp3Extractor.a((TextInformationFrame) obj);
            // Kinds 3, 4 and 5 all take an MdtaMetadataEntry but call three different Mp4Extractor
            // helpers, so the kind alone decides which test runs.
            case 3 -> Mp4Extractor.f((MdtaMetadataEntry) obj);
            case 4 -> Mp4Extractor.b((MdtaMetadataEntry) obj);
            case 5 -> Mp4Extractor.e((MdtaMetadataEntry) obj);
            case 6 -> ((ClassPath.ClassInfo) obj).isTopLevel();
            // Every value outside 0 to 6, negative ones included, lands here and casts the input
            // to Class.
            default -> ((Class) obj).isInterface();
        };
    }
}
