/*
 * A single shared, stateless BinaryOperator that rejects both operands, as Guava's collectors
 * reject two values for one key.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ThrowingOperator implements BinaryOperator {
    public static final ThrowingOperator INSTANCE = new ThrowingOperator();

    // Never returns normally.
    @Override
    public final Object apply(Object first, Object second) {
        throw new IllegalArgumentException("Multiple values for key: " + first + ", " + second);
    }
}
