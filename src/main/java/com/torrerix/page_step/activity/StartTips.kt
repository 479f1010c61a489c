/*
 * Blinks an option's icon and label by swapping Glide loads between the tips and fly image URLs,
 * checking the activity's tipsPlaying flag and whether the scope is still active between steps.
 */
package com.torrerix.page_step.activity

import android.widget.ImageView
import android.widget.TextView
import com.torrerix.component.util.GlideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Flashes between the two image sets three times, then pauses, while tips are playing.
internal suspend fun AudioActivity.startTipsLoop(scope: CoroutineScope, iconIv: ImageView, itemIv: TextView) {
    while (tipsPlaying && scope.isActive) {
        for (i in 0..2) {
            // Once playback stops or the scope is cancelled, the remaining passes reload the tips
            // images instead of flashing, so the views end on the tips state.
            if (!tipsPlaying || !scope.isActive) {
                GlideUtils.loadImage(tipsIconUrl, iconIv)
                GlideUtils.loadImage(labelUrl, itemIv)
            } else {
                withContext(Dispatchers.Main) {
                    GlideUtils.loadImage(tipsIconUrl, iconIv)
                    GlideUtils.loadImage(labelUrl, itemIv)
                }
                // Each image set is held for 100 ms, so the three flashes take about 600 ms before
                // the 800 ms pause, roughly 1.4 s per cycle.
                delay(100)
                if (tipsPlaying && scope.isActive) {
                    withContext(Dispatchers.Main) {
                        GlideUtils.loadImage(flyIconUrl, iconIv)
                        GlideUtils.loadImage(flyTextUrl, itemIv)
                    }
                    delay(100)
                } else {
                    GlideUtils.loadImage(tipsIconUrl, iconIv)
                    GlideUtils.loadImage(labelUrl, itemIv)
                }

            }
        }
        // The pause is skipped when tips have stopped, so the outer loop exits without waiting.
        if (tipsPlaying) {
            delay(800)
        }
    }
}
