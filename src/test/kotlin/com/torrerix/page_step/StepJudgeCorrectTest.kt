/*
 * Checks that taking the banner out of its parent does not drop delayed work posted by a sibling.
 * It uses a FrameLayout holding the banner next to a plain View and advances the main looper by
 * fixed amounts.
 */
package com.torrerix.page_step

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.torrerix.page_step.view.JudgeCorrectView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The verdict banner of the idiom guess and spot-the-difference games, started directly in a window. */
@RunWith(RobolectricTestRunner::class)
class StepJudgeCorrectTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity and
     * views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val judge = JudgeCorrectView(activity)
    private val other = View(activity)
    private val root = FrameLayout(activity).apply { addView(judge); addView(other) }

    /**
     * Advances the paused main looper's clock by the given milliseconds, running everything due by
     * then.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun removingTheBannerLeavesOtherViewsPostedWork() {
        activity.setContentView(root)
        // A short idle lets both views finish attaching before the sibling posts.
        idleFor(10)
        var ran = false
        // The sibling's runnable is due at 100 ms, and the banner is removed before it runs.
        // Idling 200 ms passes the due time, so ran stays false only if the removal dropped the
        // sibling's callback.
        other.postDelayed({ ran = true }, 100)
        root.removeView(judge)
        idleFor(200)
        assertTrue(ran)
    }
}
