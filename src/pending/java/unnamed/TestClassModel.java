package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Provides easy access to the annotated methods and fields of a test class.
 *
 */
public class TestClassModel implements AnnotatedElement {

	private static final FieldNameComparator FIELD_COMPARATOR = new FieldNameComparator(null);
	private static final FrameworkMethodComparator METHOD_COMPARATOR = new FrameworkMethodComparator(null);

	private final Class<?> testClass;

	/**
	 * Map from method annotation types to the annotated methods. Not intended to be altered.
	 */
	private final Map<Class<? extends Annotation>, List<AnnotatedTarget>> methodAnnotations;

	/**
	 * Map from class field annotation types to associated fields. Not intended to be altered.
	 */
	private final Map<Class<? extends Annotation>, List<FrameworkField>> fieldAnnotations;

	/**
	 * Constructs a model of the given test class, preparing to run all annotated tests.
	 *
	 * @see #scanMembers(java.util.Map, java.util.Map)
	 */
	public TestClassModel(Class<?> clazz) {
		testClass = clazz;
		if (clazz != null && clazz.getConstructors().length > 1)
			throw new IllegalArgumentException(
					"Test class can only have one constructor");

		Map<Class<? extends Annotation>, List<AnnotatedTarget>> methodMap =
		    new LinkedHashMap<Class<? extends Annotation>, List<AnnotatedTarget>>();
		Map<Class<? extends Annotation>, List<FrameworkField>> fieldMap =
		    new LinkedHashMap<Class<? extends Annotation>, List<FrameworkField>>();
		scanMembers(methodMap, fieldMap);
		methodAnnotations = unmodifiableMap(methodMap);
		fieldAnnotations = unmodifiableMap(fieldMap);
	}

	/**
	 * Scans the methods and fields of the test class and all its super classes,
	 * storing the results in the given maps keyed by annotation type.
	 */
	public void scanMembers(Map<Class<? extends Annotation>, List<AnnotatedTarget>> methodMap,
			Map<Class<? extends Annotation>, List<FrameworkField>> fieldMap) {
		for (Class<?> eachClass : getSuperclasses(testClass)) {
			for (Method eachMethod : ReflectionHelper.getSortedDeclaredMethods(eachClass))
				addToAnnotatedMap(new AnnotatedTarget(eachMethod), methodMap);
			// ensuring fields are sorted to make sure that entries are inserted
			// and read from fieldMap in a deterministic order
			for (Field eachField : getSortedDeclaredFields(eachClass))
				addToAnnotatedMap(new FrameworkField(eachField), fieldMap);
		}
	}

	/**
	 * Returns the values of the fields annotated with the given annotation
	 * that are instances of {@code valueClass}.
	 *
	 * @see #scanMembers(java.util.Map, java.util.Map)
	 */
	public <T> List<T> getAnnotatedFieldValues(Object test, Class<? extends Annotation> annotationClass,
			Class<T> valueClass) {
		List<T> results = new ArrayList<>();

		for (FrameworkField each : getFieldsAnnotatedWith(annotationClass)) {
			try {
				Object fieldValue = each.readValue(test);
				if (valueClass.isInstance(fieldValue))
					results.add(valueClass.cast(fieldValue));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(
						"How did getFields return a field we couldn't access?", e);
			}
		}

		return results;
	}

	/**
	 * Invokes the methods annotated with the given annotation whose type is
	 * assignable to {@code valueClass} and returns their results.
	 *
	 * @see #scanMembers(java.util.Map, java.util.Map)
	 */
	public <T> List<T> getAnnotatedMethodValues(Object test, Class<? extends Annotation> annotationClass,
			Class<T> valueClass) {
		List<T> results = new ArrayList<>();

		for (AnnotatedTarget each : getMethodsAnnotatedWith(annotationClass)) {
			try {
				Class<?> type = each.getType();
				if (valueClass.isAssignableFrom(type)) {
					Object fieldValue = each.invoke(test);
					results.add(valueClass.cast(fieldValue));
				}
			} catch (Throwable e) {
				throw new RuntimeException("Exception in " + each.getName(), e);
			}
		}

		return results;
	}

	/**
	 * Returns all annotated methods, sorted by the order in which the methods would be run.
	 * Subclasses should leave the order intact unless purposely breaking it.
	 *
	 */
	public List<AnnotatedTarget> getAnnotatedMethods() {
		List<AnnotatedTarget> methods = collectUniqueValues(methodAnnotations);
		Collections.sort(methods, METHOD_COMPARATOR);
		return methods;
	}

	/**
	 * @return every annotated field in this test class.
	 */
	public List<FrameworkField> getAnnotatedFields() {
		return collectUniqueValues(fieldAnnotations);
	}

	/**
	 * Returns the fields annotated with {@code annotationClass}, sorted by name.
	 * Subclasses should leave the order intact unless purposely breaking it.
	 *
	 * @param annotationClass the annotation of interest.
	 */
	public List<FrameworkField> getFieldsAnnotatedWith(
			Class<? extends Annotation> annotationClass) {
		return Collections.unmodifiableList(getAnnotatedList(fieldAnnotations, annotationClass, false));
	}

