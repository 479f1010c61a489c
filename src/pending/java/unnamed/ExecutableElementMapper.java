/*
 * Returns each ExecutableElement unchanged after ElementValidator.validate has run on it, as a
 * stateless Function shared through INSTANCE.
 */
package unnamed;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class ExecutableElementMapper implements Function<ExecutableElement, ExecutableElement> {
    public static final ExecutableElementMapper INSTANCE = new ExecutableElementMapper();

    @Override
    public final ExecutableElement apply(final ExecutableElement element) {
        ElementValidator.validate(element);
        return element;
    }
}
