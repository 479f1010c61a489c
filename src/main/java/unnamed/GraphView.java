/*
 * Redeclares the Graph queries for nodes, edges, adjacency, degrees, element order and
 * directedness without adding methods; the DoNotMock annotation directs tests to build real
 * instances through GraphBuilder instead of mocks.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Set;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;

@DoNotMock("Use GraphBuilder to create a real instance")
@Beta
public interface GraphView<N> extends Graph<N> {
    @Override
    Set<N> adjacentNodes(N node);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    int degree(N node);

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    boolean isDirected();

    @Override
    ElementOrder<N> incidentEdgeOrder();

    @Override
    boolean equals(Object object);

    @Override
    int hashCode();

    @Override
    int inDegree(N node);

    @Override
    int outDegree(N node);

    @Override
    boolean allowsSelfLoops();

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    Set<N> successors(N node);

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> nodes();

    /**
     * Two overloads answer the same question, one from a pair of nodes and one from an
     * EndpointPair.
     */
    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    boolean hasEdgeConnecting(EndpointPair<N> endpoints);
}
