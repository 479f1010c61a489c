package unnamed;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.internal.ReflectiveTypeFinder;

/**
 * A base class for a <b>type-sensitive</b> Matcher. Specify the {@link Class} value of the matchee's expected type by
 * passing it to the constructor, or let it be resolved from the parameter of {@link #matchesSafely(Object)}.
 * If the Matchee is not of that type, it is not passed to the matching logic of your subclass.
 *
 * The {@link #describeMismatch(Object, Description2)} method has default behavior that describes if the
 * matchee's type does not match the matcher's expected type.
 *
 * @param <T> The type of the matchee
 */
public abstract class TypeMatcher<T> extends BaseMatcher<T> {
    private static final ReflectiveTypeFinder MATCHES_SAFELY_DESCRIPTION = new ReflectiveTypeFinder("matchesSafely", /*argNum*/ 1, /*genericParamNum*/0);
    private final Class<?> expectedType;

    /**
     * Construct a TypeMatcher. Attempts to resolve the expected type for you, based on the single, reified
     * generic argument of the parameter to the {@link #matchesSafely(Object)} method of your subclass.
     */
    public TypeMatcher() {
        this(MATCHES_SAFELY_DESCRIPTION);
    }

    /**
     * Construct a TypeMatcher, explicitly specifying the expected type.
     *
     * @param expectedType  the Class of the expected type
     */
    public TypeMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }

    public TypeMatcher(ReflectiveTypeFinder methodDescription) {
        this.expectedType = methodDescription.findExpectedType(this.getClass());
    }

    /**
     * Subclasses should implement this. The item will already have been checked for the specific type
     * and will never be null.
     *
     * @param item  the item to check for a match. It will be of the expected type.
     */
    public abstract boolean matchesSafely(T item);

    /**
     * Subclasses may override this to describe a mismatch.
     *
     * The item will already have been checked for the specific type and will never be null.
     *
     * @param mismatchDescription
     *     The description to be built or appended to.
     */
    public void describeMismatchSafely(T item, Description mismatchDescription) {
        super.describeMismatch(item, mismatchDescription);
    }

    @Override
    public final boolean matches(final Object item) {
        return (item != null) && expectedType.isInstance(item)
                && matchesSafely((T) item);
    }

    /**
     * Overrides {@link BaseMatcher#describeMismatch(Object, Description2)} to provide one default implementation
     * for all subclasses: it describes that the matchee's type does not match the expected type.
     *
     * Subclasses should override {@link #describeMismatchSafely(Object, Description2)}
     * instead.
     *
     * @param item the matchee
     * @param mismatchDescription The description to be built or appended to.
     */
    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        if (item == null) {
            super.describeMismatch(item, mismatchDescription);
        }
        else if (!(expectedType.isInstance(item)))
            mismatchDescription.appendText("was a ").appendText(item.getClass().getName()).appendText(" (")
                    .appendValue(item)
                    .appendText(")");
        else
            describeMismatchSafely((T) item, mismatchDescription);
    }
}
