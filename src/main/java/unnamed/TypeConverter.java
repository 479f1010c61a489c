/*
 * Contract pairing a class check, canConvert, with a convert call that takes a value and a
 * reflective target Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeConverter {
    boolean canConvert(Class<?> type);

    Object convert(Object value, Type targetType);
}
