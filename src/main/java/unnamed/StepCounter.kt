/*
 * Wraps the two step sensors in a singleton with separate start and stop pairs. The counter path
 * passes the sensor's own cumulative total to the callback unchanged. The detector path adds each
 * detected step to stepCount, which starts from the caller's value, and reports the running sum.
 * Both paths share one SensorManager reference. When the device lacks a sensor, a short toast is
 * shown instead of registering.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.Toast

object StepCounter {
    
    private var sensorManager: SensorManager? = null
    /**
     * Only startDetector seeds and updates this value, and the counter path never touches it.
     */
    var stepCount: Int = 0
    
    // 计步器（Step Counter）
    private var counterListener: SensorEventListener? = null
    
    // 计步检测器（Step Detect）
    private var detectorListener: SensorEventListener? = null
    
    // 注册计步器
    fun startCounter(context: Context, callback: (Int) -> Unit) {
        counterListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    // sensors 返回的 Int 为 Float，需要强转为 Int
                    val sensorSteps = event.values[0].toInt()
                    // The step counter sensor reports steps since the last reboot, so this is that
                    // total and not the steps taken since registration.
                    callback(sensorSteps)
                }
            }
            
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // 忽略
            }
        }
        
        sensorManager = context.getSystemService(SensorManager::class.java)
                as SensorManager
        val sensor: Sensor? = sensorManager?.getDefaultSensor(
            Sensor.TYPE_STEP_COUNTER
        )
        
        if (sensor == null) {
            Toast.makeText(
                context, 
                StringDecoder.decode(""), 
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sensorManager?.registerListener(
                counterListener, 
                sensor, 
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }
    
    fun stopCounter() {
        // Unregistering only this listener leaves any detector registration active.
        counterListener?.let { listener ->
            sensorManager?.unregisterListener(listener)
        }
    }
    
    // 注册计步检测器
    fun startDetector(context: Context, currentStep: Int, callback: (Int) -> Unit) {
        // Seeding here lets counting resume from a saved value. For example, a currentStep of 120
        // followed by three detector events gives callbacks of 121, 122 and 123.
        stepCount = currentStep
        detectorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
                    // The step detector reports each step with values[0] equal to 1.0, so each
                    // event adds one.
                    stepCount += event.values[0].toInt()
                    callback(stepCount)
                }
            }
            
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                // 忽略
            }
        }
        
        sensorManager = context.getSystemService(SensorManager::class.java)
                as SensorManager
        val detectorSensor: Sensor? = sensorManager?.getDefaultSensor(
            Sensor.TYPE_STEP_DETECTOR
        )
        
        if (detectorSensor == null) {
            Toast.makeText(
                context, 
                StringDecoder.decode(""), 
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sensorManager?.registerListener(
                detectorListener, 
                detectorSensor, 
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }
    
    fun stopDetector() {
        detectorListener?.let { listener ->
            sensorManager?.unregisterListener(listener)
        }
    }
}
