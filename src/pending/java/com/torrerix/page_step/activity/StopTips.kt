package com.torrerix.page_step.activity

import android.widget.ImageView
import com.torrerix.component.util.GlideUtils

internal suspend fun AudioActivity.stopTipsUpdate() {
    optionPairs.forEach {
        if (it.first.text == audioList[currentIndex].resName) {
            val iconIv: ImageView = when (it.first) {
                bbinding.item1 -> bbinding.itemBg1
                bbinding.item2 -> bbinding.itemBg2
                bbinding.item3 -> bbinding.itemBg3
                else -> bbinding.itemBg4
            }
            GlideUtils.loadInto(tipsIconUrl, iconIv)
            GlideUtils.loadInto(labelUrl, it.second)
        }
    }
}
