/*
 * A stateless facade in which every method is static and passes its arguments unchanged to one
 * static factory on another class, returning what that factory builds, so callers need only this
 * class and no call order applies. The methods group into equality and identity checks, type
 * checks, string checks, iterable checks, property builders, negation, description wrapping, and
 * combinators taking two to six matchers, an iterable or varargs. The delegated call, not the
 * method name, decides what each returned matcher accepts.
 */
package unnamed;

/**
 * Static entry points that delegate to the individual matcher implementations.
 */
public class MatcherFactory2 {
    public static <T> ResultHandler<T> equalTo(T obj) {
        return Is.equalTo(obj);
    }

    /**
     * This iterable form and the fixed-arity anyOf methods below return plain ResultHandler<T>,
     * while the allOf family returns the narrower AllOf<T>.
     */
    public static <T> ResultHandler<T> anyOf(Iterable<ResultHandler<? super T>> matchers) {
        return AllOfMatcher.allOf(matchers);
    }

    /**
     * T is inferred from the first matcher, whose parameter is exactly T, while later matchers may
     * target any supertype of T, so the combined result is typed for T.
     */
    public static <T> AllOf<T> allOf(ResultHandler<T> first, ResultHandler<? super T> second, ResultHandler<? super T> third) {
        return AllOf.allOf(first, second, third);
    }

    /**
     * Fixed-arity overloads like this let callers combine generic matchers without a varargs call,
     * which in Java builds a generic array and raises an unchecked warning at the call site.
     */
    public static <T> ResultHandler<T> anyOfSix(ResultHandler<? super T> m1, ResultHandler<? super T> m2, ResultHandler<? super T> m3, ResultHandler<? super T> m4, ResultHandler<? super T> m5, ResultHandler<? super T> m6) {
        return AllOfMatcher.allOf(m1, m2, m3, m4, m5, m6);
    }

    public static ResultHandler<String> startsWith(String substring) {
        return StartsWith.startsWith(substring);
    }

    public static <T> ResultHandler<T> notEqualTo(T obj) {
        return NotEqualTo.notEqualTo(obj);
    }

    public static <T> AllOf<T> allOfSix(ResultHandler<T> first, ResultHandler<? super T> second, ResultHandler<? super T> third, ResultHandler<? super T> fourth, ResultHandler<? super T> fifth, ResultHandler<? super T> sixth) {
        return AllOf.allOf(first, second, third, fourth, fifth, sixth);
    }

    public static ResultHandler<Object> anything() {
        return Anything.anything();
    }

    public static <U> ResultHandler<Iterable<U>> everyItem(ResultHandler<U> matcher) {
        return EveryItem.everyItem(matcher);
    }

    public static <T> AllOf<T> allOfFive(ResultHandler<T> first, ResultHandler<? super T> second, ResultHandler<? super T> third, ResultHandler<? super T> fourth, ResultHandler<? super T> fifth) {
        return AllOf.allOf(first, second, third, fourth, fifth);
    }

    /**
     * Takes a single value rather than a matcher; the result is typed over Iterable<? super T>, so
     * it accepts iterables declared over T or any supertype of T.
     */
    public static <T> ResultHandler<Iterable<? super T>> hasItems(T target) {
        return HasItems.hasItems(target);
    }

    public static <T> ResultHandler<T> isInstanceOf(Class<T> cls) {
        return Is.instanceOf(cls);
    }

    /**
     * Forwards with no argument; nullValueDescribed below passes a description to the one-argument
     * overload of the same factory.
     */
    public static ResultHandler<Object> nullValue() {
        return AnythingMatcher.anything();
    }

    public static <T> ResultHandler<T> isA(Class<T> cls) {
        return Is.isA(cls);
    }

    public static ResultHandler<Object> nullValueDescribed(String description) {
        return AnythingMatcher.anything(description);
    }

    /**
     * Here T appears only as ? super T, so no first argument fixes it; Java infers T from the
     * call's target type or the matchers given.
     */
    public static <T> AllOf<T> allOfVarargs(ResultHandler<? super T>... matchers) {
        return AllOf.allOf(matchers);
    }

    /**
     * Returns MatcherFactoryBase's nested Builder, typed by LHS from the given matcher;
     * propertyNamed below returns its NestedBuilder type instead.
     */
    public static <LHS> MatcherFactoryBase.Builder<LHS> propertyOf(ResultHandler<? super LHS> matcher) {
        return MatcherFactoryBase.property(matcher);
    }

    public static <T> ResultHandler<T> anyOfType(Class<T> cls) {
        return Anything.anyType(cls);
    }

    public static <T> AllOf<T> allOfFour(ResultHandler<T> first, ResultHandler<? super T> second, ResultHandler<? super T> third, ResultHandler<? super T> fourth) {
        return AllOf.allOf(first, second, third, fourth);
    }

