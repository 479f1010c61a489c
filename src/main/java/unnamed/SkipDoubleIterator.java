/*
 * Wraps a RecordIterator and drops its first n values before passing the rest through.
 */
package unnamed;

import java.util.PrimitiveIterator;

public class SkipDoubleIterator implements PrimitiveIterator.OfDouble {
  final private PrimitiveIterator.OfDouble it;
  final private long n;
  private long idx;

  public SkipDoubleIterator(PrimitiveIterator.OfDouble it, long n){
    this.it = it;
    this.n = n;
    this.idx = 0;
  }

  @Override
  public boolean hasNext(){
    // Skipping happens only here. For example, with n=2 over 1, 2, 3, the first hasNext discards 1
    // and 2 and returns true, and nextDouble then gives 3.
    while (it.hasNext() && idx != n){
      // Discard n elements.
      it.nextDouble();
      idx++;
    }
    return it.hasNext();
  }

  @Override
  public double nextDouble() {
    hasNext();
    return it.nextDouble();
  }
}
