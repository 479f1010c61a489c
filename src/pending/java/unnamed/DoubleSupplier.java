/*
 * Declares a callback that produces a double, with factories that adapt a ThrowingSupplier and
 * return a fallback value, 0.0 unless one is given, whenever it throws.
 */
package unnamed;

public interface DoubleSupplier {
  double get();

  class DoubleSuppliers {
    private DoubleSuppliers() {}

    public static DoubleSupplier of(final ThrowingSupplier<Throwable> supplier) {
      return of(supplier, 0.0d);
    }

    public static DoubleSupplier of(
        final ThrowingSupplier<Throwable> supplier, final double defaultValue) {
      return new DoubleSupplier() {
        @Override
        public double get() {
          try {
            return supplier.get();
          } catch (Throwable ignored) {
            // Every Throwable, including Errors, is swallowed here, so a failing supplier yields
            // defaultValue instead of propagating.
            return defaultValue;
          }
        }
      };
    }
  }
}
