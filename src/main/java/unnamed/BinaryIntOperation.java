package unnamed;

/**
 * Interface for use with binary operations.
 */
public interface BinaryIntOperation {

  /**
   * Apply a binary combination on two integers.
   *
   * @param a - left operand.
   * @param b - right operand.
   * @return the result of applying the combination.
   */
  int combine(int a, int b);
}
