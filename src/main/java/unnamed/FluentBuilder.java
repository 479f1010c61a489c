/*
 * Base of a builder whose subclass hands itself back from returnSelf.
 */
package unnamed;

public abstract class FluentBuilder<T extends FluentBuilder<T>> {
    public abstract T returnSelf();
}
