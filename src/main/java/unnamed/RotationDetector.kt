/*
 * Single process-wide SensorEventListener that hands each sensor event's first three values to the
 * current RotationCallback. getInstance creates the detector on first use. Each call then swaps in
 * the caller's callback, so only the most recent caller hears readings.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

/**
 * 陀螺仪监听：注册后把每次读数（三个轴）交给回调
 */
class RotationDetector private constructor(context: Context) : SensorEventListener {

    /**
     * Keeps the application context when there is one, weakly held, so the detector does not pin
     * an activity that was passed in.
     */
    var contextRef: WeakReference<Context>? = WeakReference(context.applicationContext ?: context)

    var sensorManager: SensorManager? = null

    var callback: RotationCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        // Float.toInt truncates toward zero: 1.9 becomes 1 and -0.7 becomes 0. Small movements
        // below 1 on an axis therefore read as 0.
        callback?.onRotation(values[0].toInt(), values[1].toInt(), values[2].toInt())
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        @Volatile
        private var instance: RotationDetector? = null

        @JvmStatic
        fun getInstance(context: Context, callback: RotationCallback): RotationDetector {
            // The second instance check inside the lock stops two threads from building two
            // detectors. The context passed on any later call is ignored.
            val detector = instance ?: synchronized(this) {
                instance ?: RotationDetector(context).also { instance = it }
            }
            // Runs on every call, so a new caller replaces the previous callback, and the previous
            // one stops receiving readings.
            detector.callback = callback
            return detector
        }
    }
}
