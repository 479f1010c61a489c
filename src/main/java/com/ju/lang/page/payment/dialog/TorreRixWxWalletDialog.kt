/*
 * A fragment that fills a layout with the given money string and decoded labels, then slides a
 * notification panel into place. After two seconds it hides that panel and hands a bitmap of the
 * whole view to the callback. onViewCreated runs bindViews and then startCountDown. The delayed
 * step runs as a GlobalScope coroutine on the main dispatcher and is kept in countdownJob, so
 * onDestroyView and onDestroy can cancel it. The callback receives null when the view is gone or
 * has zero size.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringDecoder

/**
 * money appears both inside the message text and as the value label.
 */
class TorreRixWxWalletDialog(
    private val money: String,
    private val callback: (Bitmap?) -> Unit
) : Fragment() {

    /**
     * Null until startCountDown launches the delayed hide-and-capture step.
     */
    private var countdownJob: Job? = null

    // Renders the current view into a bitmap, or null if it has no size yet
    private fun captureBitmap(): Bitmap? {
        // The view property is null after onDestroyView, so a late capture yields null instead of
        // throwing.
        val view = view ?: return null

        if (view.width > 0 && view.height > 0) {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        } else {
            return null
        }
    }

    private fun startCountDown() {
        // Runs from onViewCreated, so the view exists; the !! throws only if the layout lacks
        // cl_notified.
        val clNotified = view?.findViewById<ConstraintLayout>(R.id.cl_notified)!!

        // 11 dp in pixels, for example 33 px at density 3.0.
        val offset = SizeUtils.dp2px(11.0f).toFloat()

        // The start value is minus the panel height plus offset, so a height of 200 px with 33 px
        // offset gives -233. Before the first layout the height may be 0, leaving just -offset.
        val animator =
            ObjectAnimator.ofFloat(
                clNotified,
                StringDecoder.decode(""),
                -(clNotified.height + offset),
                0.0f
            )

        // The 1000 ms slide and the 2000 ms delay below begin together, so the panel rests about
        // one second before hiding.
        animator.duration = 1000

        animator.start()

        // The main dispatcher is needed because the block touches views; GlobalScope is not tied
        // to the fragment, so only countdownJob stops it.
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            delay(2000)

            clNotified.visibility = View.GONE

            // Posting defers the capture to a later main-thread message after the panel is hidden.
            clNotified.post {
                callback(captureBitmap())
            }
        }
    }

    private fun bindViews(view: View) {
        // The message is a decoded prefix, then money, then a decoded suffix.
        view.findViewById<AppCompatTextView>(R.id.tv_msg)!!.text =
            StringDecoder.decode("") + money + StringDecoder.decode("")

        view.findViewById<AppCompatTextView>(R.id.tv_money)!!.text = StringDecoder.decode("")
        view.findViewById<AppCompatTextView>(R.id.tv_money_value)!!.text = money

        view.findViewById<AppCompatTextView>(R.id.tv_charge)!!.text = StringDecoder.decode("")
        view.findViewById<AppCompatTextView>(R.id.tv_tx)!!.text = StringDecoder.decode("")
        view.findViewById<AppCompatTextView>(R.id.tv_service)!!.text = StringDecoder.decode("")
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.jl_wx_wallet_dialog,
            null,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A second cancel on an already cancelled job has no effect, so cancelling in both
        // callbacks is harmless.
        countdownJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the delay before the view is detached; a post already queued still runs, but
        // captureBitmap then returns null.
        countdownJob?.cancel()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)

        startCountDown()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
