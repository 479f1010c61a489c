/*
 * Keeps the second of two values: apply(a, b) returns b cast to Long, throwing ClassCastException
 * when b is not a Long.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class LongMergeOperator implements BinaryOperator {
    public static final LongMergeOperator INSTANCE = new LongMergeOperator();

    @Override
    public final Object apply(Object obj, Object obj2) {
        return (Long) obj2;
    }
}
