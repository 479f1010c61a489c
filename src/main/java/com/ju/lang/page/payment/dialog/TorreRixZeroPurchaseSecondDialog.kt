/*
 * Shows a product card with a countdown on its button, and calls the dismiss callback when the
 * countdown ends or the button is tapped. initView first starts the countdown, then fills the
 * views from productData. The state and count constructor arguments choose the top image and
 * whether the extra layout and three random avatars appear. A main-looper handler drives the
 * countdown, and onDestroy removes its pending tick.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseSecondDialogBinding
import com.torrerix.component.fragment.BaseFragment
import kotlin.random.Random
import unnamed.ClickOnceTracker
import unnamed.ImageLoader2
import unnamed.SpanFormatter
import unnamed.StringDecoder

class TorreRixZeroPurchaseSecondDialog(
    private val productData: TorreRixZeroPurchaseProductData,
    private val state: Int,
    private val count: Int,
    private val dismiss: () -> Unit
) : BaseFragment<JlZeroPurchaseSecondDialogBinding>() {

    private val buttonText: String = StringDecoder.decode(if (state == 0) "" else "")
    /**
     * Seconds left on the button label; countdownTask decrements it before each redraw.
     */
    private var remainingSeconds: Int = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    /**
     * Bound to the main looper, so countdownTask runs on the UI thread and can touch binding
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Ticks once per second until the countdown runs out, then dismisses
    private val countdownTask = object : Runnable {
        override fun run() {
            remainingSeconds--
            binding.accelerateSpellOut.text =
                "$buttonText(${this@TorreRixZeroPurchaseSecondDialog.remainingSeconds}" + StringDecoder.decode("")
            // Example starting at 3: the label reads 3, then 2 after 2 s, 1 after 3 s, and 0 after
            // 4 s, when dismiss runs instead of a repost.
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000)
            } else {
                dismiss()
            }
        }
    }

    /**
     * The first tick waits 2000 ms, so the starting value stays on screen longer than later ones.
     */
    private fun startCountdown() {
        binding.accelerateSpellOut.text =
            "$buttonText(${this@TorreRixZeroPurchaseSecondDialog.remainingSeconds}" + StringDecoder.decode("")
        handler.postDelayed(countdownTask, 2000)
    }

    private fun initData() {
        val applicationContext = requireContext().applicationContext
        ImageLoader2.with(applicationContext)
            .load(productData.bigIcon)
            .into(binding.productIv)
        binding.price.text = productData.price.toString()
        // Registered before the description text is set on the view, so it runs after that text is
        // laid out; it removes itself so it acts only once.
        binding.brandStatement.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.brandStatement.viewTreeObserver.removeOnGlobalLayoutListener(this)
                with(binding.brandStatement) {
                    if (lineCount > 1) {
                        val layout = layout
                        if (layout != null && layout.lineCount > 1) {
                            val firstLineStart = layout.getLineStart(0)
                            // 获取第一行结束的索引
                            val firstLineEnd = layout.getLineEnd(0)
                            // These indices come from the view's layout, but they are applied to
                            // productData.desc; this holds because that same string is assigned to
                            // the view below.
                            val firstLine = productData.desc.substring(firstLineStart, firstLineEnd)
                            maxLines = 1
                            text = firstLine
                            val secondLineEnd = layout.getLineEnd(1)
                            val secondLine = productData.desc.substring(firstLineEnd, secondLineEnd)
                            // Only the second wrapped line, cut to 12 characters, moves to
                            // brandStatement2; any further lines are not shown.
                            binding.brandStatement2.text = secondLine.take(12) + StringDecoder.decode("")
                        }
                    }
                }
            }
        })

        binding.brandStatement.text = productData.desc
        // A blank number gets a random value such as 42.7 (whole part 30–59, decimal 1–9), written
        // back into productData so later uses show the same value.
        if (productData.number.isBlank()) {
            val int = Random.nextInt(30, 60)
            val int1 = Random.nextInt(1, 10)
            productData.number = "$int.$int1"
            binding.numberTv.text = StringDecoder.decode("") + productData.number + StringDecoder.decode("")
        }else{
            binding.numberTv.text = StringDecoder.decode("") + productData.number + StringDecoder.decode("")
        }

        // State 1 shows the extra layout, the take-home image and avatars; other states with count
        // above 1 show the "more" image; all remaining cases keep the layout's default image.
        if (state == 1){
            binding.spellOutLayout.visibility = View.VISIBLE
            binding.topIv.setImageResource(R.mipmap.jl_zero_purchase_take_home)
            loadHotIcons()
        }
        if (count > 1 && state != 1){
            binding.topIv.setImageResource(R.mipmap.jl_zero_purchase_product_more)
        }
    }

    private fun initViews() {
        startCountdown()
        binding.accelerateSpellOut.setOnClickListener {
            ClickOnceTracker.runOnce(binding.accelerateSpellOut.id, {
                // Removes the pending tick, so the countdown cannot call dismiss a second time
                // after the tap.
                handler.removeCallbacks(countdownTask)
                dismiss()
            }, { })
        }

        binding.title.text = SpanFormatter.highlightWithSize(StringDecoder.decode(""), StringDecoder.decode(""),26)
    }

    private fun loadHotIcons() {
        // Indexes 0 to 2 are read below, so headHotIconList needs at least three entries.
        val result = TorreRixZeroPurchaseData.headHotIconList.shuffled().take(3)
        val applicationContext = requireContext().applicationContext
        ImageLoader2.with(applicationContext)
            .load(result[0])
            .into(binding.headHot1)
        ImageLoader2.with(applicationContext)
            .load(result[1])
            .into(binding.headHot2)
        ImageLoader2.with(applicationContext)
            .load(result[2])
            .into(binding.headHot3)
    }

    override fun inflateBinding() =
        JlZeroPurchaseSecondDialogBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onDestroy() {
        super.onDestroy()
        // Prevents a queued tick from updating views or calling dismiss after the fragment is
        // destroyed.
        handler.removeCallbacks(countdownTask)
    }

    override fun initView() {
        initViews()
        initData()
    }
}
