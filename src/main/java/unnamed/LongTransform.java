/*
 * Defines a long-to-long operation, with a factory whose identity transform returns its argument
 * unchanged.
 */
package unnamed;

/**
 * Represents an operation on a {@code long} value that changes {@code long} to {@code long}.
 */
public interface LongTransform {

  long applyAsLong(long lhs);

  class IdentityFactory {

    private IdentityFactory() {}

    public static LongTransform identity() {
      return new LongTransform() {
        @Override
        public long applyAsLong(long value) {
          return value;
        }
      };
    }
  }
}
