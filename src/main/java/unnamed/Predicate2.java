/*
 * Single-method test on a value of type T; it returns true when the value matches the caller's
 * rule.
 */
package unnamed;

public interface Predicate2<T> {
    boolean test(T t);
}
