package com.torrerix.page_step

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solrinex.bbzf.StartPage
import com.torrerix.component.view.StepStyleView
import com.torrerix.page_step.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StepCountTest {

    @Test
    fun stepsCountedSinceTheDaysFirstReadingShowOnTheStepsTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the step permission's name is one of the hidden strings
        shadowOf(app).grantPermissions("")
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(sensor)
        // the page's WeChat icon slides and shakes in an endless loop: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)

        val activity = StartPage.openTab("Steps")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val stepCount = StartPage.find(activity, StepStyleView::class.java).requireViewById<TextView>(R.id.step_count)

        // the step record's MMKV key is hidden (""), and the start has stored the retention SDK's tag there:
        // the first reading is taken as a new day counted from zero, the second one becomes the day's baseline
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1000f)).build())
        assertEquals("1000", stepCount.text.toString())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1042f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1084f)).build())
        StartPage.idle()

        assertEquals("42", stepCount.text.toString())
    }
}
