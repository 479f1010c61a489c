/*
 * Hamcrest matcher base that checks the argument's type before handing it to matchesSafely, which
 * decides the match and also writes mismatch details. matches passes a NullDescription, so nothing
 * is recorded, while describeMismatch runs matchesSafely again with the real description. The
 * expected type is either given or found by reflection from the subclass's two-argument
 * matchesSafely.
 */
package unnamed;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.internal.ReflectiveTypeFinder;

public abstract class TypedDiagnosingMatcher<T> extends BaseMatcher<T> {
    /**
     * Looks up the type of parameter 0 of a matchesSafely method that takes two parameters.
     */
    private static final ReflectiveTypeFinder matchesSafelyMethod = new ReflectiveTypeFinder("matchesSafely", 2, 0);
    private final Class<?> expectedType;

    public abstract boolean matchesSafely(T input, Description description);

    public TypedDiagnosingMatcher(Class<?> cls) {
        this.expectedType = cls;
    }

    @Override
    public final void describeMismatch(Object obj, Description description) {
        // Null and wrongly typed values get BaseMatcher's generic mismatch text and never reach
        // matchesSafely.
        if (obj != null && this.expectedType.isInstance(obj)) {
            matchesSafely((T) obj, description);
        } else {
            super.describeMismatch(obj, description);
        }
    }

    @Override
    public final boolean matches(Object obj) {
        return obj != null && this.expectedType.isInstance(obj) && matchesSafely((T) obj, new Description.NullDescription());
    }

    public TypedDiagnosingMatcher(ReflectiveTypeFinder methodDescription) {
        this.expectedType = methodDescription.findExpectedType(getClass());
    }

    public TypedDiagnosingMatcher() {
        this(matchesSafelyMethod);
    }
}
