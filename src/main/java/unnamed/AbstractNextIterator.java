/*
 * Gives iterators a final next() that checks hasNext() first and throws NoSuchElementException
 * when nothing is left, so subclasses implement nextValue() only for the non-empty case; remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractNextIterator<T> implements Iterator<T> {
  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return nextValue();
  }

  public abstract T nextValue();

  @Override
  public void remove() {
    throw new UnsupportedOperationException("remove not supported");
  }
}
