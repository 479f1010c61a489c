package com.torrerix.page_step

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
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
import org.robolectric.shadows.ShadowSensor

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

        val activity = StartPage.openTab("Steps")
        val stepCount = StartPage.find(activity, StepStyleView::class.java).findViewById<TextView>(R.id.step_count)

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1000f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1042f)).build())
        StartPage.idle()

        assertEquals("42", stepCount.text.toString())
    }
}
