/*
 * Builds interners that map equal values to one shared instance, and wraps an interner as a
 * Mapper. The factory methods all go through Builder, which stores a strong or weak choice and an
 * initial capacity and, in build, turns its MapMaker into the backing map of a WeakInterner.
 * intern looks a value up, returns the stored key if one is present, and otherwise tries to insert
 * the given value, repeating until a lookup or an insert succeeds.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Equivalence;
import com.google.common.collect.MapMaker;
import com.google.common.collect.MapMakerInternalMap;

/**
 * Static factory methods for {@link Interner} instances.
 *
 * <p>An {@link Interner} returns a canonical representative value for any equivalent value it is
 * given.
 */
@Beta
@GwtIncompatible
public final class InternerFactory {
  private InternerFactory() {
  }

  /**
   * Returns a function that delegates to the {@link Interner#intern} method of the given
   * interner.
   *
   * <p>For example, {@code InternerFactory.asFunction(interner).apply(string)} is equivalent to
   * {@code interner.intern(string)}.
   */
  public static <E> Mapper<E, E> asFunction(Interner<E> interner) {
    // The interner goes through Checks.checkNotNull before it is wrapped.
    return new ForwardingMapper<>(Checks.checkNotNull(interner));
  }

  /** Returns an {@code Interner} which retains a strong reference to each instance it has interned. */
  public static <E> Interner<E> strong() {
    return newBuilder().strong().build();
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Returns an {@code Interner} built with {@link Builder#weak}. */
  @GwtIncompatible("java.lang.ref.WeakReference")
  public static <E> Interner<E> weak() {
    return newBuilder().weak().build();
  }

  /**
   * A builder for {@link Interner} instances. See the instance methods for more details on the
   * behavior of the instances produced by this builder.
   */
  public static class Builder {
    /**
     * Collects the settings passed to build; one builder reuses this same MapMaker for every build
     * call.
     */
    private final MapMaker maker;
    private  boolean strong;

    private Builder() {
      this.maker = new MapMaker();
      // Strong is the default, so weak() must be called to change it.
      this.strong = true;
    }

    /**
     * Instructs the {@link #build} method to build interners that retain strong references to all
     * interned instances.
     */
    public Builder strong() {
      this.strong = true;
      return this;
    }

    /**
     * Instructs the {@link #build} method to build interners with the specified initial capacity.
     */
    public Builder initialCapacity(int initialCapacity) {
      // The capacity is passed straight to the MapMaker; nothing is checked here.
      maker.O8〇oO8〇88bbzf(initialCapacity);
      return this;
    }

    /**
     * Instructs the {@link #build} method to build interners that use weak references to the
     * interned instances. If this method is not used, the interner will use strong references.
     */
    @GwtIncompatible("java.lang.ref.WeakReference")
    public Builder weak() {
      this.strong = false;
      return this;
    }

    public <E> Interner<E> build() {
      // Only the weak choice makes an extra configuration call on maker before the map is made.
      if (!strong) {
        maker.oo0〇OO〇O8bbzf();
      }
      // Both choices produce a WeakInterner; they differ only in how maker was configured.
      return new WeakInterner<>(maker);
    }
  }

  /**
   * A {@link Mapper} that forwards to {@link Interner#intern} of the given interner.
   */
  public static class ForwardingMapper<E>
      implements Mapper<E, E> {

    private final Interner<E> interner;

    public ForwardingMapper(Interner<E> interner) {
      this.interner = interner;
    }

    @Override
    public E apply(E input) {
      return interner.intern(input);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof ForwardingMapper) {
        ForwardingMapper<?> other = (ForwardingMapper<?>) obj;
        // Two mappers are equal when their interners are equal, and hashCode uses the same
        // interner so the two stay consistent.
        return interner.equals(other.interner);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return interner.hashCode();
    }
  }

  @VisibleForTesting
  public static final class WeakInterner<E> implements Interner<E> {
    @VisibleForTesting
    public final MapMakerInternalMap<E, MapMaker.Dummy, ?, ?> map;

    private WeakInterner(MapMaker maker) {
      // The map's keys are compared with Equivalence.equals(), so values that are equal by
      // equals() intern to one instance.
      this.map =
          MapMakerInternalMap.createWithDummyValues(
              maker.〇o〇0O〇0Obbzf(Equivalence.equals()));
    }

    @Override
    public E intern(E sample) {
      E canonical;
      do {
        // Check for an existing interned copy.
        MapMakerInternalMap.u3007u3007bbzf entry = map.getEntry(sample);
        if (entry != null) {
          canonical = (E) entry.getKey();
          // An entry whose key is null is treated as absent, and the loop goes on to insert
          // sample.
          if (canonical != null) {
            // The map still contained the key.
            return canonical;
          }
        }

        // Interned copy was not present in the map.
        canonical = sample;
      } while (map.putIfAbsent(canonical, MapMaker.Dummy.VALUE) != null);
      // putIfAbsent returns non-null when an equal key was inserted after the lookup, so the loop
      // looks again and returns that key instead.
      return canonical;
    }
  }
}
