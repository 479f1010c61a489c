package unnamed;

public final class ThrowingInterceptor implements Interceptor {
    public static final ThrowingInterceptor INSTANCE = new ThrowingInterceptor();

    // Interceptor.intercept is not expected to return; reaching the end throws.
    @Override
    public final Repository invoke(Object creationCases, String name) {
        try {
            Interceptor.intercept(creationCases, name);
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
