/*
 * Its resolve reports null, casts the stored value to Long, then ends with throw null, a
 * NullPointerException.
 */
package unnamed;

public final class LongKeyResolver extends KeyResolver {
    public LongKeyResolver(String key, Long v) {
        super(key, v);
    }
    @Override
    public final Object resolve(String oid) {
        ErrorReporter.report(null);
        Long v = (Long)value;
        throw null;
    }
}
