/*
 * Supplies CombinedSpliterators with a single shared factory that builds a
 * CombinedDoubleSpliterator from two spliterators, a function, a characteristics value and a size
 * hint.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/**
 * Factory for {@link Spliterator.OfDouble}.
 */
public final class DoubleSpliteratorFactory
    implements CombinedSpliterators.CombinedSpliterator.SpliteratorFactory {

    public static final DoubleSpliteratorFactory INSTANCE = new DoubleSpliteratorFactory();

    @Override
    public final Spliterator newSpliterator(Spliterator left, Spliterator right, Function function,
                                       int cs, long sizeHint) {
      // Only left is cast to OfDouble, so a left spliterator of another kind throws
      // ClassCastException; right is passed on without a cast.
      return new CombinedSpliterators.CombinedDoubleSpliterator(
          (Spliterator.OfDouble) left, right, function, cs, sizeHint);
    }

}
