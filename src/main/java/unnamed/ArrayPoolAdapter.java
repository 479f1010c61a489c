/*
 * Describes one array type for an array pool: its size, how to make a new array, a log tag and the
 * pool's max size.
 */
package unnamed;

public interface ArrayPoolAdapter<T> {
    int sizeOf(T data);

    T newArray(int length);

    String getTag();

    int getMaxSize();
}
