/*
 * Wraps a WordStorage.IntIterator2 as a WordStorage.LongIterator that passes every value through a
 * LongMapper, ending exactly when the source ends.
 */
package unnamed;

public class MappedLongIterator extends WordStorage.LongIterator {
    private final WordStorage.IntIterator2 source;
    private final LongMapper mapper;

    public MappedLongIterator(WordStorage.IntIterator2 source, LongMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public long nextLong() {
        // Each call pulls exactly one value from the source and maps it, so source and wrapper
        // always advance in step.
        return this.mapper.map(this.source.nextLong());
    }
}
