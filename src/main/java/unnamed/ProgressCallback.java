/*
 * Callback for passing progress text and signalling completion, with or without a message.
 */
package unnamed;

public interface ProgressCallback {
    void complete();

    void complete(String str);

    void setProgressData(String str);
}
