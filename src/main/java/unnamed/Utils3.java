/*
 * Holds no members; the private constructor prevents any instance.
 */
package unnamed;

public final class Utils3 {
  private Utils3() {
  }
}
