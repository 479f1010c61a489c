/*
 * Defines a predicate over a single primitive boolean, and the nested holder class supplies static
 * combinators that build new predicates from existing ones. Each combinator returns an anonymous
 * implementation that captures its argument predicates. These run only when test is called, and
 * each receives the same input value.
 */
package unnamed;

public interface BooleanPredicate {

    class BooleanPredicates {
        /**
         * Private so the holder serves only as a namespace for its static factories.
         */
        private BooleanPredicates() {
        }

        /**
         * The and function for boolean primitives.
         * @param left the left predicate.
         * @param right the right predicate.
         * @return true if left and right both return true.
         */
        public static BooleanPredicate and(final BooleanPredicate left, final BooleanPredicate right) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean v) {
                    // The && short-circuits, so right is not evaluated when left returns false,
                    // which matters if a predicate has side effects.
                    return left.test(v) && right.test(v);
                }
            };
        }

        /**
         * The not function for boolean primitives.
         * @param predicate the predicate.
         * @return true if predicate returns false.
         */
        public static BooleanPredicate not(final BooleanPredicate predicate) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean v) {
                    boolean pt = predicate.test(v);
                    return !pt;
                }
            };
        }

        /**
         * Simply returns the given boolean value.
         * Can be used to construct predicates like this {@code BooleanPredicates.and(BooleanPredicates.identity(),
         * BooleanPredicates.not(somePred))}.
         * @return the boolean value that was given.
         */
        public static BooleanPredicate identity() {
            // Because test returns its input, and(identity(), p) is true only for input true when
            // p(true) is also true.
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return value;
                }
            };
        }

        /**
         * The or function for boolean primitives.
         * @param left the left predicate.
         * @param right the right predicate.
         * @return true if left or right return true.
         */
        public static BooleanPredicate or(final BooleanPredicate left, final BooleanPredicate right) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean v) {
                    // Short-circuits the other way: right runs only when left returns false.
                    return left.test(v) || right.test(v);
                }
            };
        }

        /**
         * The xor function for boolean primitives.
         * @param left the left predicate.
         * @param right the right predicate.
         * @return true if exactly one of left and right returns true.
         */
        public static BooleanPredicate xor(final BooleanPredicate left, final BooleanPredicate right) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean v) {
                    // Both sides are always evaluated before combining, since xor needs both
                    // values; for example true and false give true, while true and true give
                    // false.
                    boolean lt = left.test(v);
                    boolean rt = right.test(v);
                    return lt ^ rt;
                }
            };
        }
    }

    boolean test(boolean predicateArgument);
}
