/*
 * Contract for location data: status, city name and id, and permission requests answered through a
 * callback.
 */
package unnamed;

import android.content.Context;

public interface LocationProvider2 extends BaseInfoProvider {
    int getLocationStatus(Context context);
    String getCity();
    void requestPermission(Context context, BidCallback<Boolean> callback);
    int getCityId(Context context);
}
