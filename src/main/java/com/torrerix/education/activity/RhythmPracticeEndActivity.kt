/*
 * Ends a practice session by reading the session data, mode, accuracy and beat count from the
 * launching intent, then showing a feedback text band chosen by accuracy. It turns the beat count
 * into a score using a per-mode multiplier and adds that score to today's entry in the stored
 * records. It saves the records before applying the theme background and color and wiring the
 * buttons.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationActivityPhythmPracticeEndBinding
import com.torrerix.education.viewmodel.RhythmPracticeViewModel
import unnamed.StringDecoder

class RhythmPracticeEndActivity : BaseActivity<EducationActivityPhythmPracticeEndBinding>() {

    private lateinit var practiceData: RhythmPracticeViewData
    private var mode: Int = 0
    private var accuracy: Float = 0f
    /**
     * Fixed once, when the activity object is created, at the start of that day, so every score
     * saved from this screen uses the same day key.
     */
    private val dateKey: Long = CalendarUtil.getDayStart(System.currentTimeMillis())
    private var beatCount: Long = 0L
    private val viewModel = RhythmPracticeViewModel()

    /**
     * Maps a day-start timestamp to that day's summed score; initView replaces it with the loaded
     * records.
     */
    private var dailyScores = mutableMapOf<Long, Long>()


    override fun inflateBinding() = EducationActivityPhythmPracticeEndBinding.inflate(layoutInflater)

    override fun initView() {
        practiceData = intent.getSerializableExtra(StringDecoder.decode("")) as RhythmPracticeViewData
        mode = intent.getIntExtra(StringDecoder.decode(""), 1)
        accuracy = intent.getFloatExtra(StringDecoder.decode(""), 0f)
        beatCount = getIntent().getLongExtra(StringDecoder.decode(""), 0)
        dailyScores = viewModel.loadPracticeRecords(this)

        // The bands are [0.9, 1.0], [0.7, 0.9), [0.5, 0.7) and below 0.5, so at most one branch
        // runs; for example, 0.75 takes the second.
        if (accuracy in 0.9..1.0) {
            binding.text.setText(StringDecoder.decode(""))
            binding.img.setText(StringDecoder.decode(""))
        }
        if (accuracy >= 0.7 && accuracy < 0.9) {
            binding.text.setText(StringDecoder.decode(""))
            binding.img.setText(StringDecoder.decode(""))
        }
        if (accuracy >= 0.5 && accuracy < 0.7) {
            binding.text.setText(StringDecoder.decode(""))
            binding.img.setText(StringDecoder.decode(""))
        }
        if (accuracy < 0.5) {
            binding.text.setText(StringDecoder.decode(""))
            binding.img.setText(StringDecoder.decode(""))
        }
        // Each practice mode weights the beat count with its own multiplier
        val score = when (mode) {
            1 -> beatCount * 4L
            2 -> beatCount * 9L
            3 -> beatCount * 16L
            else -> 0L
        }

        // Accumulates rather than overwrites: with mode 2 and 10 beats, an existing 50 becomes
        // 140.
        if (dailyScores.containsKey(dateKey)) {
            dailyScores[dateKey] = dailyScores[dateKey]!! + score
        } else {
            dailyScores[dateKey] = score
        }
        viewModel.savePracticeRecords(this, dailyScores)
        initData()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.finish.setOnClickListener {
            finish()
        }
        // Restarts practice with the same data and mode, then finishes so this screen is not left
        // on the back stack.
        binding.again.setOnClickListener {
            startActivity(Intent(this, RhythmPracticeActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), practiceData)
                putExtra(StringDecoder.decode(""), mode)
            })
            finish()
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(practiceData.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable color
        // string.
        val color = Color.parseColor(practiceData.themeColor)
        binding.finishText.setTextColor(color)
        binding.finish.setStrokeColor(color)
        binding.again.setBackgroundColor(color)
    }
}
