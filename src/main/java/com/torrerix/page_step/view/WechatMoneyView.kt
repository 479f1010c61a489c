package com.torrerix.page_step.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.page_step.databinding.CommonSdkViewWechatMoneyBinding

class WechatMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CommonSdkViewWechatMoneyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivNotification.visibility = View.INVISIBLE
    }

    // Drops the payment notice in from the top, holds it, then slides it back out
    fun playAnimation() {
        val notice = binding.ivNotification
        notice.animate().cancel()
        notice.visibility = View.VISIBLE
        notice.translationY = -notice.height.toFloat() - notice.top
        notice.animate().translationY(0f).setStartDelay(0).setDuration(500).withEndAction {
            notice.animate().translationY(-notice.height.toFloat() - notice.top).setStartDelay(2000).setDuration(500)
                .withEndAction { notice.visibility = View.INVISIBLE }.start()
        }.start()
    }
}
