/*
 * Contract for converting any value of type T into a primitive int.
 */
package unnamed;

public interface ToIntMapper<T> {

    public int applyAsInt(T t);
}
