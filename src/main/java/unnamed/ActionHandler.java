/*
 * Subclasses act on a JSON string and return whether they handled it.
 */
package unnamed;

import android.content.Context;

public abstract class ActionHandler {

    public abstract boolean handleIntent(Context context, String jsonStr);
}
