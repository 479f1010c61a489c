/*
 * Declares read-only queries on a graph with nodes of type N: node and edge sets, adjacency, in,
 * out and total degree, edge lookup, and flags for direction and self-loops, alongside successor
 * and predecessor lookups re-declared from the parent interfaces.
 */
package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.SuccessorsFunction;

import java.util.Set;

public interface NetworkGraph<N> extends SuccessorsFunction<N>, PredecessorsFunction<N> {
    @Override
    Set<N> successors(N node);
    ElementOrder<N> nodeOrder();
    int degree(N node);
    Set<EndpointPair<N>> incidentEdges(N node);
    boolean isDirected();
    ElementOrder<N> incidentEdgeOrder();
    int inDegree(N node);
    int outDegree(N node);
    boolean allowsSelfLoops();
    Set<EndpointPair<N>> edges();
    @Override
    Set<N> predecessors(N node);
    Set<N> adjacentNodes(N node);
    Set<N> nodes();
    boolean hasEdgeConnecting(N nodeU, N nodeV);
    boolean containsEdge(EndpointPair<N> edge);
}
