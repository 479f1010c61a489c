/*
 * Runs a reward chest screen guarded by a persisted cooldown timer. Tapping the chest asks the
 * points manager for reward data, but only when no countdown is running. When that data arrives,
 * the observer opens a dialog themed from the fragment's configuration. Confirming the dialog
 * publishes the reward and starts a fresh five-minute countdown. The remaining seconds are stored
 * when the fragment is destroyed, and they are read back on the next start so the cooldown carries
 * over.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.CrashRedPacketData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentCrashRedPacketBinding
import com.torrerix.page_step.dialog.CrashCountDownDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.ToastHelper

class CrashRedPacketFragment : BaseFragment<CommonSdkFunFragmentCrashRedPacketBinding>() {
    private val viewModel = RewardPointsManager()
    private var isCounting = false
    private var countJob: Job? = null
    /**
     * Remaining cooldown in seconds, shared by the timer coroutine, the restore step and the save
     * step.
     */
    private var countdown = 5 * 60
    private var data: CrashRedPacketData = CrashRedPacketData()
    override fun inflateBinding(): CommonSdkFunFragmentCrashRedPacketBinding {
        return CommonSdkFunFragmentCrashRedPacketBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        // Each new points emission opens one dialog, and only confirming it starts the cooldown.
        viewModel.getPointsData().observe(this) { rewardData ->
            val fPoints = viewModel.getOptionPoints(rewardData)
            CrashCountDownDialog(
                requireContext(),
                data.bgUrl,
                data.conUrl,
                data.themeColor,
                fPoints
            ) {
                RewardState.rewardData.postValue(rewardData)
                startCount()
            }.show()
        }
        setupViews()
        initData()
    }

    private fun setupViews() {
        binding.chestIv.setOnClickListener {
            // While the cooldown runs, a tap only shows a toast and does not request reward data.
            if (isCounting) {
                ToastHelper.show(
                    requireContext(),
                    StringDecoder.decode(""), 1000
                )
                return@setOnClickListener
            }
            viewModel.requestRewardData(
                showPayoutsDialog = false
            )
        }
    }

    private fun initData() {
        // Restore runs before the arguments are parsed, so a saved cooldown resumes even if the
        // JSON is missing.
        restoreCountdown()
        val defaultChestUrl = StringDecoder.decode("")
        val defaultBgUrl = StringDecoder.decode("")
        val defaultConUrl = StringDecoder.decode("")
        data.chestUrl = defaultChestUrl
        data.bgUrl = defaultBgUrl
        data.conUrl = defaultConUrl
        val uploadDataJson = arguments?.getString(StringDecoder.decode("")) ?: ""
        // A JSON payload replaces the whole data object, so any of the three URLs it leaves blank
        // falls back to the default again.
        if (!uploadDataJson.isBlank()) {
            data = Gson().fromJson(uploadDataJson, CrashRedPacketData::class.java)
            if (data.chestUrl.isNullOrBlank()) {
                data.chestUrl = defaultChestUrl
            }
            if (data.bgUrl.isNullOrBlank()) {
                data.bgUrl = defaultBgUrl
            }
            if (data.conUrl.isNullOrBlank()) {
                data.conUrl = defaultConUrl
            }
        }
        GlideUtils.loadBackground(
            data.bgImgUrl,
            binding.layout
        )
        ImageLoader2
            .with(requireContext().applicationContext)
            .load(data.chestUrl)
            .into(binding.chestIv)
    }

    private fun restoreCountdown() {
        // A missing stored value reads as 0, which counts as no cooldown.
        countdown = MmkvManager.getInstance3(requireContext()).getInt(
            StringDecoder.decode(""),
            0
        )
        if (countdown > 0) {
            startCount(countdown)
        } else {
            binding.time.text = StringDecoder.decode("")
        }
    }

    /**
     * Defaults to a full five minutes (300 seconds), and restore passes in the stored remainder
     * instead.
     */
    private fun startCount(seconds: Int = 5 * 60) {
        // Cancels any earlier job so two loops never decrement the same counter.
        stopCount()
        isCounting = true
        countdown = seconds
        binding.time.text = TimeUtils2.formatSecondsAsMinSec(countdown)
        //开始计时
        countJob = lifecycleScope.launch(Dispatchers.IO) {
            if (!isCounting) return@launch
            // The first tick comes one second after the initial value is shown.
            delay(1000)
            while (true) {
                countdown--
                withContext(Dispatchers.Main) {
                    // For example, from 1 the counter drops to 0 and shows zero time, and the next
                    // tick drops it to -1. It is then clamped back to 0 so that 0 is what gets
                    // saved, and the loop stops.
                    if (countdown < 0) {
                        binding.time.text = StringDecoder.decode(
                            ""
                        )
                        countdown = 0
                        stopCount()
                    } else {
                        binding.time.text = TimeUtils2.formatSecondsAsMinSec(countdown)
                    }
                }
                // stopCount on the main thread clears the flag, which ends the loop after the
                // switch back.
                if (!isCounting) {
                    break
                }
                delay(1000)
            }

        }
    }

    private fun stopCount() {
        isCounting = false
        countJob?.cancel()
        countJob = null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCount()
        // Saves after stopping the timer, so the stored value matches the last displayed second.
        saveCountdown()
    }

    private fun saveCountdown() {
        MmkvManager.getInstance3(requireContext()).putInt(
            StringDecoder.decode(""),
            countdown
        )

    }
}
