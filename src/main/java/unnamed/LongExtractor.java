/*
 * Maps a value of type T to a primitive long.
 */
package unnamed;

public interface LongExtractor<T> {

    long applyAsLong(T value);
}
