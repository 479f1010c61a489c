/*
 * Produces a running fold over a long iterator, emitting the seed and then each combination of the
 * previous output with the next source value.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.LongBinaryOperator;

public class LongScanIterator extends PrimitiveIterators.AbstractLongIterator {
  private final PrimitiveIterator.OfLong sourceIterator;
  private final long seed;
  private final LongBinaryOperator accumulator;

  public LongScanIterator(
      PrimitiveIterator.OfLong sourceIterator, long seed, LongBinaryOperator accumulator) {
    this.sourceIterator = sourceIterator;
    this.seed = seed;
    this.accumulator = accumulator;
  }

  @Override
  public void computeNext() {
    // The seed is emitted first, then each running result
    if (!computed) {
      hasNextValue = true;
      nextValue = seed;
      return;
    }
    hasNextValue = sourceIterator.hasNext();
    if (hasNextValue) {
      long next = sourceIterator.next();
      // Uses nextValue, still holding the last emitted value, as the left operand; with an adding
      // reducer, seed 0 and source 1, 2, 3 give 0, 1, 3, 6.
      nextValue = accumulator.applyAsLong(nextValue, next);
    }
  }
}
