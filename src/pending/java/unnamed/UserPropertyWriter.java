/*
 * Logs one event carrying a single key-value property, after passing the value through
 * ValueEncoder.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class UserPropertyWriter {

	/**
	 * Synchronized on the class, so concurrent calls run one at a time; it returns without logging
	 * when StringChecks.isEmpty reports eventName or key, or when context is null.
	 */
	public synchronized static void setUserProperty(Context context, String eventName, String key, String value)
	{
		if (StringChecks.isEmpty(eventName)) {
			return;
		}
		
		if (StringChecks.isEmpty(key)) {
			return;
		}
		
		if (context == null) {
			return;
		}
		
		// Any Throwable from encoding or logging is caught and ignored, so the caller never learns
		// whether the event was sent.
		try {
			value = ValueEncoder.encode(ValueEncoder.getInstance(), value);
			
			Map<String,String> properties = new HashMap<>();
			properties.put(key, value);
			
			EventLogger.logEvent(context, eventName, properties);
		} catch (Throwable exep) {
		
		}
		
	}
}
