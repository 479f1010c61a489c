/*
 * A generic function that turns one value of type T into a value of type R.
 */
package unnamed;

public interface UnaryFunction<T, R> {
    R apply(T t);
}