	/**
	 * Returns the methods annotated with {@code annotationClass}.
	 * Subclasses should leave the order intact unless purposely breaking it.
	 *
	 * @param annotationClass the annotation of interest.
	 */
	public List<AnnotatedTarget> getMethodsAnnotatedWith(Class<? extends Annotation> annotationClass) {
		return Collections.unmodifiableList(getAnnotatedList(methodAnnotations, annotationClass, false));
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
		return testClass == null ? null : testClass.getAnnotation(annotationType);
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public Annotation[] getAnnotations() {
		return testClass == null ? new Annotation[0] : testClass.getAnnotations();
	}

	/**
	 * Returns the name of the test class, or {@code "null"} if there is none.
	 *
	 * @see Class#getName()
	 */
	public String getName() {
		return testClass == null ? "null" : testClass.getName();
	}

	/**
	 * @return {@code true} if the associated test class is public; {@code false} otherwise.
	 * @see Modifier#isPublic(int)
	 */
	public boolean isPublic() {
		return Modifier.isPublic(testClass.getModifiers());
	}

	/**
	 * @return {@code true} if the associated test class is a non-static member class; {@code false} otherwise.
	 * @see Modifier#isStatic(int)
	 */
	public boolean isInnerClass() {
		return testClass.isMemberClass() && !Modifier.isStatic(testClass.getModifiers());
	}

	/**
	 * Collects the distinct values of all lists in the map, keeping the order
	 * in which they were first seen.
	 */
	private <T> List<T> collectUniqueValues(Map<?, List<T>> valuesMap) {
		Set<T> uniqueValues = new LinkedHashSet<>();
		for (List<T> eachValues : valuesMap.values()) {
			uniqueValues.addAll(eachValues);
		}
		return new ArrayList<>(uniqueValues);
	}

	/**
	 * Returns the declared fields of the given class, sorted by name.
	 *
	 */
	private static Field[] getSortedDeclaredFields(Class<?> clazz) {
		Field[] result = clazz.getDeclaredFields();
		Arrays.sort(result, FIELD_COMPARATOR);
		return result;
	}

	/**
	 * Returns {@code true} if the given {@link Annotation} is a &#064;{@code Before} or &#064;{@code BeforeClass} 
	 * annotation.
	 *
	 */
	private static boolean isBeforeAnnotation(Class<? extends Annotation> annotationClass) {
		return annotationClass.equals(Before.class)
				|| annotationClass.equals(BeforeClass.class);
	}

	/**
	 * Given a list of FrameworkMembers m (M extends FrameworkMember<M>), add m 
	 * to the corresponding list in the map if not shadowed
	 *
	 */
	public static <T extends FrameworkMember<T>> void addToAnnotatedMap(
			T member, Map<Class<? extends Annotation>, List<T>> map) {
		for (Annotation annotation : member.getAnnotations()) {
			Class<? extends Annotation> key = annotation.annotationType();
			List<T> members = getAnnotatedList(map, key, true);
			if (member.isShadowedBy(members)) {
				return;
			}
			if (isBeforeAnnotation(key)) {
				members.add(0, member);
			} else {
				members.add(member);
			}
		}
	}

	/**
	 * Get the list of T annotated with annotation. Create a new list and add it to map 
	 * if there is no list. Returns an empty list if there is no list and can't create one.
	 *
	 */
	private static <T> List<T> getAnnotatedList(
			Map<Class<? extends Annotation>, List<T>> map,
			Class<? extends Annotation> annotationClass,
			boolean createIfAbsent) {
		if (!map.containsKey(annotationClass) && createIfAbsent) {
			map.put(annotationClass, new ArrayList<T>());
		}
		List<T> list = map.get(annotationClass);
		return (list == null) ? Collections.<T>emptyList() : list;
	}

	/**
	 * Compares the underlying methods of {@link AnnotatedTarget}s.
	 */
	public static class FrameworkMethodComparator implements Comparator<AnnotatedTarget> {
		private FrameworkMethodComparator() {
		}

		public FrameworkMethodComparator(TestClassModel$1 unused) {
			this();
		}

		@Override
		public int compare(AnnotatedTarget o1, AnnotatedTarget o2) {
			return ReflectionHelper.METHOD_COMPARATOR.compare(o1.getMethod(), o2.getMethod());
		}
	}

	/**
	 * Returns a list of all superclasses of a given class, including the class itself.
	 *
	 */
	private static List<Class<?>> getSuperclasses(Class<?> testClass) {
		ArrayList<Class<?>> results = new ArrayList<>();
		Class<?> current = testClass;
		while (current != null) {
			results.add(current);
			current = current.getSuperclass();
		}
		return results;
	}

	/**
	 * Sorts fields by name
	 *
	 */
	public static class FieldNameComparator implements
			Comparator<Field> {
		private FieldNameComparator() {
		}

		public FieldNameComparator(TestClassModel$1 unused) {
			this();
		}

		@Override
		public int compare(Field o1, Field o2) {
			return o1.getName().compareTo(o2.getName());
		}
	}

	private static <T extends FrameworkMember<T>> Map<Class<? extends Annotation>, List<T>> unmodifiableMap(
			Map<Class<? extends Annotation>, List<T>> map) {
		// Replace each list with its unmodifiable counterpart
		Map<Class<? extends Annotation>, List<T>> result = new LinkedHashMap<Class<? extends Annotation>, List<T>>();
		for (Map.Entry<Class<? extends Annotation>, List<T>> entry : map.entrySet()) {
			result.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
		}
		return Collections.unmodifiableMap(result);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TestClassModel other = (TestClassModel) obj;
		if (testClass != other.testClass)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return testClass == null ? 0 : testClass.hashCode();
	}

	public Class<?> getTestClass() {
		return testClass;
	}

	/**
	 * Get the only constructor of the test class, for using when creating test instances
	 *
	 */
	public Constructor<?> getOnlyConstructor() {
		Constructor<?>[] constructors = testClass.getConstructors();
		Assert.assertEquals(1L, constructors.length);
		return constructors[0];
	}
}
