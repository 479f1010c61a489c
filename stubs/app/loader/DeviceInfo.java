// Stand-in for the anti-fraud SDK's device-info collector: its sensor info is the sensor samples that
// SensorSampler keeps; it collects no other device info.
package app.loader;

import android.content.Context;

public final class DeviceInfo {
    private static volatile DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    public String getDeviceInfo() {
        return null;
    }

    public String getSensorInfo() {
        return SensorSampler.getInstance(context).serializeSamples();
    }
}
