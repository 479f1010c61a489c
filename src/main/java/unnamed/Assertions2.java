package unnamed;

import org.hamcrest.Description;
import org.hamcrest.StringDescription;

/**
 * 断言类
 *
 */
public class Assertions2 {

    /**
     * Asserts that {@code actual} is accepted by {@code matcher}.
     */
    public static <T> void assertThat(final T actual, final ResultHandler<? super T> matcher) {
        assertThat("", actual, matcher);
    }

    public static void assertTrue(final String message, final boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /**
     * Asserts that {@code actual} is accepted by {@code matcher}, reporting {@code reason} on failure.
     */
    public static <T> void assertThat(final String reason, final T actual, final ResultHandler<? super T> matcher) {
        if (!matcher.accepts(actual)) {
            Description description = new StringDescription();
            description.appendText(reason)
                .appendText("\nExpected: ")
                .appendDescriptionOf(matcher)
                .appendText("\n     but: ");
            matcher.dispatch(actual, description);
            throw new AssertionError(description.toString());
        }
    }

}
