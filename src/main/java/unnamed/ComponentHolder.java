/*
 * An entry kept by a component registry, which files it as local or shared.
 */
package unnamed;

public interface ComponentHolder<T> {
    boolean isLocal();
}
