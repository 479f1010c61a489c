/*
 * A predicate over an index and a double value, with an adapter that lifts a plain DoublePredicate
 * into one.
 */
package unnamed;

public interface IndexedDoublePredicate {
    boolean test(int i, double d);

    class Adapter {
        private Adapter() {
        }

        public static IndexedDoublePredicate fromPredicate(final DoublePredicate predicate) {
            Checks2.checkNotNull(predicate);
            return new IndexedDoublePredicate() {
                @Override
                public boolean test(int i, double value) {
                    return predicate.test(value);
                }
            };
        }
    }
}
