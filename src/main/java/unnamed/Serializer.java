/*
 * Turns a value into the form that is written out.
 */
package unnamed;

public interface Serializer {
    Object serialize(Object value);
}
