/*
 * Answers graph queries by passing them unchanged to the graph from delegate(), so a subclass
 * overrides only the calls it wants to alter. Every method calls delegate() again and caches
 * nothing. Node sets, adjacency, degrees, edge checks and element ordering all come straight from
 * that graph.
 */
package unnamed;

import com.google.common.graph.AbstractGraph;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;

import java.util.Set;

/**
 * Abstract class that helps to make implementation of decorators easier.
 */
public abstract class ForwardingGraph<N> extends AbstractGraph<N> {

  /**
   * Every forwarding method reads this directly, so it must return a non-null graph or each call
   * fails with a NullPointerException.
   */
  public abstract Graph<N> delegate();

  @Override
  public long edgeCount() {
    return (long) delegate().edges().size();
  }

  @Override
  public ElementOrder<N> nodeOrder() {
    return delegate().nodeOrder();
  }

  @Override
  public int degree(N node) {
    return delegate().degree(node);
  }

  @Override
  public Set<EndpointPair<N>> incidentEdges(N node) {
    return delegate().incidentEdges(node);
  }

  @Override
  public boolean isDirected() {
    return delegate().isDirected();
  }

  @Override
  public ElementOrder<N> incidentEdgeOrder() {
    return delegate().incidentEdgeOrder();
  }

  @Override
  public int outDegree(N node) {
    return delegate().outDegree(node);
  }

  @Override
  public int inDegree(N node) {
    return delegate().inDegree(node);
  }

  @Override
  public boolean allowsSelfLoops() {
    return delegate().allowsSelfLoops();
  }

  @Override
  public Set<N> adjacentNodes(N node) {
    return delegate().adjacentNodes(node);
  }

  @Override
  public Set<N> nodes() {
    return delegate().nodes();
  }

  /**
   * Edge direction is interpreted entirely by the delegate graph.
   */
  @Override
  public boolean hasEdgeConnecting(N nodeU, N nodeV) {
    return delegate().hasEdgeConnecting(nodeU, nodeV);
  }

  @Override
  public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
    return delegate().hasEdgeConnecting(endpoints);
  }

  @Override
  public Set<N> predecessors(N node) {
    return delegate().predecessors(node);
  }

  /**
   * Paired with predecessors; both pass the node through unchecked.
   */
  @Override
  public Set<N> successors(N node) {
    return delegate().successors(node);
  }
}
