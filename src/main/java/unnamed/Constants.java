/*
 * Holds one shared String constant, computed by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface Constants {
    String DEFAULT = StringDecoder.decode("");
}
