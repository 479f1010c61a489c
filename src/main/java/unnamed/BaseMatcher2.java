package unnamed;

import org.hamcrest.Description;

/**
 * Base of the tree's diagnosing handlers: matchesSafely both decides and, on a refusal, writes the
 * mismatch, so accepts runs it with a description that keeps nothing and dispatch with the real one.
 */
public abstract class BaseMatcher2<T> implements ResultHandler<T> {

    public abstract boolean matchesSafely(Object item, Description mismatch);

    @Override
    public final boolean accepts(Object item) {
        return matchesSafely(item, Description.NONE);
    }

    @Override
    public final void dispatch(Object item, Description mismatch) {
        matchesSafely(item, mismatch);
    }

    @Override
    @Deprecated
    public final void release() {
    }
}
