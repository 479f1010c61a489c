package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/**
 * 转动检测：监听陀螺仪，手机转动时把三个轴的角速度交给回调
 */
public class RotationDetector implements SensorEventListener {

    private static RotationDetector instance;

    public WeakReference<Context> contextRef;
    public SensorManager sensorManager;
    private RotationCallback callback;

    private RotationDetector(Context context, RotationCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    public static synchronized RotationDetector getInstance(Context context, RotationCallback callback) {
        if (instance == null) {
            instance = new RotationDetector(context, callback);
        } else {
            instance.contextRef = new WeakReference<>(context);
            instance.callback = callback;
        }
        return instance;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }
        int x = (int) Math.toDegrees(event.values[0]);
        int y = (int) Math.toDegrees(event.values[1]);
        int z = (int) Math.toDegrees(event.values[2]);
        if ((x != 0 || y != 0 || z != 0) && callback != null) {
            callback.onRotation(x, y, z);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
