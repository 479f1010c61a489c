/*
 * Rejects @Category on a test method that also carries a JUnit lifecycle annotation, returning one
 * exception for each such annotation found.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runners.model.FrameworkMethod;
import org.junit.validator.AnnotationValidator;

/*
 * A validator for {@code Category} annotations. Ensures that {@code Category} annotations are not used in locations where
 * they do not actually behave like a Category.
 */
public final class CategoryValidator extends AnnotationValidator {

    private static final Set<Class<? extends Annotation>> incompatibleAnnotations =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                    BeforeClass.class,
                    AfterClass.class,
                    Before.class,
                    After.class
            )));

    private void addError(List<Exception> errors, Class<?> clazz) {
        // Uses the listed annotation's simple name, for example "@Before can not be combined with
        // @Category".
        String message = String.format("@%s can not be combined with @Category", clazz.getSimpleName());
        errors.add(new Exception(message));
    }

    @Override
    public List<Exception> validateAnnotatedMethod(FrameworkMethod target) {
        List<Exception> errors = new ArrayList<>();
        for (Annotation each : target.getAnnotations()) {
            for (Class it : incompatibleAnnotations) {
				// Every pair of a method annotation and a listed type is checked, and each
				// matching pair adds one error.
				if (each.annotationType().isAssignableFrom(it)) {
					addError(errors, it);
				}
			}
        }
        // An empty list means the method passed. Callers get the list read-only.
        return Collections.unmodifiableList(errors);
    }
}
