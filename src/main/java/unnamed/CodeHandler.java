/*
 * Callback receiving one int value through onCode.
 */
package unnamed;

public interface CodeHandler {
   void onCode(int packed);
}
