/*
 * Hamcrest matcher that accepts every item, null included, and describes itself with fixed text.
 * That text is "ANYTHING" by default or a string the caller supplies. The two static factories
 * build Object-typed instances.
 */
package unnamed;

import org.hamcrest.Factory;
import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Matcher;

public class AnythingMatcher<T> extends BaseMatcher<T> {

	private final String description;

	public AnythingMatcher() {
		this("ANYTHING");
	}

	@Factory
    public static Matcher<Object> anything() {
		return new AnythingMatcher<Object>();
	}

	@Factory
    public static Matcher<Object> anything(String description) {
		return new AnythingMatcher<Object>(description);
	}

	@Override
	public void describeTo(Description description) {
		description.appendText(this.description);
	}

	public AnythingMatcher(String description) {
		this.description = description;
	}

	@Override
	public boolean matches(Object item) {
		return true;
	}
}
