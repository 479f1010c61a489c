/*
 * Base edge mapping that keys each edge to one node in a single map. Every lookup, removal and set
 * view reads that map. edges, incidentEdges and outEdges all return the same read-only key view.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEdgeMapping<N, E> implements EdgeMapping<N, E> {
    public final Map<E, N> endpoints;

    public AbstractEdgeMapping(Map<E, N> map) {
        this.endpoints = Checks.checked(map);
    }

    @Override
    public Set<E> edges() {
        return Collections.unmodifiableSet(this.endpoints.keySet());
    }

    @Override
    public N removeEdge(E e) {
        return Checks.checked(this.endpoints.remove(e));
    }

    /**
     * Inserts only when doesNotExist is false; a true flag makes the call do nothing.
     */
    @Override
    public void putEdge(E e, N n, boolean doesNotExist) {
        if (!doesNotExist) {
            insertEdge(e, n);
        }
    }

    @Override
    public Set<N> nodes() {
        return values();
    }

    @Override
    public Set<E> incidentEdges() {
        return edges();
    }

    @Override
    public Set<N> nodeValues() {
        return values();
    }

    @Override
    public N nodeFor(E e) {
        return Checks.checked(this.endpoints.get(e));
    }

    @Override
    public Set<E> outEdges() {
        return edges();
    }

    /**
     * A true edgePresent returns null and leaves the map untouched; otherwise the edge is removed
     * and its node is returned.
     */
    @Override
    public N removeEdgeChecked(E e, boolean edgePresent) {
        if (edgePresent) {
            return null;
        }
        return removeEdge(e);
    }

    @Override
    public void insertEdge(E e, N n) {
        // put runs before the check, so a duplicate edge has already replaced its old node by the
        // time checkAdded receives false.
        Checks.checkAdded(this.endpoints.put(e, n) == null);
    }
}
