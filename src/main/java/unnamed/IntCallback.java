/*
 * A single-method int callback, plus static helpers that combine callbacks: one runs two callbacks
 * in order, and the others run a consumer that may throw and either pass any Throwable to a
 * fallback or discard it.
 */
package unnamed;

public interface IntCallback {
    void accept(int v);

    public static class IntCallbacks {
        private IntCallbacks() {

        }

        /**
         * Returns a composed {@code IntCallback} that passes each value to {@code first}
         * and then to {@code second}. If {@code first} throws an exception, it is relayed
         * to the caller and {@code second} is not performed.
         *
         * @param first the operation to perform first
         * @param second the operation to perform after {@code first}
         * @return a composed {@code IntCallback} that performs {@code first} followed by
         * {@code second}
         */
        public static IntCallback andThen(IntCallback first, IntCallback second) {
            // Null arguments are not checked here, so a null first or second only fails once
            // accept runs.
            return new IntCallback() {
                @Override
                public void accept(int v) {
                    first.accept(v);
                    second.accept(v);
                }
            };
        }

        public static IntCallback fallbackOnError(ThrowingIntConsumer<Throwable> first,
                IntCallback fallback) {
            return new IntCallback() {
                @Override
                public void accept(int v) {
                    // Catches every Throwable, including Errors, so the caller never sees a
                    // failure from first; the fallback receives the same value v.
                    try {
                        first.accept(v);
                    } catch (Throwable t) {
                        if (fallback != null) {
                            fallback.accept(v);
                        }
                    }
                }
            };
        }

        public static IntCallback ignoreErrors(ThrowingIntConsumer<Throwable> fallback) {
            // A null fallback makes the catch block do nothing, so the given consumer runs and
            // anything it throws is dropped.
            return fallbackOnError(fallback, null);
        }
    }
}
