/*
 * Wraps another LongIterator, forwarding hasNext unchanged and, in next, handing each value to a
 * LongSink before returning it, so the sink sees values in iteration order.
 */
package unnamed;

/**
* Long iterator that also passes each element to a consumer.
*/
public class ConsumingLongIterator extends WordStorage.LongIterator {
    private final WordStorage.LongIterator delegate;
    private final LongSink consumer;

    public ConsumingLongIterator(WordStorage.LongIterator delegate, LongSink consumer) {
        this.delegate = delegate;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public long next() {
        long next = delegate.next();
        consumer.accept(next);
        return next;
    }
}