    public static ResultHandler<String> endsWith(String substring) {
        return EndsWith.endsWith(substring);
    }

    public static ResultHandler<Object> anythingGoes() {
        return Anything.anythingGoes();
    }

    public static <T> AllOf<T> allOfTwo(ResultHandler<T> first, ResultHandler<? super T> second) {
        return AllOf.allOf(first, second);
    }

    public static <T> ResultHandler<T> negate(ResultHandler<T> matcher) {
        return NotMatcher.notMatcher(matcher);
    }

    /**
     * Takes Class<?> rather than Class<T>, so T is not tied to the class argument and comes from
     * the caller's target type.
     */
    public static <T> ResultHandler<T> isNotInstanceOf(Class<?> cls) {
        return IsInstanceOfType.notInstanceOf(cls);
    }

    /**
     * Takes a value rather than a matcher; isIdentical below forwards to a different factory on
     * the same IsNull class.
     */
    public static <T> ResultHandler<T> isNotNull(T obj) {
        return IsNull.notNull(obj);
    }

    public static <T> ResultHandler<T> anythingOfType(Class<T> cls) {
        return Anything.ofType(cls);
    }

    public static <T> ResultHandler<T> isIdentical(T obj) {
        return IsNull.identical(obj);
    }

    public static <LHS> MatcherFactoryBase.NestedBuilder<LHS> propertyNamed(ResultHandler<? super LHS> matcher) {
        return MatcherFactoryBase.namedProperty(matcher);
    }

    public static <T> ResultHandler<T> isMatching(ResultHandler<T> matcher) {
        return Is.is(matcher);
    }

    public static ResultHandler<String> containsString(String substring) {
        return StringContains.containing(substring);
    }

    public static <T> ResultHandler<T> anyOfThree(ResultHandler<? super T> m1, ResultHandler<? super T> m2, ResultHandler<? super T> m3) {
        return AllOfMatcher.allOf(m1, m2, m3);
    }

    /**
     * Takes a plain value and forwards it to NotMatcher's value-based factory, whereas negate
     * above hands NotMatcher a matcher.
     */
    public static <T> ResultHandler<T> notOf(T obj) {
        return NotMatcher.notEqualTo(obj);
    }

    public static <T> ResultHandler<T> anyOfVarargs(ResultHandler<? super T>... matchers) {
        return AllOfMatcher.allOf(matchers);
    }

    public static <T> ResultHandler<T> anyOfTwo(ResultHandler<? super T> m1, ResultHandler<? super T> m2) {
        return AllOfMatcher.allOf(m1, m2);
    }

    public static <T> ResultHandler<Iterable<? super T>> hasItem(ResultHandler<? super T> matcher) {
        return HasItems.hasItem(matcher);
    }

    /**
     * Varargs of plain values; hasItemsAll below is the matcher form, and both yield a matcher
     * over Iterable<T>, not Iterable<? super T> as hasItem does.
     */
    public static <T> ResultHandler<Iterable<T>> hasItemsOf(T... items) {
        return HasItems.hasItemsOf(items);
    }

    public static <T> ResultHandler<T> anyOfFour(ResultHandler<? super T> m1, ResultHandler<? super T> m2, ResultHandler<? super T> m3, ResultHandler<? super T> m4) {
        return AllOfMatcher.allOf(m1, m2, m3, m4);
    }

    public static <T> ResultHandler<Iterable<T>> hasItemsAll(ResultHandler<? super T>... matchers) {
        return HasItems.hasItemsAll(matchers);
    }

    /**
     * With no trailing values Java passes an empty array, so the delegate always receives a
     * non-null values array from this call.
     */
    public static <T> ResultHandler<T> describedAs(String description, ResultHandler<T> matcher, Object... values) {
        return DescribedAs.describedAs(description, matcher, values);
    }

    public static <T> ResultHandler<T> anyOfFive(ResultHandler<? super T> m1, ResultHandler<? super T> m2, ResultHandler<? super T> m3, ResultHandler<? super T> m4, ResultHandler<? super T> m5) {
        return AllOfMatcher.allOf(m1, m2, m3, m4, m5);
    }

    public static <T> ResultHandler<T> isInstanceOfType(Class<T> cls) {
        return IsInstanceOfType.instanceOfType(cls);
    }

    /**
     * The element type is ResultHandler<? super T>, and because Java generics are invariant, a
     * List<ResultHandler<T>> is not accepted here without conversion.
     */
    public static <T> AllOf<T> allOfIterable(Iterable<ResultHandler<? super T>> matchers) {
        return AllOf.allOf(matchers);
    }
}
