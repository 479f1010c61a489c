/*
 * Wraps another LongIterator, forwarding hasNext unchanged and, in nextLong, handing each value to a
 * LongConsumer before returning it, so the sink sees values in iteration order.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.LongConsumer;

/**
* Long iterator that also passes each element to a consumer.
*/
public class ConsumingLongIterator implements PrimitiveIterator.OfLong {
    private final PrimitiveIterator.OfLong delegate;
    private final LongConsumer consumer;

    public ConsumingLongIterator(PrimitiveIterator.OfLong delegate, LongConsumer consumer) {
        this.delegate = delegate;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public long nextLong() {
        long next = delegate.nextLong();
        consumer.accept(next);
        return next;
    }
}
