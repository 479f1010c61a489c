/*
 * Shows an entry card for a reaction training exercise whose settings arrive as JSON. setDataJson
 * parses that JSON into viewData, which both initView and onResume read, so it must run before
 * either of them. initView attaches the layout, loads the images, fills the counters from MMKV
 * storage according to exeType and sets up the start button. onResume repeats only the counter
 * fill, so counts saved while the training screen was open show on return, and the button opens
 * ReactionTrainActivity with the parsed data.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ReactionTrainActivity
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.databinding.EducationReactionTrainEntryViewBinding
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class ReactionTrainEntryView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : JsonBaseView(context, attr) {
    /**
     * Inflated without a parent; the root joins this view only when renderEntry calls addView.
     */
    private val binding = EducationReactionTrainEntryViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Reading this before setDataJson has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: ReactionTrainViewData

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ReactionTrainViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}
    override fun onRefresh() {}
    override fun initView() { renderEntry() }

    @SuppressLint("SetTextI18n")
    private fun renderEntry() {
        addView(this.binding.root)
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(this.binding.entryImage)

        GlideUtils.loadBackground(StringDecoder.decode("") , this.binding.contentLayout)

        // An exeType other than 2 or 1 leaves every counter text as the layout defines it.
        when (this.viewData.exeType) {
            2 -> {
                this.binding.textView67.text = StringDecoder.decode("")
                this.binding.textView68.text = StringDecoder.decode("")
                // Missing keys read as 0 for the counts, so the first visit shows zeros.
                val times = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                val newTime = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "")
                val checkInTimes = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                this.binding.exeTimes.text = times.toString()
                this.binding.checkinTimes.text = checkInTimes.toString()
                // The latest-result text is replaced only when a non-blank value was stored;
                // otherwise the layout text stays.
                if (newTime!!.isNotBlank()) {
                    this.binding.newTime.text = newTime + StringDecoder.decode("")
                }
            }
            1 -> {
                val times = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                // The stored value is parsed as an integer, so a stored string that is not one
                // makes toInt throw NumberFormatException.
                val newTime = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), StringDecoder.decode(""))?.toInt()
                val checkInTimes = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                this.binding.exeTimes.text = times.toString()
                this.binding.checkinTimes.text = checkInTimes.toString()
                // A value of -1 counts as no stored result and leaves the text unchanged.
                if (newTime != -1) {
                    // At 60 or more the quotient and the remainder are joined, so 125 shows 125 /
                    // 60 = 2 followed by 125 % 60 = 5, giving "25"; below 60, 45 simply shows
                    // "45".
                    if (newTime!! / 60 >= 1) {
                        this.binding.newTime.text = "${newTime / 60}${newTime % 60}"
                    } else {
                        this.binding.newTime.text = "${newTime}"
                    }
                }
            }
        }

        // Color.parseColor throws IllegalArgumentException when themeColor is not a recognised
        // colour string, and that happens before the click listener is set.
        this.binding.startButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        this.binding.startButton.setOnClickListener {
            // The whole parsed viewData goes along as the extra, so the training screen works from
            // the same settings this card shows.
            getActivity().startActivity(Intent(getActivity(), ReactionTrainActivity::class.java)
                .putExtra(StringDecoder.decode(""), this.viewData))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        // Same counter refresh as renderEntry, without reloading images or rebinding the button,
        // so returning from training shows the counts as currently stored.
        when (this.viewData.exeType) {
            2 -> {
                this.binding.textView67.text = StringDecoder.decode("")
                this.binding.textView68.text = StringDecoder.decode("")
                val times = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                val newTime = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "")
                val checkInTimes = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                this.binding.exeTimes.text = times.toString()
                this.binding.checkinTimes.text = checkInTimes.toString()
                if (newTime!!.isNotBlank()) {
                    this.binding.newTime.text = newTime + StringDecoder.decode("")
                }
            }
            1 -> {
                val times = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                val newTime = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), StringDecoder.decode(""))?.toInt()
                val checkInTimes = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
                this.binding.exeTimes.text = times.toString()
                this.binding.checkinTimes.text = checkInTimes.toString()
                if (newTime != -1) {
                    if (newTime!! / 60 >= 1) {
                        this.binding.newTime.text = "${newTime / 60}${newTime % 60}"
                    } else {
                        this.binding.newTime.text = "${newTime}"
                    }
                }
            }
        }
    }

    override fun onRelease() {}
}
