/*
 * A Guava Function whose kind code picks one of six mappings on the stored owner object. They pass
 * a Track to FragmentedMp4Extractor.modifyTrack, or store the input through set() on the owner's
 * field b and return it unchanged. Others look up incident nodes of a network edge, read an edge
 * value from a value graph, or reverse an edge's endpoints for a transposed graph. The rest escape
 * a string.
 */
package androidx.media3.extractor.mp4;

import com.google.android.gms.internal.play_billing.p1_2;
import com.google.common.base.Function;
import com.google.common.cache.w_2;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.ValueGraph;
import com.google.common.graph.j0_2;
import com.google.common.graph.k0_2;
import com.google.common.graph.l_2;

import java.util.Objects;

public final class a_2 implements Function {
    public final int a;
    public final Object b;

    public a_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return switch (this.a) {
            case 0 -> ((FragmentedMp4Extractor) this.b).modifyTrack((Track) obj);
            case 1 -> {
                ((w_2) this.b).b.set(obj);
                yield obj;
            }
            // The owner is unwrapped twice, through field b of p1_2 and then field b of l_2, to
            // reach the AbstractNetwork that is queried.
            case 2 -> ((AbstractNetwork) ((l_2) ((p1_2) this.b).b).b).incidentNodes(obj);
            case 3 -> {
                EndpointPair endpointPair = (EndpointPair) obj;
                // With a null default, an absent edge yields null, which requireNonNull turns into
                // a NullPointerException rather than a null result.
                Object edgeValueOrDefault = ((ValueGraph) this.b).edgeValueOrDefault(endpointPair.nodeU(), endpointPair.nodeV(), null);
                Objects.requireNonNull(edgeValueOrDefault);
                yield edgeValueOrDefault;
            }
            case 4 -> {
                j0_2 transposed = (j0_2) this.b;
                EndpointPair endpointPair2 = (EndpointPair) obj;
                Graph graph = ((k0_2) transposed.e).a;
                Object nodeV = endpointPair2.nodeV();
                Object nodeU = endpointPair2.nodeU();
                // Swap the endpoints of the edge.
                yield graph.isDirected() ? EndpointPair.ordered(nodeV, nodeU) : EndpointPair.unordered(nodeV, nodeU);
            }
            default -> ((Escaper) this.b).escape((String) obj);
        };
    }
}
