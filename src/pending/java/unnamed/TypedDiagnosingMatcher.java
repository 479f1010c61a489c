package unnamed;

public abstract class TypedDiagnosingMatcher<T> extends BaseMatcher<T> {
    private static final MethodDescription matchesSafelyMethod = new MethodDescription("matchesSafely", 2, 0);
    private final Class<?> expectedType;

    public abstract boolean matchesSafely(T input, Description2 description);

    public TypedDiagnosingMatcher(Class<?> cls) {
        this.expectedType = cls;
    }

    @Override
    public final void describeMismatch(Object obj, Description2 description) {
        if (obj != null && this.expectedType.isInstance(obj)) {
            matchesSafely((T) obj, description);
        } else {
            super.describeMismatch(obj, description);
        }
    }

    @Override
    public final boolean matches(Object obj) {
        return obj != null && this.expectedType.isInstance(obj) && matchesSafely((T) obj, new Description2.DefaultDescription());
    }

    public TypedDiagnosingMatcher(MethodDescription methodDescription) {
        this.expectedType = methodDescription.findExpectedType(getClass());
    }

    public TypedDiagnosingMatcher() {
        this(matchesSafelyMethod);
    }
}
