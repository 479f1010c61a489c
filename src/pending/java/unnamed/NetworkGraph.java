/*
 * Declares read-only queries on a graph with nodes of type N: node and edge sets, adjacency, in,
 * out and total degree, edge lookup, and flags for direction and self-loops, alongside successor
 * and predecessor lookups re-declared from the parent interfaces.
 */
package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Set;

public interface NetworkGraph<N> extends SuccessorProvider<N>, PredecessorProvider<N> {
    @Override
    Set<N> successors(N node);
    ElementOrder<N> nodeOrder();
    int degree(N node);
    Set<Edge<N>> incidentEdges(N node);
    boolean isDirected();
    ElementOrder<N> incidentEdgeOrder();
    int inDegree(N node);
    int outDegree(N node);
    boolean allowsSelfLoops();
    Set<Edge<N>> edges();
    @Override
    Set<N> predecessors(N node);
    Set<N> adjacentNodes(N node);
    Set<N> nodes();
    boolean hasEdgeConnecting(N nodeU, N nodeV);
    boolean containsEdge(Edge<N> edge);
}
