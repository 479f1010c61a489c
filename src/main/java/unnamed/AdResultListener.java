/*
 * Callback contract for receiving a map from integer keys to CachedLoader instances.
 */
package unnamed;

import java.util.HashMap;

public interface AdResultListener {

    public void setViewMap(HashMap<Integer, CachedLoader> viewMap);

}
