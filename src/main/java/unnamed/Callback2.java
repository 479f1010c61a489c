/*
 * Declares a no-argument callback that returns nothing, run through invoke.
 */
package unnamed;

public interface Callback2 {

    void invoke();
}
