/*
 * Robolectric tests of the step count on the Steps tab. The helper grants the step permission,
 * registers a shadow step-counter sensor and opens the tab. It can seed a stored day record, then
 * sends readings through the sensor manager's shadow and returns the count text. In every case the
 * expected count is a later reading minus a baseline. The cases are the day's first reading,
 * yesterday's last reading, a permission granted only later, and no sensor at all.
 */
package com.torrerix.page_step

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.solrinex.bbzf.StartPage
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.StepStyleView
import com.torrerix.page_step.R
import com.torrerix.page_step.data.StepCountData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvManager
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class StepCountTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A shadow TYPE_STEP_COUNTER sensor that only the helper adds, so the no-sensor test never
     * sees it.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    /**
     * The shadow of the application's SensorManager, used both to register the sensor and to send
     * it events.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    /**
     * Opens the Steps tab with a step sensor, puts the stored step record in place (the page's start writes
     * other values under the same hidden key), feeds the sensor these readings and returns the count shown.
     */
    private fun shownAfter(vararg readings: Float, stored: StepCountData? = null, granted: Boolean = true): String {
        // the step permission's name is one of the hidden strings
        if (granted) shadowOf(app).grantPermissions("")
        // The sensor is added before the tab opens, because the page checks for it while starting.
        sensors.addSensor(sensor)
        val activity = StartPage.openTab("Steps")
        val widget = StartPage.find(activity, StepStyleView::class.java)
        val stepCount = widget.findViewById<TextView>(R.id.step_count)
        // Without the permission, a 5000 reading must leave the count unchanged. Then the
        // permission is granted and the permission button tapped, and only after that are readings
        // counted.
        if (!granted) {
            val before = stepCount.text.toString()
            feed(5000f)
            assertEquals(before, stepCount.text.toString())
            shadowOf(app).grantPermissions("")
            widget.findViewById<android.view.View>(R.id.step_permission).performClick()
        }
        // Written after openTab and before feed, so the readings are measured against this record
        // rather than the one written at start.
        stored?.let { MmkvManager.getMmkv(app).putString(StringDecoder.decode(""), Gson().toJson(it)) }
        feed(*readings)
        return stepCount.text.toString()
    }

    private fun feed(vararg readings: Float) {
        // Each reading is one event whose first value is the cumulative step total, as for a step
        // counter. idle() then lets the page handle the events.
        readings.forEach { sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(it)).build()) }
        StartPage.idle()
    }

    @Test
    fun stepsCountedSinceTheDaysFirstReadingShowOnTheStepsTab() {
        // 1000 is the day's first reading and 1042 the next, so 1042 − 1000 = 42.
        assertEquals("42", shownAfter(1000f, 1042f))
    }

    @Test
    fun onANewDayTheCountStartsFromYesterdaysLastReading() {
        // Today's day start minus 1 ms falls in yesterday, and taking its day start gives
        // yesterday's midnight.
        val yesterday = CalendarUtil.getDayStart(CalendarUtil.getDayStart(System.currentTimeMillis()) - 1)
        // The expected 100 is 1000 − 900, so the stored 900 stands as yesterday's last reading and
        // becomes today's baseline.
        assertEquals("100", shownAfter(1000f, stored = StepCountData(yesterday, 500, 900)))
    }

    @Test
    fun withoutThePermissionNothingIsCountedUntilTheButtonFindsItGranted() {
        // The 5000 sent while permission was missing must be ignored entirely. Otherwise the count
        // would not be 1042 − 1000.
        assertEquals("42", shownAfter(1000f, 1042f, granted = false))
    }

    @Test
    fun withoutAStepSensorTheTabSaysSoAndCountsNothing() {
        // No sensor is added here. Opening the tab must show exactly one toast and leave the count
        // empty.
        shadowOf(app).grantPermissions("")
        val activity = StartPage.openTab("Steps")
        val stepCount = StartPage.find(activity, StepStyleView::class.java).findViewById<TextView>(R.id.step_count)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("", stepCount.text.toString())
    }
}
