/*
 * Restores the tips icon and label on the option whose text matches the current audio's resName,
 * using that option's background view.
 */
package com.torrerix.page_step.activity

import android.widget.ImageView
import com.torrerix.component.util.GlideUtils

internal suspend fun AudioActivity.stopTipsUpdate() {
    optionPairs.forEach {
        if (it.first.text == audioList[currentIndex].resName) {
            val iconIv: ImageView = when (it.first) {
                binding.item1 -> binding.itemBg1
                binding.item2 -> binding.itemBg2
                binding.item3 -> binding.itemBg3
                else -> binding.itemBg4
            }
            GlideUtils.loadImage(tipsIconUrl, iconIv)
            GlideUtils.loadImage(labelUrl, it.second)
        }
    }
}
