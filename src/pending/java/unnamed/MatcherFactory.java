/*
 * Static factory methods that each delegate unchanged to MatcherFactory2 or MatcherWrapper, and
 * most are deprecated. The method names differ from their targets, so the called method decides
 * the behaviour. For example, everyItemFilter returns propertyNamed, notAnyMatcher returns
 * propertyOf and collectionOf returns everyItem.
 */
package unnamed;

public class MatcherFactory {
    @Deprecated
    public static <T> MatcherFactoryBase.NestedBuilder<T> everyItemFilter(ResultHandler<? super T> resultHandler) {
        return MatcherFactory2.propertyNamed(resultHandler);
    }

    @Deprecated
    public static <T> ResultHandler<Iterable<? super T>> hasAnyItem(ResultHandler<? super T> resultHandler) {
        return MatcherFactory2.hasItem(resultHandler);
    }

    /**
     * Together with exceptionMatcher, this is one of the only two non-deprecated entries. It wraps
     * the handler through MatcherWrapper for Throwable subtypes.
     */
    public static <T extends Throwable> ResultHandler<T> throwsMatcher(ResultHandler<T> resultHandler) {
        return MatcherWrapper.forThrowable(resultHandler);
    }

    @Deprecated
    public static <T> MatcherFactoryBase.Builder<T> notAnyMatcher(ResultHandler<? super T> resultHandler) {
        return MatcherFactory2.propertyOf(resultHandler);
    }

    /**
     * The varargs array is passed on as is, so a call with no arguments hands over an empty array.
     */
    @Deprecated
    public static <T> ResultHandler<Iterable<T>> oneOfValues(T... tArr) {
        return MatcherFactory2.hasItemsOf(tArr);
    }

    @Deprecated
    public static ResultHandler<String> stringMatcher(String str) {
        return MatcherFactory2.containsString(str);
    }

    @Deprecated
    public static <T> ResultHandler<Iterable<T>> collectionOf(ResultHandler<T> resultHandler) {
        return MatcherFactory2.everyItem(resultHandler);
    }

    @Deprecated
    public static <T> ResultHandler<Iterable<? super T>> itemEquals(T t) {
        return MatcherFactory2.hasItems(t);
    }

    /**
     * Forwards the handler array unchanged to hasItemsAll.
     */
    @Deprecated
    public static <T> ResultHandler<Iterable<T>> anyOfAll(ResultHandler<? super T>... resultHandlerArr) {
        return MatcherFactory2.hasItemsAll(resultHandlerArr);
    }

    /**
     * This is the Exception-bounded counterpart of throwsMatcher, using
     * MatcherWrapper.forException.
     */
    public static <T extends Exception> ResultHandler<T> exceptionMatcher(ResultHandler<T> resultHandler) {
        return MatcherWrapper.forException(resultHandler);
    }
}
