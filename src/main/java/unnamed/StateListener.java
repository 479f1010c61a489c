/*
 * Receives a finish notification and state changes, each carrying an int and a Label.
 */
package unnamed;

public interface StateListener {
    void onFinished();

    void onStateChanged(int i, Label responce);
}
