/*
 * Lazily maps each element of a source iterator through function, one element per call; hasNext
 * simply defers to the source.
 */
package unnamed;

import java.util.Iterator;

public class TransformedIterator<T, R> extends AbstractNextIterator<R>{
    private final Iterator<? extends T> iterator;
    private final UnaryFunction<? super T, ? extends R> function;

    public TransformedIterator(Iterator<? extends T> iterator, UnaryFunction<? super T, ? extends R> function){
        this.iterator = iterator;
        this.function = function;
    }

    @Override
    public R nextValue() {
        // Exceptions from next or apply propagate unchanged.
        return function.apply(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
