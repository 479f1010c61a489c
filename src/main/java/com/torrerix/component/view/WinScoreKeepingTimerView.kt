/*
 * A stopwatch view configured from JSON. setDataJson parses the colour and button image URLs, and
 * initView then adds the inflated layout and wires the start/stop, reset and back buttons, so
 * setDataJson must run first. The start button toggles a CountDownTimer that counts seconds upward
 * and shows them as hours, minutes and seconds. Reset cancels the timer and zeroes the count, and
 * onRelease cancels any running timer.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.WinScoreTimerViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingTimerViewBinding
import com.torrerix.component.util.GlideUtils

import unnamed.ImageLoader2
import unnamed.StringDecoder

class WinScoreKeepingTimerView(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    private val binding =
        ComponentWinScoreKeepingTimerViewBinding.inflate(LayoutInflater.from(context))

    private var data: WinScoreTimerViewData? = null

    private var isRunning = false

    private var timer: CountDownTimer? = null


    /**
     * Elapsed seconds. Stopping keeps this value, so a later start resumes from it. Only the reset
     * button sets it back to zero.
     */
    private var seconds = 0

    // Counts up indefinitely, ticking once a second
    private fun startTimer() {
        // With a Long.MAX_VALUE duration, onFinish is effectively never reached. The remaining
        // time passed to onTick is ignored, and elapsed time comes from the seconds counter
        // instead.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: at 3725 seconds the three fields are 3725/3600 = 1, 3725/60 % 60 = 62 %
                // 60 = 2, and 3725 % 60 = 5.
                seconds++
                binding.tabTimer.text = String.format(
                    StringDecoder.decode(""), seconds / 3600, seconds / 60 % 60,
                    seconds % 60
                )
            }

            override fun onFinish() {
            }
        }.apply {
            start()
        }
    }

    override fun initView() {
        addView(binding.root)
        data?.bgImgUrl?.let {
            GlideUtils.loadImage(it, binding.root)
        }
        ImageLoader2.with(context).load(data?.freshBtnImgUrl).into(binding.tabFresh)
        ImageLoader2.with(context).load(data?.startBtnImgUrl).into(binding.tabStart)
        // Color.parseColor throws IllegalArgumentException when the colour string is not
        // recognised.
        binding.tabTimer.setTextColor(Color.parseColor(data?.themeColor))
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.tabBack)
        binding.tabStart.setOnClickListener {
            // The same button toggles between running and stopped, and its image swaps to match
            // the state.
            if (!isRunning) {
                // Each start builds a new timer, and stopping cancels the previous one, so only
                // one ticks at a time.
                startTimer()
                isRunning = true
                ImageLoader2.with(context).load(data?.stopBtnImgUrl).into(binding.tabStart)
            } else {
                timer?.cancel()
                isRunning = false
                ImageLoader2.with(context).load(data?.startBtnImgUrl).into(binding.tabStart)
            }
        }
        binding.tabFresh.setOnClickListener {
            isRunning = false
            ImageLoader2.with(context).load(data?.startBtnImgUrl).into(binding.tabStart)

            timer?.cancel()
            binding.tabTimer.text = StringDecoder.decode("")
            // The next start begins ticking from 1.
            seconds = 0
        }
        binding.tabBack.setOnClickListener {
            getActivity().finish()
        }

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, WinScoreTimerViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRelease() {
        timer?.cancel()
    }

    fun onAttachView() {

    }

    fun onDetachView() {

    }
}
