/*
 * Computes a compass heading from accelerometer and magnetometer readings and publishes it in
 * degrees through a LiveData that all instances share. Building an instance registers it for both
 * sensors at UI rate. Each event stores the latest vector for its sensor, and once both have
 * arrived, every event recomputes the azimuth. Registration starts in the constructor, so stop
 * must be called to unregister.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData

class OrientationSensor(val context: Context) : SensorEventListener {
    
    companion object {
        val azimuthLiveData = MutableLiveData<Float>()
    }
    
    private val sensorManager: SensorManager = context.getSystemService(StringDecoder.decode("")) 
        as SensorManager
    
    /**
     * Both arrays stay null until their sensor's first event, and that gates the calculation
     * below.
     */
    private var accelerometerValues: FloatArray? = null
    private var magnetometerValues: FloatArray? = null
    
    init {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        
        val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }
    
    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                accelerometerValues = event.values
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                magnetometerValues = event.values
            }
        }
        
        // getRotationMatrix fills R from the two vectors and getOrientation puts the azimuth in
        // radians into values[0]. toDegrees then converts it, so 1.5708 radians becomes 90.
        magnetometerValues?.let { mag ->
            accelerometerValues?.let { acc ->
                val R = FloatArray(9)
                val I = FloatArray(9)
                
                SensorManager.getRotationMatrix(R, I, acc, mag)
                val values = FloatArray(3)
                SensorManager.getOrientation(R, values)
                
                val azimuth = Math.toDegrees(values[0].toDouble()).toFloat()
                azimuthLiveData.value = azimuth
            }
        }
    }
    
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    
    fun stop() {
        sensorManager.unregisterListener(this)
    }
}
