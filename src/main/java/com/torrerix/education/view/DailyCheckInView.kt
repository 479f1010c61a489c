/*
 * Shows a daily check-in card whose check and container images and tip depend on whether a dialog
 * choice has been recorded for the current day. JSON from setDataJson supplies the theme color and
 * default image URLs; initView applies them, loads saved progress through the view model and wires
 * the click. A click opens DailyCheckInDialog, and the chosen position is stored under today's key
 * and drawn from imagePairs. onResume redraws, and onPause writes the map back, so setDataJson
 * must run before initView.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DailyCheckInViewData
import com.torrerix.education.databinding.EducationViewDailyCheckInBinding
import com.torrerix.education.dialog.DailyCheckInDialog
import com.torrerix.education.viewmodel.StepGreatViewModel

import unnamed.ImageLoader2
import unnamed.StringDecoder

class DailyCheckInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; it only joins the hierarchy when initView calls addView.
     */
    private val binding = EducationViewDailyCheckInBinding.inflate(LayoutInflater.from(context))

    /**
     * Each view owns its own view model instance, used only to load and save checkedDays.
     */
    private val viewModel = StepGreatViewModel()

    // Day key under which today's check-in is stored
    private val today = CalendarUtil.getDayStart(System.currentTimeMillis())

    // Day key -> index into imagePairs picked in the dialog
    private var checkedDays = mutableMapOf<Long, Int>()

    /**
     * Set by setDataJson and read by applyTheme and refreshImages, so accessing it before parsing
     * throws.
     */
    private lateinit var checkInData: DailyCheckInViewData

    // Check icon and container image shown for each dialog choice
    private val imagePairs = mutableListOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
    )

    override fun initView() {
        addView(binding.root)
        applyTheme()
        // Replaces the empty starting map with stored progress before any click can add to it.
        checkedDays = viewModel.loadProgress(context)
        binding.check.setOnClickListener {
            onCheckInClick(it)
        }
    }

    override fun onRelease() {

    }

    override fun onResume() {
        refreshImages()
    }

    override fun onPause() {
        // Persists any choice made since the last load, so a pick survives leaving the screen.
        viewModel.saveProgress(context, checkedDays)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        checkInData = Gson().fromJson(dataJson, DailyCheckInViewData::class.java)
    }

    private fun applyTheme() {
        binding.tip.setTextColor(Color.parseColor(checkInData.themeColor))
        ImageLoader2.with(context).load(checkInData.iconImgUrl).into(binding.icon)
    }

    private fun onCheckInClick(view: View) {
        DailyCheckInDialog(context) { position ->
            checkedDays[today] = position
            // Redraws at once so the chosen pair replaces the defaults without waiting for
            // onResume.
            refreshImages()
        }.show()
    }

    private fun refreshImages() {
        if (checkedDays.containsKey(today)) {
            // The dialog position is used directly as a list index, so it must be 0 to 8 for the
            // nine pairs; for example, position 2 shows the third pair.
            val pair = imagePairs[checkedDays[today]!!]
            ImageLoader2.with(context).load(pair.first).into(binding.check)
            ImageLoader2.with(context).load(pair.second).into(binding.container)
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            binding.tip.visibility = View.INVISIBLE
        } else {
            // No choice today, so the default URLs from the parsed JSON are shown and the tip
            // returns.
            ImageLoader2.with(context).load(checkInData.checkImgUrl).into(binding.check)
            ImageLoader2.with(context).load(checkInData.containerImgUrl).into(binding.container)
            binding.tip.visibility = View.VISIBLE
        }
    }

}
