/*
 * Supplies the zip variant to the combined-spliterator factory interface through one shared
 * instance that holds no state.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/** SpliteratorFactory which returns a ZipSpliterator */
public final class ZipSpliteratorFactory implements CombinedSpliterators.Factories.SpliteratorFactory {

  /** Static instance of the ZipSpliteratorFactory. */
  public static final ZipSpliteratorFactory INSTANCE = new ZipSpliteratorFactory();

  /**
   * Passes every argument unchanged to a new ZipSpliterator; the caller chooses characteristics
   * and totalSize, and nothing is computed here.
   */
  @Override
  public final <R> Spliterator<R> createSpliterator(
      Spliterator<Object> spliterator1, Spliterator<Object> spliterator2, Function<Object[], R> finisher, int characteristics, long totalSize) {
    return new CombinedSpliterators.ZipSpliterator<>(
        spliterator1, spliterator2, finisher, characteristics, totalSize);
  }
}
