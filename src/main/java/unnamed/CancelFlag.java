/*
 * Holds a cancellation flag; volatile makes writes visible across threads.
 */
package unnamed;

public class CancelFlag {
    public volatile boolean cancelled;
}
