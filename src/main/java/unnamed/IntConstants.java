/*
 * Public static final ints zero to four; ONE is set where declared, the rest in the static block
 * below.
 */
package unnamed;

/**
 * A few integer constants.
 */
public class IntConstants {

  /**
   * Zero.
   */
  public static final int ZERO;

  /**
   * One.
   */
  public static final int ONE = 1;

  /**
   * Two.
   */
  public static final int TWO;

  /**
   * Three.
   */
  public static final int THREE;

  /**
   * Four.
   */
  public static final int FOUR;

  static {
    // Set here, these are not compile-time constants, so they cannot be switch case labels.
    ZERO = 0;
    TWO = 2;
    THREE = 3;
    FOUR = 4;
  }
}
