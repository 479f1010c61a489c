/*
 * Callback taking one long delay; implementations may throw WriteAbortedException.
 */
package unnamed;

import org.eclipse.jgit.transport.WriteAbortedException;

public interface TimeCallback {
    void onDelay(long delaySec) throws WriteAbortedException;
}
