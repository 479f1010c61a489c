/*
 * Resolves a device ID, preferring the one reported by GlobalState's service and falling back to a
 * value stored under "device_id" in the preferences obtained through s_2.s with "npth".
 * setDeviceId writes only that stored fallback and never changes what the service returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;

/**
 * A class to retrieve the device ID either from the global service or from the preference file.
 *
 * <p>This class must be constructed with a valid {@link Context} to read the device ID from the
 * preference file.
 */
public final class DeviceIdStore {

  private SharedPreferences prefs;

  public DeviceIdStore(Context context) {
    prefs = s_2.s(context, "npth", 0);
  }

  /**
   * Get the device ID.
   *
   * <p>First try to read the device ID from the global service; if it is empty or "0", read it
   * from the preference file.
   *
   * @return the device ID.
   */
  public String getDeviceId() {
    String deviceId = GlobalState.getService().getDeviceId();
    // TextUtils.isEmpty is true for null as well as "", so null, empty and "0" all count as
    // unknown. For example, a service value of "0" with "123" stored gives "123"; with nothing
    // stored the result is "0".
    if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
      deviceId = prefs.getString("device_id", "0");
    }
    return deviceId;
  }

  /**
   * Store a device ID in the preference file.
   *
   * @param deviceId the device id to store.
   */
  public void setDeviceId(String deviceId) {
    // apply updates the in-memory preferences at once and writes to disk in the background, so an
    // immediate getDeviceId already sees the new value.
    prefs.edit().putString("device_id", deviceId).apply();
  }
}
