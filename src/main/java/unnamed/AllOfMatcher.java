/*
 * Combines several matchers into one that accepts an item only when every matcher accepts it,
 * asking them in iteration order and stopping at the first refusal. On a refusal it writes that
 * matcher's description, then a space, then the failing matcher's own mismatch text into the
 * supplied description. All static allOf overloads funnel into the Iterable version: the
 * fixed-arity ones copy their arguments into an exactly sized list, and the varargs one wraps its
 * array with Arrays.asList. describeTo hands the same matchers to appendList with parentheses and
 * " and ".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hamcrest.Description;
import org.hamcrest.Factory;

/**
 * Calculates the logical conjunction of multiple matchers. Evaluation is shortcut, so
 * subsequent matchers are not called if an earlier matcher returns <code>false</code>.
 */
public class AllOfMatcher<T> extends BaseMatcher2<T> {

    /**
     * Kept by reference and iterated again on every match and describe, so later changes to the
     * caller's collection show up in this matcher.
     */
    private final Iterable<ResultHandler<? super T>> matchers;

    public AllOfMatcher(Iterable<ResultHandler<? super T>> matchers) {
        this.matchers = matchers;
    }

    /**
     * An empty collection gives true and writes nothing; for matchers A, B and C where B refuses,
     * A is asked, B's description and mismatch are written, and C is never asked.
     */
    @Override
    public boolean matchesSafely(Object item, Description mismatch) {
        for (ResultHandler<? super T> matcher : matchers) {
            if (!matcher.accepts(item)) {
                mismatch.appendDescriptionOf(matcher).appendText(" ");
                // Passes the item and the same Description to the failing matcher, so its text
                // follows the description and space appended just above.
                matcher.dispatch(item, mismatch);
                return false;
            }
        }
        return true;
    }

    @Override
    public void describeTo(Description description) {
        // Passes "(" as the start, " and " as the separator and ")" as the end, with the matchers
        // in their stored order.
        description.appendList("(", " and ", ")", matchers);
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param matchers the matchers to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(Iterable<ResultHandler<? super T>> matchers) {
        return new AllOfMatcher<T>(matchers);
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param matchers the matchers to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(ResultHandler<? super T>... matchers) {
        // Arrays.asList wraps the varargs array without copying it into a new list, giving a
        // fixed-size list backed by that array.
        return allOf(Arrays.<ResultHandler<? super T>>asList(matchers));
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param first a matcher to check
     * @param second a matcher to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(ResultHandler<? super T> first,
                                        ResultHandler<? super T> second) {
        // Null arguments are added as they are; a null entry throws NullPointerException only if
        // the loop in matchesSafely reaches it, that is when every earlier matcher accepted.
        List<ResultHandler<? super T>> matchers = new ArrayList<ResultHandler<? super T>>(2);
        matchers.add(first);
        matchers.add(second);
        return allOf(matchers);
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param first a matcher to check
     * @param second a matcher to check
     * @param third a matcher to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(ResultHandler<? super T> first,
                                        ResultHandler<? super T> second,
                                        ResultHandler<? super T> third) {
        // Same pattern as the two-argument form, with the list sized to exactly three.
        List<ResultHandler<? super T>> matchers = new ArrayList<ResultHandler<? super T>>(3);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        return allOf(matchers);
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param first a matcher to check
     * @param second a matcher to check
     * @param third a matcher to check
     * @param fourth a matcher to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(ResultHandler<? super T> first,
                                        ResultHandler<? super T> second,
                                        ResultHandler<? super T> third,
                                        ResultHandler<? super T> fourth) {
        // Same pattern again, with the list sized to exactly four.
        List<ResultHandler<? super T>> matchers = new ArrayList<ResultHandler<? super T>>(4);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        matchers.add(fourth);
        return allOf(matchers);
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param first a matcher to check
     * @param second a matcher to check
     * @param third a matcher to check
     * @param fourth a matcher to check
     * @param fifth a matcher to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(ResultHandler<? super T> first,
                                        ResultHandler<? super T> second,
                                        ResultHandler<? super T> third,
                                        ResultHandler<? super T> fourth,
                                        ResultHandler<? super T> fifth) {
        // Same pattern, with the list sized to exactly five.
        List<ResultHandler<? super T>> matchers = new ArrayList<ResultHandler<? super T>>(5);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        matchers.add(fourth);
        matchers.add(fifth);
        return allOf(matchers);
    }

    /**
     * Evaluates to <code>true</code> only if ALL of the passed in matchers evaluate to
     * <code>true</code>.
     *
     * @param first a matcher to check
     * @param second a matcher to check
     * @param third a matcher to check
     * @param fourth a matcher to check
     * @param fifth a matcher to check
     * @param sixth a matcher to check
     */
    @Factory
    public static <T> ResultHandler<T> allOf(ResultHandler<? super T> first,
                                        ResultHandler<? super T> second,
                                        ResultHandler<? super T> third,
                                        ResultHandler<? super T> fourth,
                                        ResultHandler<? super T> fifth,
                                        ResultHandler<? super T> sixth) {
        // Same pattern, with the list sized to exactly six, the largest fixed-arity overload; more
        // matchers need the varargs or Iterable form.
        List<ResultHandler<? super T>> matchers = new ArrayList<ResultHandler<? super T>>(6);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        matchers.add(fourth);
        matchers.add(fifth);
        matchers.add(sixth);
        return allOf(matchers);
    }

}
