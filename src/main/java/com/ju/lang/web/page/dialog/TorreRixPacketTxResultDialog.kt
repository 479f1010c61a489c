/*
 * Shows a full-screen result dialog that runs a three-second progress animation in the loading
 * view, then switches to the reward view and notification, and closes itself three seconds later.
 * onCreate sets the layout, sizes the window and calls initViews, which fills the texts from
 * rewardPoint and adTimes and starts the animation. Starting the animation also posts the cash-out
 * request when cashOutId is set. The animator's end callback leads to showRewardView and
 * showNotification, whose coroutine job calls dismiss. dismiss stops the animator and that job,
 * and window focus pauses or resumes the animator.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.view.TorreRixPacketTxProgressView
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AnalyticsReporter2
import unnamed.JsonCallback2
import unnamed.StringDecoder

/**
 * rewardPoint feeds every money text, adTimes above zero selects the remaining-count message, and
 * a null cashOutId skips the network request.
 */
class TorreRixPacketTxResultDialog(
    private val activity: Activity,
    private val rewardPoint: Int,
    private val adTimes: Int,
    private val cashOutId: Long? = null
) : AppCompatDialog(activity) {

    /**
     * Assigned by startProgressAnimation; it stays null until initViews runs, so the safe calls in
     * dismiss and onWindowFocusChanged do nothing before then.
     */
    private var animator: ValueAnimator? = null
    private lateinit var loadingView: View
    private lateinit var rewardView: View
    private lateinit var notificationView: View
    private lateinit var loadingProgress: TorreRixPacketTxProgressView

    /**
     * The scope uses the main dispatcher, so the delayed job can change views directly; dismiss
     * cancels coroutineJob, not the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var coroutineJob: Job? = null

    /**
     * Puts the cash-out id inside a nested JSON object and posts the body; nothing is sent when
     * cashOutId is null.
     */
    private fun requestCashOutInfo() {
        cashOutId?.let {
            val content = JSONObject().apply {
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), JSONObject().apply {
                    put(StringDecoder.decode(""), it)
                })
            }
            RequestNetData.postRequest(content, object : JsonCallback2 {

                override fun callback(jsonObject: JSONObject) {
                }
            })
        }
    }

    private fun initViews() {
        // These four views are non-null asserted because later callbacks use them without checks;
        // a layout missing any of them throws here.
        loadingView = findViewById(R.id.loading_view)!!
        rewardView = findViewById(R.id.reward_view)!!
        notificationView = findViewById(R.id.notification_view)!!
        loadingProgress = findViewById<TorreRixPacketTxProgressView>(R.id.loading_progress)!!

        val title = findViewById<TextView>(R.id.notify_title)
        title?.text = StringDecoder.decode("")
        val loadingTitle = findViewById<TextView>(R.id.tv_loading_title)
        loadingTitle?.text = StringDecoder.decode("")
        val loadingTips = findViewById<TextView>(R.id.tv_tips)
        loadingTips?.text = StringDecoder.decode("")
        val loadingSubTitle = findViewById<TextView>(R.id.tv_loading_title)
        loadingSubTitle?.text = StringDecoder.decode("")

        val closeBtn = findViewById<View>(R.id.btn_close)
        val continueBtn = findViewById<View>(R.id.btn_continue)

        closeBtn?.setOnClickListener {
            dismiss()
        }

        continueBtn?.setOnClickListener {
            dismiss()
        }
        val remainTextView = findViewById<TextView>(R.id.tv_ad_remain)
        // For example, adTimes = 2 gives decoded prefix + "2" + decoded suffix, which is parsed as
        // legacy HTML so markup in the decoded parts is rendered; zero or a negative count shows a
        // fixed decoded text instead.
        if (adTimes > 0) {
            val text = StringDecoder.decode("") + adTimes + StringDecoder.decode("")
            val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            remainTextView?.text = spanned
        } else {
            remainTextView?.text = StringDecoder.decode("")
        }
        val moneyText = findViewById<TextView>(R.id.tv_loading_money)
        val formattedPoint = TorreRixPacketDataManager.instance.pointFormatMoney(rewardPoint)
        moneyText?.text = "+" + formattedPoint + ""

        val moneyResultText = findViewById<TextView>(R.id.tv_money)
        // The span shrinks only the final character of the built text to a fraction of normal
        // size; the text must not be empty, because an empty one gives a start index of -1.
        val spannable = SpannableString("$formattedPoint" + "")
        spannable.setSpan(
            RelativeSizeSpan(0.42105263f), spannable.length - 1, spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        moneyResultText?.text = spannable

        val notifyContent = findViewById<TextView>(R.id.notify_content)
        notifyContent?.text =
            StringDecoder.decode("") + formattedPoint + StringDecoder.decode("")

        // Called last so every text is already set before the loading phase begins.
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // Animates from 0 to 1 linearly over 3000 ms, so at 1500 ms the progress view receives
        // 0.5.
        animator = (ValueAnimator.ofFloat(0f, 1f)).apply {
            duration = 3000L // 3秒动画
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                loadingProgress.setProgress(progress)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // This also runs when dismiss cancels a running animator, because
                // ValueAnimator.cancel reports the end to listeners.
                override fun onAnimationEnd(animation: Animator) {
                    showRewardView()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator?.start()
        // The request runs alongside the animation, and the switch to the reward view does not
        // wait for its response.
        requestCashOutInfo()
    }

    private fun setupWindow() {
        // A transparent background and match-parent size let the layout fill the whole screen
        // without the default dialog background.
        window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = android.view.Gravity.CENTER
        }
    }

    private fun showNotification() {
        notificationView.visibility = View.VISIBLE
        // The job runs on the main thread, hides the notification after 3000 ms and then closes
        // the dialog through dismiss.
        coroutineJob = scope.launch {
            delay(3000)
            notificationView.visibility = View.GONE
            dismiss()
        }
    }

    private fun showRewardView() {
        loadingView.visibility = ViewGroup.GONE
        rewardView.visibility = ViewGroup.VISIBLE
        showNotification()
    }

    override fun dismiss() {
        // Order matters: cancelling the animator can fire onAnimationEnd and launch a new
        // notification job, which the coroutineJob cancel below then stops; removing the listeners
        // keeps later animator events from reaching this dialog.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        coroutineJob?.cancel()
        // When the activity is finishing or destroyed, the window dismissal is skipped, but the
        // animator and job have already been stopped.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_result)
        setupWindow()
        initViews()
        AnalyticsReporter2.reportEvent(StringDecoder.decode(""))
    }

    /**
     * Pausing holds the progress, and so the switch to the reward view, while the dialog lacks
     * focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            animator?.resume()
        } else {
            animator?.pause()
        }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
