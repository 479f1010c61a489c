/*
 * Defines a function type whose input and output types match, with a factory whose instances
 * return their argument unchanged, null included.
 */
package unnamed;

public interface IdentityFunction<T>
  extends UnaryFunction<T, T> {
    public static class IdentityFactory {
        private IdentityFactory() {
        }

        public static <T> IdentityFunction<T> create() {
            return new IdentityFunction<T>() {
                @Override
                public T apply(final T obj) {
                    return obj;
                }
            };
        }
    }
}
