/*
 * The cache callback that a RequestHandler request carries and that its value fetch answers with; no
 * caller reads a member of it.
 */
package unnamed;

public interface Cache {
    interface Callback2 {
    }
}
