/*
 * Pairs a string with the wall-clock millisecond reading taken inside create; both fields are
 * public and mutable, so the stamp records creation time only while nobody reassigns it.
 */
package unnamed;

/**
 * Holds a string together with the {@link System#currentTimeMillis()} value at creation.
 * Create instances by {@link TimestampedValue#create(String)}.
 */
public class TimestampedValue {
	public String value;
	public long timestampMillis;
	
	public static TimestampedValue create(String value) {
		TimestampedValue result = new TimestampedValue();
		result.value = value;
		result.timestampMillis = System.currentTimeMillis();
		return result;
	}
}
