/*
 * The module is reached only through Android entry points the host would use. These are the
 * scheduled alarm's PendingIntent, the notification's content intent, AppWidgetManager's shadow
 * and the wallpaper service. fireDailyAlarm checks that the next alarm repeats daily and delivers
 * its broadcast by hand, and the notification tests build on it. The widget and wallpaper tests
 * render into real views and bitmaps under native graphics.
 */
package com.valmefen.dong

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solrinex.bbzf.StartPage
import com.valmefen.dong.start.activity.LingDongTempActivity
import com.valmefen.dong.wallpaper.service.LingDongWallpaperService
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The retention module as the host starts it: alarm broadcast, notification tap, widgets, wallpaper. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RetentionHostTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The application's NotificationManager; its shadow records every notification posted.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun fireDailyAlarm() {
        // peekNextScheduledAlarm does not remove the alarm, so every call finds the same daily
        // alarm. The !! fails the test when none is scheduled.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm!!.interval)
        // an explicit broadcast: Android instantiates the named receiver and hands it the intent
        val intent = shadowOf(alarm.operation).savedIntent
        (Class.forName(intent.component!!.className).newInstance() as BroadcastReceiver).onReceive(app, intent)
        // Lets work the receiver posted to the main thread run before the caller looks at
        // notifications.
        StartPage.idle()
    }

    @Test
    fun dailyAlarmNotifiesOnceADay() {
        fireDailyAlarm()
        val shown = shadowOf(notifications).allNotifications
        // Exactly one notification after the first firing.
        assertEquals(1, shown.size)
        notifications.cancelAll()
        // After cancelAll, a second firing on the same day must post nothing at all.
        fireDailyAlarm()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun notificationTapGoesThroughTheTrampolineToTheStart() {
        fireDailyAlarm()
        // The content intent's shadow gives the intent saved in the PendingIntent.
        val tap = shadowOf(shadowOf(notifications).allNotifications[0].contentIntent).savedIntent
        assertEquals(LingDongTempActivity::class.java.name, tap.component!!.className)
        // Only create() is run, because the trampoline is expected to forward and finish within
        // onCreate.
        val trampoline = Robolectric.buildActivity(LingDongTempActivity::class.java, tap.putExtra("from", "daily")).create().get()
        val started = shadowOf(app).nextStartedActivity
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        // The forwarded intent must target the package's launcher activity and keep the from extra
        // it was given.
        assertEquals(launcher, started.component)
        assertEquals("daily", started.getStringExtra("from"))
        // isFinishing is true once finish() has been called.
        assertTrue(trampoline.isFinishing)
    }

    @Test
    fun widgetsUpdateWithImageAndOpenTheApp() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget instantiates the provider and runs its update for the new id. getViewFor
        // then inflates the RemoteViews that update applied.
        val id = widgets.createWidget(CommonWidgetProviderThree::class.java, R.layout.layout_custom_img_widget)
        val image = widgets.getViewFor(id).findViewById<ImageView>(R.id.iv_img)!!
        // A non-null drawable means the update set an image.
        assertNotNull(image.drawable)
        image.performClick()
        // The image click opens LingDongTempActivity, the same trampoline the notification uses.
        assertEquals(LingDongTempActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The mini widget is checked only for its image and name views, not for a click target.
        val mini = shadowOf(AppWidgetManager.getInstance(app))
            .createWidget(CommonWidgetProviderSeven::class.java, R.layout.layout_custom_img_widget_mini)
        assertNotNull(widgets.getViewFor(mini).findViewById<ImageView>(R.id.iv_img)!!.drawable)
        assertNotNull(widgets.getViewFor(mini).findViewById<TextView>(R.id.tv_name))
    }

    @Test
    fun wallpaperEngineDrawsAndRedrawsOnScroll() {
        val service = Robolectric.setupService(LingDongWallpaperService::class.java)
        // The cast fails if the service returns any other engine type.
        val engine = service.onCreateEngine() as LingDongWallpaperService.WallpaperEngine
        val bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)
        // draw must report that it drew, and native graphics gives the bitmap real pixels.
        assertTrue(engine.draw(Canvas(bitmap)))
        // Pixel (20, 1) is in the top row of the 40 × 80 bitmap, and it must not be transparent.
        val top = bitmap.getPixel(20, 1)
        assertNotEquals(0, top)
        // The arguments are xOffset 0, yOffset 1, xOffsetStep 0, yOffsetStep 0.5 and zero pixel
        // offsets. This is a vertical scroll to the last step.
        engine.onOffsetsChanged(0f, 1f, 0f, 0.5f, 0, 0)
        engine.draw(Canvas(bitmap))
        // The same top pixel must change colour after the scroll, so the drawing depends on the
        // offset.
        assertNotEquals(top, bitmap.getPixel(20, 1))
    }
}
