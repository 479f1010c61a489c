/*
 * Shows a themed step-count card. initView wires the permission button, starts counting at once if
 * the permission is already held, then applies the style read from a JSON fragment argument. Each
 * counter callback reloads the saved StepCountData from MMKV, works out the day's steps against a
 * stored baseline, saves the record back and writes the value to binding.stepCount. The MMKV
 * record is the only state carried between callbacks and launches, so every reading runs load,
 * update and save together.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewStyleData
import com.torrerix.page_step.databinding.CommonSdkStepViewFragmentBinding
import kotlin.math.abs
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.StepCounter
import unnamed.StringDecoder

class StepViewFragment : BaseFragment<CommonSdkStepViewFragmentBinding>() {

    /**
     * Replaced as a whole when the arguments hold a non-blank JSON string; otherwise the
     * default-constructed style is kept.
     */
    var styleData: StepViewStyleData = StepViewStyleData()

    /**
     * Fallbacks used when the style leaves bgUrl or manIv null or blank.
     */
    private val defaultBgUrl = StringDecoder.decode("")
    private val defaultManIv = StringDecoder.decode("")

    private fun initData() {
        val styleDataStr = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (styleDataStr.isNotBlank()) {
            styleData = Gson().fromJson(styleDataStr, StepViewStyleData::class.java)
        }
        // After these checks both URLs are non-blank, so neither image load below gets an empty
        // source.
        if (null == styleData.bgUrl || styleData.bgUrl.isNullOrBlank()) {
            styleData.bgUrl = defaultBgUrl
        }
        if (null == styleData.manIv || styleData.manIv.isNullOrBlank()) {
            styleData.manIv = defaultManIv
        }

        ImageLoader2.with(requireContext().applicationContext)
            .load(styleData.manIv)
            .into(binding.manIv)

        GlideUtils.loadBackground(styleData.bgUrl ?: defaultBgUrl, binding.layout)
        // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor
        // throws IllegalArgumentException.
        binding.stepCountTv.setTextColor(Color.parseColor(styleData.themeColor))
        binding.stepCount.setTextColor(Color.parseColor(styleData.themeColor))
        binding.unit.setTextColor(Color.parseColor(styleData.themeColor))
    }

    private fun setupViews() {
        binding.stepPermission.setOnClickListener {
            // From SDK 29 the permission is checked at runtime, and counting starts only once it
            // is granted; below 29 counting starts right after the toast.
            if (Build.VERSION.SDK_INT >= 29) {
                if (!PermissionHelper.checkPermission(requireContext(), StringDecoder.decode(""))) {
                    PermissionHelper.requestPermission(
                        requireActivity(), StringDecoder.decode(""), StringDecoder.decode(""),
                    ) {
                        initStepCount()
                    }
                } else {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    initStepCount()
                }
            } else {
                Toast.makeText(
                    context,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT,
                ).show()
                initStepCount()
            }
        }

        // Starts counting without a click when the permission is already granted.
        if (PermissionHelper.checkPermission(requireContext(), StringDecoder.decode(""))) {
            initStepCount()
        }
    }

    private fun saveStepCountData(stepCountData: StepCountData) {
        val stepData = Gson().toJson(stepCountData)
        MmkvManager.getMmkv(requireContext())
            .putString(StringDecoder.decode(""), stepData)
    }

    /**
     * With nothing stored, returns a record dated to today's day start with both counts zero, so
     * the first reading becomes the baseline.
     */
    private fun loadStepCountData(): StepCountData {
        val stepData = MmkvManager.getMmkv(requireContext())
            .getString(StringDecoder.decode(""), "") ?: ""
        var stepCount = StepCountData(
            CalendarUtil.getDayStart(System.currentTimeMillis()),
            0, 0,
        )
        if (stepData.isNotBlank()) {
            stepCount = Gson().fromJson(stepData, StepCountData::class.java)
        }
        return stepCount
    }

    private fun initStepCount() {
        StepCounter.startCounter(requireContext()) { steps ->
            val stepCountData = loadStepCountData()
            // lastStepCount holds the day's baseline reading; the shown value is the difference to it
            var increaseSteps = 0
            // Same day: if the baseline is zero, the reading becomes the baseline and 0 is shown;
            // later readings show the difference, e.g. baseline 5000 and steps 5300 show 300.
            if (stepCountData.currentData == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                if (stepCountData.lastStepCount == 0) {
                    stepCountData.lastStepCount = steps
                } else {
                    increaseSteps = steps - stepCountData.lastStepCount
                }
                stepCountData.currentStepCount = steps
            } else {
                // New day: the previous day's last reading becomes the baseline, e.g. a stored
                // 5000 and a first reading of 5200 show 200.
                stepCountData.lastStepCount = stepCountData.currentStepCount
                stepCountData.currentData = CalendarUtil.getDayStart(System.currentTimeMillis())
                increaseSteps = steps - stepCountData.lastStepCount
                stepCountData.currentStepCount = steps
            }
            saveStepCountData(stepCountData)
            // abs keeps the display non-negative when steps falls below the baseline, e.g.
            // baseline 5000 and steps 100 show 4900.
            binding.stepCount.text = abs(increaseSteps).toString()
        }
    }

    override fun inflateBinding(): CommonSdkStepViewFragmentBinding {
        return CommonSdkStepViewFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        // setupViews runs first, so counting may start before initData applies the style; initData
        // then sets the text colors.
        setupViews()
        initData()
    }
}
