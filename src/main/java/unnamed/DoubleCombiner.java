/*
 * Declares a two-argument double operation, with no rule set for argument order or for NaN or
 * infinite inputs.
 */
package unnamed;

public interface DoubleCombiner {
  double combine(double x, double y);
}
