/*
 * Shows a full-width dialog that cannot be cancelled. Its progress bar and percentage text count
 * from 0 to 100 over ten seconds, driven by a ValueAnimator started in onCreate. The close icon,
 * or any caller, ends it through dismiss, which cancels the animator first. Reaching 100 does not
 * close the dialog.
 */
package com.ju.lang.web.page.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.view.TorreRixPacketLuckDrawProgress
import unnamed.StringDecoder

class TorreRixPacketLoadingDialog(private val activity: Activity) : AppCompatDialog(activity) {

    /**
     * Stays null until onCreate starts it. dismiss cancels it so that update callbacks stop
     * writing to the views.
     */
    private var animator: ValueAnimator? = null

    private lateinit var progressBar: TorreRixPacketLuckDrawProgress
    private lateinit var progressText: AppCompatTextView
    private fun bindViews() {
        findViewById<AppCompatTextView?>(R.id.tv_desc)?.text = StringDecoder.decode("")
        findViewById<AppCompatImageView?>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        // Both views must exist in the layout; a missing id throws here rather than on the first
        // animation frame.
        progressBar = findViewById<TorreRixPacketLuckDrawProgress>(R.id.pb_progress)!!
        progressText = findViewById<AppCompatTextView>(R.id.tv_progress)!!
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }

        }
    }

    private fun initDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    override fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        super.show()
    }

    /**
     * Each frame writes the current Int to both views; for example, a value of 37 sets progress 37
     * of 100 and the text "37%". The default interpolator makes progress non-linear in time.
     */
    private fun startAnimation() {
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10000
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                progressBar.setProgress(value, 100)
                progressText.text = "$value%"
            }
            start()
        }
    }

    /**
     * Cancels the animator before the destroyed check, so it stops even when the window is left
     * alone. Unlike the bind dialog, this does not check isShowing.
     */
    override fun dismiss() {
        animator?.cancel()
        if (activity.isDestroyed) return
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_loading)
        initDialog()
        bindViews()
        // Must come after bindViews, because the update listener reads the lateinit views.
        startAnimation()
    }
}
