/*
 * Declares an int test that reports failure by throwing the checked type E rather than by
 * returning false.
 */
package unnamed;

/**
 * Analog of {@link java.util.function.IntPredicate}, which allows a predicate to throw an
 * exception to indicate failure.
 */
public interface ThrowingIntPredicate<E extends Throwable> {

    boolean test(final int value) throws E;
}
