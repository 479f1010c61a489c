/*
 * A single shared, stateless BinaryOperator that passes both operands to
 * OperatorHelper.rejectOperands.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ThrowingOperator implements BinaryOperator {
    public static final ThrowingOperator INSTANCE = new ThrowingOperator();

    // Never returns normally.
    @Override
    public final Object apply(Object first, Object second) {
        OperatorHelper.rejectOperands(first, second);
        // If rejectOperands returns, throw null raises a NullPointerException.
        throw null;
    }
}
