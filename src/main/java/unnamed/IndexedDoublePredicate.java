/*
 * A predicate over an index and a double value, with an adapter that lifts a plain DoublePredicate
 * into one.
 */
package unnamed;

import java.util.Objects;
import java.util.function.DoublePredicate;

public interface IndexedDoublePredicate {
    boolean test(int i, double d);

    class Adapter {
        private Adapter() {
        }

        public static IndexedDoublePredicate fromPredicate(final DoublePredicate predicate) {
            Objects.requireNonNull(predicate);
            return new IndexedDoublePredicate() {
                @Override
                public boolean test(int i, double value) {
                    return predicate.test(value);
                }
            };
        }
    }
}
