/*
 * Yields one int per source step by passing the source's peek and next results to mapper.combine,
 * while hasNext simply defers to the source.
 */
package unnamed;

/**
 * Iterator that wraps another iterator and combines its current peek value with each element
 * it returns.
 */
public class MappedIntIterator extends IteratorFactories.ValueIterator {

    private final SourceIterators.IntSourceIterator source;
    private final BinaryIntOperation mapper;

    public MappedIntIterator(SourceIterators.IntSourceIterator source, BinaryIntOperation mapper) {
        this.source = source;
        this.mapper = mapper;
    }
    
    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int next() {
        // Java evaluates arguments left to right, so peek runs before next advances the source;
        // swapping them changes which values are combined.
        return mapper.combine(source.peek(), source.next());
    }
}
