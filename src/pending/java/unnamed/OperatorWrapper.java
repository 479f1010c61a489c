/*
 * Adapts a raw BinaryOperator for ReducibleValue arguments: apply casts both, passes them to
 * OperatorUtils.applyOperator with the wrapped operator, and returns the first argument itself.
 */
package unnamed;

import java.util.function.BinaryOperator;

/**
 * Wraps a BinaryOperator.
 */
public final class OperatorWrapper implements BinaryOperator {

    public final BinaryOperator operator;

    public OperatorWrapper(final BinaryOperator operator) {
        this.operator = operator;
    }

    /**
     * Hands both values to the wrapped operator and returns the first one.
     * @param a the first value
     * @param b the second value
     * @return the first value
     */
    @Override
    public final Object apply(final Object a, final Object b) {
        // Throws ClassCastException if either argument is not a ReducibleValue.
        ReducibleValue first = (ReducibleValue) a;
        OperatorUtils.applyOperator(this.operator, first, (ReducibleValue) b);
        return first;
    }
}
