// Stands in for the AndroidX Navigation controller: a graph of destinations.
package g1;

import java.util.ArrayList;
import java.util.List;

public class o_2 extends n_2 {

    /** The id of the start destination. */
    public int C;
    final List<n_2> nodes = new ArrayList<>();

    void add(n_2 node) {
        node.s_3 = this;
        nodes.add(node);
    }

    /** The first destination in this graph, or nested in it, whose deep link matches. */
    public b_2 p(m_2 request) {
        b_2 match = match(request);
        // The library picks the most specific match in the graph; this stub takes the first.
        for (int i = 0; match == null && i < nodes.size(); i++) {
            n_2 node = nodes.get(i);
            match = node instanceof o_2 ? ((o_2) node).p(request) : node.match(request);
        }
        return match;
    }

    /** The start destination of graph, following nested graphs to their own start. */
    public static n_2 x(o_2 graph) {
        for (n_2 node : graph.nodes) {
            if (node.y == graph.C) {
                return node instanceof o_2 ? x((o_2) node) : node;
            }
        }
        throw new IllegalStateException("Graph has no start destination " + graph.C);
    }
}
