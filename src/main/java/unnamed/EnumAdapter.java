/*
 * Converts enums to and from their constant names: serialize returns name(), and convert looks
 * that text back up with Enum.valueOf.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumAdapter implements TypeConverter, Serializer {

	@Override
	public final boolean canConvert(Class<?> targetType) {
		return Enum.class.isAssignableFrom(targetType);
	}

	@Override
	public final Object serialize(Object value) {
		return ((Enum<?>) value).name();
	}

	@Override
	public final Object convert(Object targetObject, Type targetType) {
		// targetType must be the enum's Class; text that matches no constant makes Enum.valueOf
		// throw IllegalArgumentException.
		return Enum.valueOf((Class) targetType, targetObject.toString());
	}

}
