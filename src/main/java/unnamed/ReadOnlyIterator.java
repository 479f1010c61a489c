/*
 * Base for iterators whose remove is final and always throws, so subclasses cannot enable removal.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    /**
     * 不支持移除，总是抛出 {@link UnsupportedOperationException}。
     */
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
