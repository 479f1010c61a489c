/*
 * Emits a running fold: initial first, then each source element combined with the value produced
 * before it.
 */
package unnamed;

import java.util.PrimitiveIterator;

public class DoubleScanner extends PrimitiveIterators.AbstractDoubleIterator {
  private final PrimitiveIterator.OfDouble source;
  private final double initial;
  private final DoubleCombiner accumulator;

  public DoubleScanner(PrimitiveIterator.OfDouble source,
                       double initial,
                       DoubleCombiner accumulator) {
    this.source = source;
    this.initial = initial;
    this.accumulator = accumulator;
  }

  @Override
  public void computeNext() {
    if (!computed) {
      hasNextValue = true;
      nextValue = initial;
    } else if (hasNextValue = source.hasNext()) {
      double element = source.next();
      nextValue = accumulator.combine(nextValue, element);
    }
  }
}
