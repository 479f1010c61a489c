/*
 * A single-method test that returns true when an item of type T matches.
 */
package unnamed;

public interface ItemPredicate<T> {
    boolean test(T item);
}
