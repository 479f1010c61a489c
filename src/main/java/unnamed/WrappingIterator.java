/*
 * Adapts any iterator into an iterator of Hamcrest SelfDescribing values by wrapping each element
 * from the delegate in a SelfDescribingValue, while hasNext and remove pass straight through.
 */
package unnamed;

import java.util.Iterator;

import org.hamcrest.SelfDescribing;
import org.hamcrest.internal.SelfDescribingValue;

public class WrappingIterator<T> implements Iterator<SelfDescribing> {

    private Iterator<T> delegate;

    public WrappingIterator(Iterator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public SelfDescribing next() {
        return new SelfDescribingValue<>(delegate.next());
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
