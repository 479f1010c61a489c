/*
 * Lets a test record several failures instead of stopping at the first. Checks and callables run
 * through runAndCollect, which stores any Throwable in a shared list, and the after hook then
 * fails the test once with everything collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.runners.model.MultipleFailureException;
import org.hamcrest.Matcher;
import org.hamcrest.MatcherAssert;

public class ErrorCollector extends SetupTeardownRule {
    /**
     * Filled in call order by addError and never cleared in this class.
     */
    private List<Throwable> errors = new ArrayList<Throwable>();

    @Override
    public void after() throws Throwable {
        // JUnit's assertEmpty does nothing for an empty list, rethrows a single error as it is,
        // and wraps two or more in MultipleFailureException.
        MultipleFailureException.assertEmpty(errors);
    }

    public void addError(Throwable error) {
        errors.add(error);
    }

    /**
     * @param value the value to query
     * @param matcher a matcher to evaluate to determine valid values
     */
    public <T> void checkValue(final T value, final Matcher<T> matcher) {
        checkWithReason("", value, matcher);
    }

    /**
     * @param reason reason to be inserted into assertion
     * @param value the value to query
     * @param matcher a matcher to evaluate to determine valid values
     */
    public <T> void checkWithReason(final String reason, final T value,
                                    final Matcher<T> matcher) {
        runAndCollect(new Callable<Object>() {
            public Object call() throws Exception {
                MatcherAssert.assertThat(reason, value, matcher);
                // The value is returned only so the callable has a result; checkWithReason
                // discards it.
                return value;
            }
        });
    }

    /**
     * Runs the callable. Any Throwable it throws is collected and null is
     * returned; the test will fail at the end.
     */
    public <T> T runAndCollect(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Throwable e) {
            addError(e);
            return null;
        }
    }
}
