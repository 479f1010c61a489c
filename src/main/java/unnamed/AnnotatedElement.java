/*
 * Declares annotation lookup on an element, by annotation type or all at once.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotatedElement {

    <T extends Annotation> T getAnnotation(Class<T> annotationClass);

    Annotation[] getAnnotations();
}
