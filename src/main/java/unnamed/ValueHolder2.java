/*
 * Holds one value, set and read back.
 */
package unnamed;

public interface ValueHolder2 {
    void setValue(Object value);

    Object getValue();
}
