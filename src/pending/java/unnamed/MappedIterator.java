/*
 * Wraps a ValueIterator and applies the Mapper3 to each value when it is requested, so the length
 * and order of iteration follow the source.
 */
package unnamed;

public class MappedIterator<R> extends AbstractNextIterator<R> {
  private final ValueIterators.ValueIterator source;
  private final Mapper3<? extends R> mapper;

  public MappedIterator(ValueIterators.ValueIterator source, Mapper3<? extends R> mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public R nextValue() {
    return mapper.apply(source.nextValue());
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }
}
