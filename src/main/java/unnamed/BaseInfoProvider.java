/*
 * Exposes the Context its implementer works with.
 */
package unnamed;

import android.content.Context;

public interface BaseInfoProvider {

    Context getContext();
}
