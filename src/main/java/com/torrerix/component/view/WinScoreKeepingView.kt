/*
 * Keeps score for two named teams. The layout and clock depend on the keepingType parsed by
 * setDataJson, and setDataJson must run before initView, because initView reads it to set the
 * theme color, choose which point and foul images show, and attach the button handlers. A valid
 * start press locks the team inputs and starts either a count-up clock or a 24-minute countdown.
 * No counter changes until that press. onRelease cancels whichever timers exist, and after the
 * countdown ends the start button only opens the dialog that finishes the hosting activity.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.SnackbarUtils
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreKeepingViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingViewBinding
import com.torrerix.component.dialog.WinScoreKeepingExistDialog
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.StringDecoder

class WinScoreKeepingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    JsonBaseView(context, attrs) {
    private val binding = ComponentWinScoreKeepingViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: WinScoreKeepingViewData? = null
    /**
     * started turns true on the first valid start press and gates every counter handler. ended is
     * set only when the countdown finishes; after that the start button goes straight to the exit
     * dialog and the score and point handlers stop.
     */
    private var started = false
    private var ended = false
    /**
     * The two scores stay within 0..99 because the handlers cap them, and each is shown as
     * separate tens and ones digits.
     */
    private var homeCount = 0
    private var awayCount = 0
    private var awayPoints = 0
    private var homePoints = 0
    /**
     * Seconds counted by whichever timer runs. The count-up clock shows it directly, and the
     * countdown subtracts it from 1440.
     */
    private var elapsed = 0
    private var homeFouls = 0
    private var awayFouls = 0
    private var countUpTimer: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null

    private fun startCountUpTimer() {
        // With Long.MAX_VALUE as the duration, onFinish is in practice never reached, so this
        // clock only ticks once a second until onRelease cancels it.
        countUpTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                // elapsed is split into hours, minutes and seconds; for example, 3725 gives 1, 2
                // and 5.
                elapsed++
                binding.timerText.text =String.format(StringDecoder.decode(""),
                    elapsed / 3600, elapsed % 3600 / 60, elapsed % 60)
            }
        }.start()
    }

    // Counts down 24 * 60 seconds
    private fun startCountDownTimer() {
        countDownTimer = object : CountDownTimer(24 * 60 * 1000L, 1000) {
            // Marks the match as ended so later start presses open the exit dialog, then clears
            // elapsed, both scores and both point counters.
            override fun onFinish() {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                started = false
                ended = true

                binding.timerText.text = StringDecoder.decode("")
                elapsed = 0

                homeCount = 0
                awayCount = 0
                awayPoints = 0
                homePoints = 0
            }

            override fun onTick(millisUntilFinished: Long) {
                // Remaining seconds are 1440 minus elapsed; for example, elapsed 100 leaves 1340,
                // shown as 22 minutes and 20 seconds.
                elapsed++
                binding.timerText.text = String.format(StringDecoder.decode(""),
                    (24 * 60 - elapsed) / 60, (24 * 60 - elapsed) % 60)
            }
        }.start()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // applyTheme, updateKeepingTypeViews and onStartClick all read viewData, so this has to
        // run before initView for keepingType and themeColor to take effect.
        viewData = Gson().fromJson(dataJson, WinScoreKeepingViewData::class.java)
    }

    /*
        外部调用释放资源接口
     */
    override fun onRelease() {
        // Safe calls are needed because a timer exists only after the start button has launched
        // it, and only one of the two is ever started.
        countUpTimer?.cancel()
        countDownTimer?.cancel()
    }

    override fun initView() {
        // The binding was inflated without a parent, so this call is what puts the layout inside
        // this view.
        addView(binding.root)

        applyTheme()
        updateKeepingTypeViews()

        bindClickListeners()
    }

    private fun applyTheme() {
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.timerImage)
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.scoreImage)

        viewData?.let {
            BackgroundBinder.bindBackground(it, binding.root)
        }
        viewData?.let {
            // Color.parseColor throws IllegalArgumentException when themeColor is not a color
            // string it accepts.
            val color = Color.parseColor(it.themeColor)

            BackgroundBinder.bindBackground(viewData!!, binding.root)

            binding.group1Input.setBackgroundColor(color)
            binding.group2Input.setBackgroundColor(color)
            binding.group1Minus.setBackgroundColor(color)
            binding.group2Minus.setBackgroundColor(color)
            binding.group1Plus.setBackgroundColor(color)
            binding.group2Plus.setBackgroundColor(color)
            binding.startButton.setBackgroundColor(color)
            binding.vsText.setTextColor(color)
        }
    }

    private fun updateKeepingTypeViews() {
        // Type 1 hides both the Mistakes and FootballPoint images and their texts; type 2 shows
        // only the Mistakes ones; type 3 shows both. Any other value, or a null viewData, leaves
        // the layout as inflated.
        when (viewData?.keepingType) {
            1 -> {// 开启只计分，小足球，小篮球
                binding.titleText.text = StringDecoder.decode("")
                binding.timerText.text = StringDecoder.decode("")

                binding.group1FootballPoint.visibility = View.GONE
                binding.group2FootballPoint.visibility = View.GONE
                binding.group1Mistakes.visibility = View.GONE
                binding.group2Mistakes.visibility = View.GONE
                binding.group1FootballPointText.visibility = View.GONE
                binding.group2FootballPointText.visibility = View.GONE
                binding.group1MistakesText.visibility = View.GONE
                binding.group2MistakesText.visibility = View.GONE
            }
            2 -> {
                binding.titleText.text = StringDecoder.decode("")
                binding.timerText.text = StringDecoder.decode("")

                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.group1Mistakes)
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.group2Mistakes)

                binding.group1FootballPoint.visibility = View.GONE
                binding.group2FootballPoint.visibility = View.GONE
                binding.group1FootballPointText.visibility = View.GONE
                binding.group2FootballPointText.visibility = View.GONE
                binding.group1Mistakes.visibility = View.VISIBLE
                binding.group2Mistakes.visibility = View.VISIBLE
                binding.group1MistakesText.visibility = View.VISIBLE
                binding.group2MistakesText.visibility = View.VISIBLE
            }
            3 -> {
                binding.titleText.text = StringDecoder.decode("")
                binding.timerText.text = StringDecoder.decode("")

                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.group1Mistakes)
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.group2Mistakes)
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.group1FootballPoint)
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.group2FootballPoint)

                binding.group1FootballPoint.visibility = View.VISIBLE
                binding.group2FootballPoint.visibility = View.VISIBLE
                binding.group1Mistakes.visibility = View.VISIBLE
                binding.group2Mistakes.visibility = View.VISIBLE
                binding.group1MistakesText.visibility = View.VISIBLE
                binding.group2MistakesText.visibility = View.VISIBLE
                binding.group1FootballPointText.visibility = View.VISIBLE
                binding.group2FootballPointText.visibility = View.VISIBLE
            }
        }
    }

    private fun bindClickListeners() {
        // The start button both starts the match and, once the match is running or ended, opens
        // the exit dialog.
        binding.startButton.setOnClickListener { onStartClick(it) }

        binding.group1Plus.setOnClickListener { onHomeCountIncrement(it) }
        binding.group2Plus.setOnClickListener { onAwayCountIncrement(it) }

        binding.group1Minus.setOnClickListener { onHomeCountDecrement(it) }
        binding.group2Minus.setOnClickListener { onAwayCountDecrement(it) }

        // Tapping a team's Mistakes image adds to the opposing side's points counter, and the
        // result is shown under the tapped image.
        binding.group1Mistakes.setOnClickListener { onAwayPointsIncrement(it) }
        binding.group2Mistakes.setOnClickListener { onHomePointsIncrement(it) }

        // The FootballPoint images drive the foul counters, which are shown in the FootballPoint
        // texts.
        binding.group1FootballPoint.setOnClickListener { onHomeFoulIncrement(it) }
        binding.group2FootballPoint.setOnClickListener { onAwayFoulIncrement(it) }
    }

    private fun onStartClick(view: View) {
        // After the countdown has ended, the start button skips input checks and only offers to
        // finish the activity.
        if (ended) {
            WinScoreKeepingExistDialog(context) {// 执行结束比赛动作
                SnackbarUtils.dismiss()
                activity.finish()
            }.show()
            return
        }

        val input1 = binding.group1Input.text
        val input2 = binding.group2Input.text
        // Both team inputs must contain non-blank text; otherwise the toast on the else branch is
        // shown and nothing starts.
        if (input1?.isNotBlank()!! && input2?.isNotBlank()!!) {
            // A name longer than 5 characters, for example a six-letter one, rejects the start
            // press with a toast.
            if (input1.length > 5 || input2.length > 5) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                return
            }

            // A second valid press while the match runs opens the exit dialog instead of starting
            // another timer.
            if (!started) {
                started = true

                binding.startButton.text = StringDecoder.decode("")

                // Disabling, unfocusing and making the inputs unclickable freezes the team names
                // for the rest of the match.
                binding.group1Input.setEnabled(false)
                binding.group1Input.setFocusable(false)
                binding.group1Input.setClickable(false)
                binding.group2Input.setEnabled(false)
                binding.group2Input.setFocusable(false)
                binding.group2Input.setClickable(false)

                // 根据比赛计分器类型判断执行什么计时器
                when (viewData?.keepingType) {
                    // A null viewData also lands in the else branch and gets the count-up clock.
                    1, 3 -> startCountUpTimer()
                    2 -> startCountDownTimer()
                    else -> startCountUpTimer()
                }
            } else {
                WinScoreKeepingExistDialog(context) {// 执行结束比赛动作
                    SnackbarUtils.dismiss()
                    activity.finish()
                }.show()
            }

        } else {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
        }
    }

    private fun onHomeFoulIncrement(view: View) {
        if (!started) {
            return
        }
        // Only started is checked here, so this counter keeps counting after the countdown ends.
        homeFouls++
        binding.group1FootballPointText.text = StringDecoder.decode("") + homeFouls
    }

    private fun onAwayFoulIncrement(view: View) {
        if (!started) {
            return
        }
        awayFouls++
        binding.group2FootballPointText.text = StringDecoder.decode("") + awayFouls
    }

    private fun onHomePointsIncrement(view: View) {
        if (!started) {
            return
        }
        // Point taps are ignored before the start press and after the countdown ends.
        if (ended){
            return
        }
        homePoints++
        binding.group2MistakesText.text = StringDecoder.decode("") + homePoints
    }

    private fun onAwayPointsIncrement(view: View) {
        if (!started) {
            return
        }
        if (ended){
            return
        }
        awayPoints++
        binding.group1MistakesText.text = StringDecoder.decode("") + awayPoints
    }

    private fun onHomeCountIncrement(view: View) {
        if (!started) {
            return
        }
        if (ended){
            return
        }
        // The cap of 99 keeps the score to two digits; for example, 37 is shown as 3 in the tens
        // text and 7 in the ones text.
        if (homeCount < 99) {
            homeCount++
            val lastNumber = homeCount % 10
            val firstNumber = homeCount / 10
            binding.group1OneScoreText.text = lastNumber.toString()
            binding.group1TenScoreText.text = firstNumber.toString()
        }
    }

    private fun onAwayCountIncrement(view: View) {
        if (!started) {
            return
        }
        if (ended){
            return
        }
        // Away score uses the same 99 cap and the same digit split as the home score.
        if (awayCount < 99) {
            awayCount++
            val lastNumber = awayCount % 10
            val firstNumber = awayCount / 10
            binding.group2OneScoreText.text = lastNumber.toString()
            binding.group2TenScoreText.text = firstNumber.toString()
        }
    }

    private fun onHomeCountDecrement(view: View) {
        if (!started) {
            return
        }
        if (ended){
            return
        }
        // The floor of 0 keeps the score from going negative; a decrement at 0 leaves the digits
        // unchanged.
        if (homeCount > 0) {
            homeCount--
            val lastNumber = homeCount % 10
            val firstNumber = homeCount / 10
            binding.group1OneScoreText.text = lastNumber.toString()
            binding.group1TenScoreText.text = firstNumber.toString()
        }
    }

    private fun onAwayCountDecrement(view: View) {
        if (!started) {
            return
        }
        if (ended){
            return
        }
        if (awayCount > 0) {
            awayCount--
            if (awayCount > 0) {
                val lastNumber = awayCount % 10
                val firstNumber = awayCount / 10
                binding.group2OneScoreText.text = lastNumber.toString()
                binding.group2TenScoreText.text = firstNumber.toString()
            } else {
                binding.group2OneScoreText.text = "0"
                binding.group2TenScoreText.text = "0"
            }
        }
    }

}
