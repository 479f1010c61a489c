/*
 * Adapts a reflected Field to the FrameworkMember API, exposing its name, type, modifiers,
 * annotations and declaring class, and reading its value from a target object.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * A <code>FrameworkField</code> wraps a reflected {@link Field}.
 */
public class FrameworkField extends FrameworkMember<FrameworkField> {
  private final Field field;

  /**
   * Returns a new <code>FrameworkField</code> for {@code field}
   */
  public FrameworkField(Field field) {
    // Rejecting null here lets every other method dereference field without checks.
    Objects.requireNonNull(field, "FrameworkField cannot be created without an underlying field.");
    this.field = field;
  }

  @Override
  public Class<?> getDeclaringClass() {
    return field.getDeclaringClass();
  }

  @Override
  public boolean hasSameName(FrameworkField other) {
    // Only the names are compared, so same-named fields declared in different classes count as
    // matching.
    return other.getName().equals(getName());
  }

  @Override
  public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
    return field.getAnnotation(annotationType);
  }

  @Override
  public Annotation[] getAnnotations() {
    return field.getAnnotations();
  }

  @Override
  public String toString() {
    return field.toString();
  }

  public Field getField() {
    return field;
  }

  @Override
  public String getName() {
    return getField().getName();
  }

  @Override
  public int getModifiers() {
    return field.getModifiers();
  }

  @Override
  public Class<?> getType() {
    return field.getType();
  }

  public Object readValue(Object target) throws IllegalArgumentException, IllegalAccessException {
    // Delegates to Field.get. For a static field the target is ignored. An inaccessible field
    // throws IllegalAccessException, and a target of the wrong type throws
    // IllegalArgumentException.
    return field.get(target);
  }
}
