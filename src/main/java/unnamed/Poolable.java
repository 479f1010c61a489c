/*
 * An object that an ObjectPool keeps for reuse.
 */
package unnamed;

public interface Poolable {
}
