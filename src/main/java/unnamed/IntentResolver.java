/*
 * Declares one operation that turns a Context, session id and Intent into a ResolvedIntent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentResolver<T> {
    ResolvedIntent resolve(Context context, int sessionId, Intent intent);
}
