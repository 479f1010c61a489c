package unnamed;

/**
 * Accepts an element together with a double value.
 */
public interface ValueConsumer<T> {
    void accept(T element, double currentValue);
}
