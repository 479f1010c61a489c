/*
 * Collects settings for a graph through chained calls that each change this builder and return it:
 * directedness, self-loops, node and edge ordering, and expected node and edge counts. The
 * ordering calls and valueGraphBuilder narrow the type parameters with an unchecked cast of the
 * same object rather than a copy, so every reference taken along a chain shares one set of
 * settings. build hands the builder itself to StandardModifiableGraph, and valueGraphBuilder hands
 * it to ValueGraph.ValueGraphBuilder, so settings must be in place before either call.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;

/**
 * A builder for constructing instances of {@link ModifiableGraph} or {@link ValueGraph} with
 * user-defined properties.
 *
 * @param <N> the most general node type this builder supports
 * @param <E> the most general edge type this builder supports
 */
@Beta
public final class GraphBuilder<N, E> extends BaseGraphBuilder<N> {
  /**
   * Defaults apply until a setter runs: self-loops are off, edge order comes from
   * ElementOrder.〇o0〇o0bbzf(), and the expected edge count stays absent.
   */
  public boolean allowsSelfLoops = false;
  public ElementOrder<? super E> edgeOrder = ElementOrder.〇o0〇o0bbzf();
  public Optional<Integer> expectedEdgeCount = Optional.absent();

  private GraphBuilder(boolean directed) {
    super(directed);
  }

  /**
   * Returns a {@link GraphBuilder} for building undirected graphs.
   */
  public static GraphBuilder<Object, Object> undirected() {
    return new GraphBuilder<>(false);
  }

  /**
   * Returns a {@link GraphBuilder} for building directed graphs.
   */
  public static GraphBuilder<Object, Object> directed() {
    return new GraphBuilder<>(true);
  }

  /**
   * Returns a {@link GraphBuilder} initialized with all properties queryable from {@code graph}.
   *
   * <p>The "queryable" properties are those that are exposed through the {@link QueryableGraph}
   * type, such as {@link QueryableGraph#isDirected()}. Other properties, such as {@link
   * #expectedNodeCount(int)}, are not set in the new builder.
   */
  public static <N, E> GraphBuilder<N, E> copyOf(QueryableGraph<N, E> graph) {
    // The constructor's directedness is then replaced by graph.directedSetting(). Expected node
    // and edge counts are not copied, so they keep their defaults.
    return new GraphBuilder<N, E>(graph.isDirected())
        .allowsSelfLoops(graph.allowsSelfLoops())
        .setDirected(graph.directedSetting())
        .nodeOrder(graph.nodeOrder())
        .edgeOrder(graph.edgeOrder());
  }

  /**
   * Configures {@link GraphBuilder} instances to construct graphs that allow self-loops, or
   * configures them to construct graphs that don't allow self-loops.
   *
   * <p>The default is {@code false}.
   */
  public GraphBuilder<N, E> allowsSelfLoops(boolean allowsSelfLoops) {
    this.allowsSelfLoops = allowsSelfLoops;
    return this;
  }

  /**
   * Specifies the ordering of nodes, based on {@code nodeOrder}, for the graphs built by this
   * builder.
   */
  public <N1 extends N> GraphBuilder<N1, E> nodeOrder(ElementOrder<N1> nodeOrder) {
    GraphBuilder<N1, E> newBuilder = cast();
    newBuilder.nodeOrder = Checks.checkNotNull(nodeOrder);
    return newBuilder;
  }

  /**
   * Specifies the ordering of edges, based on {@code edgeOrder}, for the graphs built by this
   * builder.
   */
  public <E1 extends E> GraphBuilder<N, E1> edgeOrder(ElementOrder<E1> edgeOrder) {
    // The returned builder is this same object under a narrower edge type, so configuring either
    // reference changes both.
    GraphBuilder<N, E1> newBuilder = cast();
    newBuilder.edgeOrder = Checks.checkNotNull(edgeOrder);
    return newBuilder;
  }

  /**
   * Specifies the expected number of nodes in the graphs built by this builder.
   *
   * @param expectedNodeCount expected number of nodes to be added to the resulting graphs
   */
  public GraphBuilder<N, E> expectedNodeCount(int expectedNodeCount) {
    // Graphs.〇Ooobbzf processes the count before it is wrapped, and a later call replaces the
    // earlier value.
    this.expectedNodeCount = Optional.of(Graphs.〇Ooobbzf(expectedNodeCount));
    return this;
  }

  /**
   * Configures {@link GraphBuilder} instances to construct directed graphs, or configures
   * them to construct undirected graphs.
   */
  public GraphBuilder<N, E> setDirected(boolean directed) {
    this.directed = directed;
    return this;
  }

  /**
   * Specifies the expected number of edges in the graphs built by this builder.
   *
   * @param expectedEdgeCount expected number of edges to be added to the resulting graphs
   */
  public GraphBuilder<N, E> expectedEdgeCount(int expectedEdgeCount) {
    this.expectedEdgeCount = Optional.of(Graphs.〇Ooobbzf(expectedEdgeCount));
    return this;
  }

  /** Returns a {@link ValueGraph.ValueGraphBuilder} with the properties of this {@link GraphBuilder}. */
  public <N1 extends N, E1 extends E> ValueGraph.ValueGraphBuilder<N1, E1> valueGraphBuilder() {
    GraphBuilder<N1, E1> This = cast();
    return new ValueGraph.ValueGraphBuilder<N1, E1>(This);
  }

  /** Returns a new {@link ModifiableGraph} with the properties of this {@link GraphBuilder}. */
  public <N1 extends N, E1 extends E> ModifiableGraph<N1, E1> build() {
    // Each call creates a new graph from the settings held at that moment.
    return new StandardModifiableGraph<N1, E1>(this);
  }

  @SuppressWarnings("unchecked")
  private <N1 extends N, E1 extends E> GraphBuilder<N1, E1> cast() {
    return (GraphBuilder<N1, E1>) this;
  }
}
