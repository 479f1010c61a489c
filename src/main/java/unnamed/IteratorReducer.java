/*
 * Reduces the source lazily: each computeNext pulls one element and either passes it on as is or
 * folds it into nextValue through the combiner, using the hasValue, computed and nextValue state
 * kept by LookaheadIterator.
 */
package unnamed;

import java.util.function.BiFunction;

import java.util.Iterator;

/**
 * Iterator over the running combination of an underlying Iterator's values:
 * each new value is the {@link BiFunction} applied to the previous value and
 * the next element of the underlying Iterator.
 *
 */
public class IteratorReducer<T> extends LookaheadIterator<T>
{
    private final Iterator<? extends T> source;
    private final BiFunction<T, T, T> combiner;

    public IteratorReducer(Iterator<? extends T> source, BiFunction<T, T, T> combiner)
    {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext()
    {
        // hasValue takes the result of source.hasNext(), so an empty or used-up source ends the
        // iteration and leaves nextValue as it was.
        if ((hasValue = source.hasNext()))
        {
            T s = source.next();

            if (computed)
            {
                nextValue = combiner.apply(nextValue, s);
            }
            else
            {
                nextValue = s;
            }
        }
    }
}
