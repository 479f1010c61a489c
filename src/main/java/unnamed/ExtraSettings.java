/*
 * A boolean status comes back through a callback, and reset takes a Context.
 */
package unnamed;

import android.content.Context;

public interface ExtraSettings {

    void fetchStatus(BoolCallback<Boolean> callback);

    void reset(Context context);
}
