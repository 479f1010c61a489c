package unnamed;

import org.hamcrest.Factory;

public class AnythingMatcher<T> extends BaseMatcher<T> {

	private final String description;

	public AnythingMatcher() {
		this("ANYTHING");
	}

	@Factory
    public static ResultHandler<Object> anything() {
		return new AnythingMatcher<Object>();
	}

	@Factory
    public static ResultHandler<Object> anything(String description) {
		return new AnythingMatcher<Object>(description);
	}

	@Override
	public void describeTo(Description2 description) {
		description.append(this.description);
	}

	public AnythingMatcher(String description) {
		this.description = description;
	}

	@Override
	public boolean matches(Object item) {
		return true;
	}
}
