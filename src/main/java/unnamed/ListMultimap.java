/*
 * Narrows the Multimap contract so that get, removeAll and replaceValues return a List instead of
 * a Collection. These methods do this by overriding with a narrower return type. Callers can
 * therefore index into the values for a key and see duplicate values kept as separate entries. The
 * extra equals declaration restates that equality is defined against another multimap.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import com.google.common.collect.Multimap;

/**
 * A {@code Multimap} whose values for a given key are returned as a {@link List}.
 */
@GwtCompatible
public interface ListMultimap<K, V> extends Multimap<K, V> {
  /**
   * {@inheritDoc}
   *
   * <p>This method returns a {@link List}, instead of the {@link java.util.Collection} specified in
   * the {@link Multimap} interface.
   */
  @Override
  List<V> get(K key);

  /**
   * {@inheritDoc}
   *
   * <p>This method returns a {@link List}, instead of the {@link java.util.Collection} specified in
   * the {@link Multimap} interface.
   */
  @CanIgnoreReturnValue
  @Override
  List<V> removeAll(Object key);

  /**
   * {@inheritDoc}
   *
   * <p>This method returns a {@link List}, instead of the {@link java.util.Collection} specified in
   * the {@link Multimap} interface.
   */
  @CanIgnoreReturnValue
  @Override
  List<V> replaceValues(K key, Iterable<? extends V> values);

  /**
   * Unlike get, asMap keeps Collection as its value type, so list methods on its values are not
   * available through this signature.
   */
  @Override
  Map<K, Collection<V>> asMap();

  /**
   * Compares the specified object to this multimap for equality.
   */
  @Override
  boolean equals(Object obj);
}
