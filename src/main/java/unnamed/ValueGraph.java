/*
 * Graph interface whose nodes carry values of type V: node and neighbor sets, incident edges per
 * node, and per-node value get, put and remove.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;
import java.util.Set;
import com.google.common.graph.EndpointPair;

public interface ValueGraph<N, V> {
  Set<N> nodes();

  Iterator<EndpointPair<N>> incidentEdges(N node);

  Set<N> predecessors();

  Set<N> successors();

  V getValue(N node);

  @CanIgnoreReturnValue
  V removeValue(N node);

  @CanIgnoreReturnValue
  V put(N node, V value);

  void putEdgeValue(N node, V value);

  void addNode(N node);
}
