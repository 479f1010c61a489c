/*
 * Immutable event that carries one int, set at construction.
 */
package unnamed;

public class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
