/*
 * Shows the result screen after a finished round, reading its settings and results from the
 * launching Intent and keeping progress across visits in key-value storage through MmkvManager.
 * initView runs setupView before initData, because both read viewData, which only setupView fills.
 * setupView branches on viewData.exeType. Types 1 and 2 show a ReactionTrainScoreData, update a
 * stored best value and a daily attempt count. Type 4 shows raw Intent values and wires a button
 * that relaunches SayingTestActivity. showCountdown draws the daily count against a limit of four,
 * and back navigation for type 4 unwinds to SayingTestActivity.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ReactionTrainScoreData
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.data.SayingData
import com.torrerix.education.databinding.EducationReactionTrainEndViewBinding
import com.torrerix.education.viewmodel.SayingTestViewmodel
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class ReactionTrainEndActivity : BaseActivity<EducationReactionTrainEndViewBinding>() {

    companion object {
        /**
         * Packs the round results into Intent extras and launches this screen. The primitive and
         * JSON extras it puts have the same types, in number and kind, as those the exeType 4
         * branch of setupView reads back.
         */
        fun start(
            context: Context, reactTime: Double,
            handSpeed: Double,
            wrongTimes: Int,
            score: Double,
            position: Int,
            list: List<SayingData>,
            data: ReactionTrainViewData
        ) {
            val intent = Intent(context, ReactionTrainEndActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), reactTime)
            intent.putExtra(StringDecoder.decode(""), handSpeed)
            intent.putExtra(StringDecoder.decode(""), wrongTimes)
            intent.putExtra(StringDecoder.decode(""), score)
            // data goes in as a Serializable extra and is read back with getSerializableExtra in
            // setupView.
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), position)
            // The list travels as one JSON string, and the type-4 branch rebuilds it with a
            // TypeToken for List<SayingData>.
            val json = Gson().toJson(list)
            intent.putExtra(StringDecoder.decode(""), json)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned at the start of setupView. Any read before that, such as calling showCountdown or
     * initData first, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: ReactionTrainViewData

    // Shows the used attempt count and the remaining ones out of four
    private fun showCountdown(count: Int) {
        // A count of four or more replaces the whole text with one fixed message and skips the
        // coloured spans.
        if (count >= 4) {
            with(binding) {
                textView70.text = StringDecoder.decode("")
            }
            return
        }
        // Built as prefix, used count, middle text, remaining count and suffix, with both numbers
        // in the theme colour. For example, count 1 colours "1" and "3".
        val countDown = SpannableStringBuilder()
        countDown.append(StringDecoder.decode(""))
        val first = SpannableString(count.toString())
        // The span covers every digit of the number. Color.parseColor throws
        // IllegalArgumentException if themeColor is not a colour string it can parse.
        first.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    viewData.themeColor
                )
            ), 0, count.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countDown.append(first)
        countDown.append(StringDecoder.decode(""))
        val second = SpannableString((4 - count).toString())
        second.setSpan(
            ForegroundColorSpan(Color.parseColor(viewData.themeColor)),
            0,
            (4 - count).toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countDown.append(second)
        countDown.append(StringDecoder.decode(""))
        with(binding) {
            textView70.text = countDown
        }
    }

    /**
     * The order matters, since initData reads viewData and setupView is where it is assigned.
     */
    override fun initView() {
        setupView()
        initData()
    }

    private fun initData() {
        with(binding) {
            val urlImg =
                StringDecoder.decode("")
            // Loads the image from the decoded URL into contentLayout.
            GlideUtils.loadImage(
                urlImg,
                binding.contentLayout,
            )
            val bgViewData = viewData
            // Applies the background described by viewData to the root view.
            BackgroundBinder.bindBackground(bgViewData, root)
            // Tints the next button, which only the type-4 branch makes visible, with the theme
            // colour.
            nextButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    override fun inflateBinding(): EducationReactionTrainEndViewBinding {
        return EducationReactionTrainEndViewBinding.inflate(LayoutInflater.from(this))
    }

    private fun setupView() {
        // A missing extra throws NullPointerException, and an extra of another type fails the cast
        // with ClassCastException, so the screen cannot open without its view data.
        viewData = (intent.getSerializableExtra(StringDecoder.decode(""))
            ?: throw NullPointerException(StringDecoder.decode(""))) as ReactionTrainViewData
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.endImage)

        // Plain finish by default. The type-4 branch below replaces this listener.
        binding.backButton.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Only exeType 1, 2 and 4 have branches. Any other value leaves just the end image and the
        // back button set up.
        when (viewData.exeType) {
            1 -> {
                val endViewData =
                    intent.getSerializableExtra(StringDecoder.decode(""))
                        ?: throw NullPointerException(StringDecoder.decode(""))
                val scoreData = endViewData as ReactionTrainScoreData
                val reactionTime = scoreData.reactTime
                val handSpeed = scoreData.handSpeed
                val wrongTimes = scoreData.wrongTimes.toString()
                val score = scoreData.score
                // toInt truncates toward zero, so a score of 87.9 becomes 87. A null score leaves
                // scoreInt null and skips the next block.
                val scoreInt = score?.toInt()
                if (scoreInt != null) {
                    // From 60 up, the quotient and remainder are appended with nothing between
                    // them. 125 gives 2 and 5, shown as "25", while 45 is shown as "45".
                    if (scoreInt / 60 >= 1) {
                        binding.endScore.text =
                            StringBuilder().append(scoreInt / 60).append(scoreInt % 60).toString()
                    } else {
                        binding.endScore.text = StringBuilder().append(scoreInt).toString()
                    }
                }
                with(binding) {
                    textView75.text = String.format(StringDecoder.decode(""), reactionTime)
                    textView76.text = String.format(StringDecoder.decode(""), handSpeed)
                    textView77.text =
                        StringBuilder().append(wrongTimes).append(StringDecoder.decode("")).toString()
                    // Runs after the block above and replaces endScore with the plain integer, so
                    // that is the text that remains.
                    endScore.text = StringBuilder().append(scoreInt).toString()
                }
                // Reads a stored value as a string and parses it as an Int to compare with this
                // score.
                val old = MmkvManager.getInstance3(this).getString(StringDecoder.decode(""), StringDecoder.decode(""))?.toInt()
                if (old != -1) {
                    // The smaller value is kept. A stored 90 against a score of 75 shows and saves
                    // 75, while a stored 60 against 75 shows 60 and saves nothing here.
                    if (old!! > scoreInt!!) {
                        if (scoreInt / 60 >= 1) {
                            binding.textView78.text = StringBuilder().append(scoreInt / 60).append(scoreInt % 60).toString()
                        } else {
                            binding.textView78.text = StringBuilder().append(scoreInt).toString()
                        }
                        MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), StringBuilder().append(scoreInt).toString())
                    } else {
                        if (old / 60 >= 1) {
                            binding.textView78.text = StringBuilder().append(old / 60).append(old % 60).toString()
                        } else {
                            binding.textView78.text = StringBuilder().append(old).toString()
                        }
                    }
                } else {
                    if (scoreInt!! / 60 >= 1) {
                        binding.textView78.text = StringBuilder().append(scoreInt / 60).append(scoreInt % 60).toString()
                    } else {
                        binding.textView78.text = StringBuilder().append(scoreInt).toString()
                    }
                    MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), StringBuilder().append(scoreInt).toString())
                }
                // Writes the current score under a key whichever branch above ran.
                MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), StringBuilder().append(scoreInt).toString())
                // A counter read with default 0, incremented and written back on every visit to
                // this branch.
                val num = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0) + 1
                MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), num)
                // If no time is stored, the default is now, so the first visit is treated as
                // today.
                val beforTime = MmkvManager.getInstance3(this).getLong(StringDecoder.decode(""), System.currentTimeMillis())
                val count = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0)
                // A stored time equal to -10000000000L skips the day check and the count update.
                // The current time is still stored at the end.
                if (beforTime != -10000000000L) {
                    if (!DateTimeUtil.isToday(beforTime)) {
                        // On a new day the count restarts at 1 and the flag is set to true, which
                        // allows the total below to increase once more.
                        MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), 1)
                        showCountdown(1)
                        MmkvManager.getInstance3(this).putBoolean(StringDecoder.decode(""), true)
                    } else {
                        // Same day: shows and stores the previous count plus one. With stored 2,
                        // this shows 3 used and 1 left.
                        count.let {
                            showCountdown(it + 1)
                            MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), it + 1)
                            // Once num reaches 4 and the flag is still true, a stored total goes
                            // up by one and the flag is cleared. The total therefore rises at most
                            // once until the next new-day reset.
                            if (num >= 4) {
                                if (MmkvManager.getInstance3(this).getBoolean(StringDecoder.decode(""), true)) {
                                    val totalFinish = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0)
                                    MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), totalFinish + 1)
                                    MmkvManager.getInstance3(this).putBoolean(StringDecoder.decode(""), false)
                                }
                            }
                        }
                    }
                }
                // Saves the visit time, which the next visit compares with isToday.
                MmkvManager.getInstance3(this).putLong(StringDecoder.decode(""), System.currentTimeMillis())
            }
            // Same flow as type 1, but the score stays a Double, gets a suffix, and endTitle is
            // replaced.
            2 -> {
                val endViewData =
                    intent.getSerializableExtra(StringDecoder.decode(""))
                        ?: throw NullPointerException(StringDecoder.decode(""))
                val scoreData = endViewData as ReactionTrainScoreData
                val reactionTime = scoreData.reactTime
                val handSpeed = scoreData.handSpeed
                val wrongTimes = scoreData.wrongTimes.toString()
                val score = scoreData.score
                with(binding) {
                    textView75.text = String.format(StringDecoder.decode(""), reactionTime)
                    textView76.text = String.format(StringDecoder.decode(""), handSpeed)
                    textView77.text =
                        StringBuilder().append(wrongTimes).append(StringDecoder.decode("")).toString()
                    endScore.text =
                        StringBuilder().append(score).append(StringDecoder.decode("")).toString()
                    endTitle.text =
                        StringDecoder.decode("")
                }
                val old = MmkvManager.getInstance3(this).getString(StringDecoder.decode(""), StringDecoder.decode(""))

                // The stored string is parsed as a Double. The lower value is kept as best: a
                // stored 12.5 against 10.0 shows and saves 10.0, while a stored 8.0 is shown
                // unchanged.
                if (old!!.toDouble() != -1.0) {
                    if (old.toDouble() > score!!.toDouble()) {
                        binding.textView78.text = StringBuilder().append(score).append(StringDecoder.decode("")).toString()
                        MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), StringBuilder().append(score).toString())
                    } else {
                        binding.textView78.text = StringBuilder().append(old).append(StringDecoder.decode("")).toString()
                    }
                } else {
                    binding.textView78.text = StringBuilder().append(score).append(StringDecoder.decode("")).toString()
                    MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), StringBuilder().append(score).toString())
                }
                // As in type 1, the current score is written unconditionally, then the same visit
                // counter, day check and time stamp follow.
                MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), StringBuilder().append(score).toString())
                val num = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0) + 1
                MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), num)
                val beforTime = MmkvManager.getInstance3(this).getLong(StringDecoder.decode(""), System.currentTimeMillis())
                val count = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0)
                if (beforTime != -10000000000L) {
                    if (!DateTimeUtil.isToday(beforTime)) {
                        MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), 1)
                        showCountdown(1)
                        MmkvManager.getInstance3(this).putBoolean(StringDecoder.decode(""), true)
                    } else {
                        count.let {
                            showCountdown(it + 1)
                            MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), it + 1)
                            if (num >= 4) {
                                if (MmkvManager.getInstance3(this).getBoolean(StringDecoder.decode(""), true)) {
                                    val totalFinish = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0)
                                    MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), totalFinish + 1)
                                    MmkvManager.getInstance3(this).putBoolean(StringDecoder.decode(""), false)
                                }
                            }
                        }
                    }
                }
                MmkvManager.getInstance3(this).putLong(StringDecoder.decode(""), System.currentTimeMillis())
            }
            // The saying-test result, which uses the raw extras from start() instead of a
            // ReactionTrainScoreData.
            4 -> {
                val position =
                    intent.getIntExtra(StringDecoder.decode(""), 0)
                val jsonStr =
                    intent.getStringExtra(StringDecoder.decode("")) ?: ""
                val dataList: List<SayingData> =
                    Gson().fromJson(jsonStr, object : TypeToken<List<SayingData>>() {}.type)
                val time =
                    intent.getDoubleExtra(StringDecoder.decode(""), 0.0)
                val num1 =
                    intent.getDoubleExtra(StringDecoder.decode(""), 0.0)
                val wrongNum1 =
                    intent.getIntExtra(StringDecoder.decode(""), 0)
                val score =
                    intent.getDoubleExtra(StringDecoder.decode(""), 0.0)
                // Replaces the earlier finish listener, so back now unwinds to SayingTestActivity.
                binding.backButton.setOnClickListener {
                    goToSayingTest()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // The score view is hidden and its text cleared. The score is shown in textView78
                // instead.
                binding.endScore.visibility = View.GONE
                binding.nextButton.visibility = View.VISIBLE
                // The count comes from SayingTestViewmodel, not from the counters used by types 1
                // and 2.
                showCountdown(SayingTestViewmodel().incrementTodayCount(this))
                binding.nextButton.setOnClickListener {
                    // Passes on the position received from the Intent unchanged, together with the
                    // original JSON string.
                    openNextSaying(position, dataList, this, jsonStr)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                binding.endTitle.text = StringDecoder.decode("")
                binding.endScore.text = ""
                binding.textView74.text = StringDecoder.decode("")
                with(binding) {
                    // Each value is formatted with a decoded pattern, and a decoded suffix is
                    // appended.
                    textView75.text = kotlin.String.format(StringDecoder.decode(""), time) + StringDecoder.decode("")
                    textView76.text = kotlin.String.format(StringDecoder.decode(""), num1) + StringDecoder.decode("")
                    textView77.text = wrongNum1.toString()
                    textView78.text = kotlin.String.format(StringDecoder.decode(""), score) + StringDecoder.decode("")
                }
            }
        }
    }

    override fun onBackPressed() {
        // For type 4 the activities up to and including SayingTestActivity are finished first.
        // Every type then reaches super.onBackPressed.
        when (viewData.exeType) {
            4 -> {
                ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
            }
            else -> {

            }
        }
        super.onBackPressed()
    }


    // Goes back to SayingTestActivity, closing it as well
    private fun goToSayingTest() {
        // finishToActivity with true finishes the activities above SayingTestActivity and
        // SayingTestActivity itself.
        ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
    }

    // Restarts SayingTestActivity at the given position, or shows a toast when the list is used up
    private fun openNextSaying(
        position: Int,
        list: List<SayingData>,
        activity: ReactionTrainEndActivity,
        jsonStr: String
    ) {
        // Any position at or past the end shows a toast. With 3 items, position 3 toasts and
        // position 2 opens. An empty list toasts for every position from 0 up.
        if (position > list.size - 1) {
            Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            // The old saying screen and everything above it are closed before a fresh one starts.
            ActivityUtils.finishToActivity(SayingTestActivity::class.java, true)
            val intent = Intent(activity, SayingTestActivity::class.java)
            // Only the background and theme fields of viewData are copied into a new
            // BaseJsonViewData for the next screen.
            val data = BaseJsonViewData().apply {
                bgImgUrl =
                    activity.viewData.bgImgUrl
                bgColorStart =
                    activity.viewData.bgColorStart
                bgColorEnd =
                    activity.viewData.bgColorEnd
                themeColor =
                    activity.viewData.themeColor
            }
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), jsonStr)
            // The full list JSON and the position go along, so SayingTestActivity can locate the
            // entry itself.
            intent.putExtra(StringDecoder.decode(""), position)
            activity.startActivity(intent)
        }
    }
}
