package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;

public final class ThrowingInterceptor implements RepositoryResolver<Object> {
    public static final ThrowingInterceptor INSTANCE = new ThrowingInterceptor();

    // RepositoryResolver.NONE.open is not expected to return; reaching the end throws.
    @Override
    public final Repository open(Object creationCases, String name) {
        try {
            ((RepositoryResolver<Object>) RepositoryResolver.NONE).open(creationCases, name);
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
