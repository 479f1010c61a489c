/*
 * Shows a red-packet dialog that fills the screen width, sits centered on a transparent background
 * and loads four images from the URLs passed in. Views are found by fixed ids in the supplied
 * layout, and any id the layout lacks is skipped. Tapping the open image calls onReward and
 * tapping the close image calls onClose, each followed by dismiss. The finger image is set shaking
 * once the dialog is created.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.torrerix.page_step.R
import unnamed.ShakeAnimator
import unnamed.ImageLoader2

class BaseRedPacketDialog(
    context: Context,
    private val layoutResId: Int,
    private val redPacketUrl: String,
    private val openUrl: String,
    private val closeUrl: String,
    private val fingerUrl: String,
    private val onReward: () -> Unit,
    private val onClose: () -> Unit
) : AppCompatDialog(context) {

    /**
     * The transparent background lets the layout's own shapes show, and the dialog spans the full
     * width with height fitted to content.
     */
    private fun applyWindowParams() {
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = getMatchParentWidth()
                height = getWrapContentHeight()
                gravity = getCenterGravity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        applyWindowParams()
        // findViewById returns null when the layout lacks that id, so every later step is guarded
        // and skips absent images.
        val redPacketImage = findViewById<ImageView>(R.id.redPacketUrl)
        val openImage = findViewById<ImageView>(R.id.openUrl)
        val closeImage = findViewById<ImageView>(R.id.closeUrl)
        val fingerImage = findViewById<ImageView>(R.id.fingerUrl)
        redPacketImage?.let {
            ImageLoader2.with(context).load(redPacketUrl).into(it)
        }
        openImage?.let {
            ImageLoader2.with(context).load(openUrl).into(it)
        }
        closeImage?.let {
            ImageLoader2.with(context).load(closeUrl).into(it)
        }
        fingerImage?.let {
            ImageLoader2.with(context).load(fingerUrl).into(it)
        }
        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        openImage?.setOnClickListener {
            onReward()
            dismiss()
        }
        closeImage?.setOnClickListener {
            onClose()
            dismiss()
        }
        // The shake starts right after the load request, without waiting for the image to arrive.
        fingerImage?.let {
            ShakeAnimator.shake(it, context)
        }
    }

    private fun getCenterGravity() = Gravity.CENTER

    private fun getMatchParentWidth() = WindowManager.LayoutParams.MATCH_PARENT

    private fun getWrapContentHeight() = WindowManager.LayoutParams.WRAP_CONTENT
}
