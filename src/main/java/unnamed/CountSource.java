/*
 * Base type whose subclasses supply a single integer through count.
 */
package unnamed;

public abstract class CountSource {
    public abstract int count();
}
