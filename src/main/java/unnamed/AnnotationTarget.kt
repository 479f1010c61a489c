/*
 * Pairs a class with annotation types; subclasses define how applyTargets processes a list of
 * classes.
 */
package unnamed

import java.lang.annotation.Annotation

@Suppress("MemberVisibilityCanBePrivate")
abstract class AnnotationTarget(open val classTarget: Class<*>, open val annotationTarget: List<Class<out Annotation>>) {

    abstract fun applyTargets(targets: List<Class<*>>)

}
