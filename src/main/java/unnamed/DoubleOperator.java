/*
 * Defines a per-element update on indexed doubles, with a factory that adapts a SourceFunction by
 * applying it to the value alone.
 */
package unnamed;

import java.util.Objects;
import java.util.function.DoubleUnaryOperator;

/**
 * An operation on a single indexed double value.
 */
public interface DoubleOperator {
    /**
     * Computes the new value of a single element.
     *
     * @param index Index of the element being operated on.
     * @param input Current value of the element.
     * @return The new value of the element.
     */
    double computeValue(int index, double input);
    
    /**
     * Wraps a SourceFunction as a DoubleOperator.
     */
    class OperatorFactory {
        /**
         * Private so the factory holds only static methods and cannot be instantiated.
         */
        private OperatorFactory() {
        }
        
        public static DoubleOperator adapt(DoubleUnaryOperator source) {
            Objects.requireNonNull(source);
            return new DoubleOperator() {
                @Override
                public double computeValue(int index, double input) {
                    // Only the value reaches source.apply, so equal inputs at different indices
                    // give equal outputs.
                    return source.applyAsDouble(input);
                }
            };
        }
    }
}
