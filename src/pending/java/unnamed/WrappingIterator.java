package unnamed;

import java.util.Iterator;

public class WrappingIterator<T> implements Iterator<Describable> {

    private Iterator<T> delegate;

    public WrappingIterator(Iterator<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Describable next() {
        return new ItemWrapper<>(delegate.next());
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
