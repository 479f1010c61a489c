/*
 * Adapts a record iterator into an iterator of mapped values: hasNext delegates directly, and each
 * nextValue pulls one record and passes it through the mapper.
 */
package unnamed;

public class MappingIterator<R> extends AbstractNextIterator<R> {
    private final IteratorFactories.RecordIterator iterator;
    private final Mapper2<? extends R> mapper;

    public MappingIterator(IteratorFactories.RecordIterator iterator, Mapper2<? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public R nextValue() {
        return mapper.map(iterator.nextRecord());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
