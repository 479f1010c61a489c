/*
 * Defines a one-argument consumer plus static helpers that build consumers from others: andThen
 * feeds the same value to two consumers in turn, and acceptOrElse runs a ThrowingConsumer and
 * hands the value to an optional fallback when it throws.
 */
package unnamed;

/** Simple interface supporting lambdas that accepts a single value. */
public interface Consumer2<T> {
  void accept(T t);

  class Consumers {
    private Consumers() {}

    public static <T> Consumer2<T> andThen(
        final Consumer2<? super T> first,
        final Consumer2<? super T> second) {
      return new Consumer2<T>() {
        public void accept(T value) {
          first.accept(value);
          // Runs only after first returns normally; if first throws, second is skipped and the
          // exception reaches the caller.
          second.accept(value);
        }
      };
    }

    /**
     * Returns a consumer that passes each value to {@code throwingConsumer}.
     *
     * <p>When a Throwable occurs during accepting {@code throwingConsumer}, the value is passed to
     * the {@code fallback} consumer if available.
     *
     * @param fallback the consumer which will be called on failure. Can be {@code null}.
     */
    public static <T> Consumer2<T> acceptOrElse(
        final ThrowingConsumer<? super T, Throwable> throwingConsumer,
        final Consumer2<? super T> fallback) {
      return new Consumer2<T>() {
        public void accept(T value) {
          // Runs before the try, so anything this check throws goes to the caller rather than to
          // fallback; it happens on every accept, not when the consumer is built.
          java.util.Objects.requireNonNull(throwingConsumer);
          try {
            throwingConsumer.accept(value);
          } catch (Throwable throwable) {
            // Ignoring the throwable as it is assumed handled by fallback.
            if (fallback != null) {
              fallback.accept(value);
            }
          }
        }
      };
    }

    /** Ignores the {@code value} in the pipeline on any Throwable from {@code throwingConsumer}. */
    public static <T> Consumer2<T> acceptOrIgnore(
        final ThrowingConsumer<? super T, Throwable> throwingConsumer) {
      // With a null fallback, any Throwable from throwingConsumer, Errors included, is caught and
      // the value is dropped.
      return Consumers.<T>acceptOrElse(throwingConsumer, null);
    }
  }
}
