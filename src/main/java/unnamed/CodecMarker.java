/*
 * Declares an empty marker interface with nothing to implement.
 */
package unnamed;

public interface CodecMarker {
}
