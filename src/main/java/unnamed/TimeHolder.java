/*
 * Wraps one mutable public long timestamp, with no unit defined here.
 */
package unnamed;

public final class TimeHolder {
    public long timestamp;
}
