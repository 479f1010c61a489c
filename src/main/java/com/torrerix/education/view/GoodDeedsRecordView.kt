/*
 * Builds a view that shows a ticking six-digit clock, today's check state for up to two hobbies,
 * and either a photo banner or a fallback photo. setDataJson parses the data with Gson into
 * viewData, which each click handler passes as an Intent extra to the activity it opens. initView
 * attaches the inflated layout, wires the click listeners and loads the fixed images. onResume
 * starts the clock and rereads hobby checks and banner images through GoodDeedsRecordViewModel,
 * while onPause and onRelease stop the clock.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoodDeedsRecordBannerAdapter
import com.torrerix.education.activity.HobbyRecordActivity1
import com.torrerix.education.activity.PhotoBannerActivity
import com.torrerix.education.databinding.EducationViewGoodDeedsRecordBinding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel

import java.util.Calendar

import unnamed.ImageLoader2
import unnamed.StringDecoder

class GoodDeedsRecordView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = EducationViewGoodDeedsRecordBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: BaseJsonViewData
    /**
     * Bound to the main looper so that clockRunnable updates the digit views on the UI thread.
     */
    private val clockHandler = Handler(Looper.getMainLooper())

    // Refreshes the clock digits once per second while posted.
    private val clockRunnable = object : Runnable {
        override fun run() {
            updateClockDigits()
            // Reposts itself every 1000 ms, so the loop runs until onPause or onRelease removes
            // it.
            clockHandler.postDelayed(this, 1000)
        }
    }

    constructor(context: Context) : this(context, null)

    /**
     * Click handlers read the lateinit viewData, so this must run before any of them fire.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        addView(binding.root)
        initListeners()
        ImageLoader2
            .with(context)
            .load(StringDecoder.decode(""))
            .into(binding.photo)
        ImageLoader2
            .with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img1)
        ImageLoader2
            .with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img2)
    }

    /**
     * Each resume reloads the hobby checks and images, so changes made in the activities this view
     * opens show up on return.
     */
    override fun onResume() {
        startClock()
        updateHobbyChecks()
        updateBanner()
    }

    override fun onPause() {
        // Removing the runnable ends the self-reposting loop, and startClock posts it again on the
        // next resume.
        clockHandler.removeCallbacks(clockRunnable)
    }

    override fun onRelease() {
        clockHandler.removeCallbacks(clockRunnable)
    }

    private fun startClock() {
        // Uses post rather than postDelayed, so the digits refresh on the next loop pass instead
        // of after one second.
        clockHandler.post(clockRunnable)
    }

    // Shows the current time as six separate digits (hh:mm:ss).
    private fun updateClockDigits() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        // Integer division by 10 gives the tens digit and modulo 10 gives the units digit, so
        // 14:07:05 shows 1, 4, 0, 7, 0, 5.
        binding.text1.text = (hour / 10).toString()
        binding.text2.text = (hour % 10).toString()
        binding.text3.text = (minute / 10).toString()
        binding.text4.text = (minute % 10).toString()
        binding.text5.text = (second / 10).toString()
        binding.text6.text = (second % 10).toString()
    }

    // Shows the first two hobbies and whether each is checked for today.
    private fun updateHobbyChecks() {
        val viewModel = GoodDeedsRecordViewModel()
        val checks = viewModel.loadHobbyChecks(context)
        // When the list is empty, the prompt view asd is shown, both hobby lines and tick images
        // are hidden, and the method returns early.
        if (checks.isEmpty()) {
            binding.hobby.text = StringDecoder.decode("")
            binding.asd.visibility = VISIBLE
            binding.line1.visibility = INVISIBLE
            binding.line2.visibility = INVISIBLE
            binding.img1.visibility = INVISIBLE
            binding.img2.visibility = INVISIBLE
            return
        } else {
            binding.hobby.text = ""
            binding.asd.visibility = INVISIBLE
        }
        // Checks are looked up by this start-of-day timestamp, so a check counts only if it is
        // stored under that exact key.
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        binding.line1.visibility = VISIBLE
        binding.line1.text = checks[0].name
        if (checks[0].map.containsKey(today)) {
            val check = checks[0].map[today]
            // The tick shows only when the stored value is 1. Any other value, or a missing entry,
            // hides it.
            if (check == 1) {
                binding.img1.visibility = VISIBLE
            } else {
                binding.img1.visibility = INVISIBLE
            }
        } else {
            binding.img1.visibility = INVISIBLE
        }

        // The second row is filled only when at least two entries exist. Entries after the second
        // are never shown.
        if (checks.size >= 2) {
            binding.line2.visibility = VISIBLE
            binding.line2.text = checks[1].name
            if (checks[1].map.containsKey(today)) {
                val check = checks[1].map[today]
                if (check == 1) {
                    binding.img2.visibility = VISIBLE
                } else {
                    binding.img2.visibility = INVISIBLE
                }
            } else {
                binding.img2.visibility = INVISIBLE
            }
        }
    }

    // Shows the banner when images exist, otherwise the placeholder photo.
    private fun updateBanner() {
        val viewModel = GoodDeedsRecordViewModel()
        val imageList = viewModel.loadStringList(context)
        // With no images, the banner is hidden and the placeholder photo is shown instead.
        if (imageList.isEmpty()) {
            binding.banner.visibility = INVISIBLE
            binding.photo.visibility = VISIBLE
            return
        }

        binding.banner.visibility = VISIBLE
        binding.photo.visibility = INVISIBLE
        // A new adapter is built from the freshly loaded list on every resume.
        val adapter = GoodDeedsRecordBannerAdapter(context, imageList)
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(adapter)
        binding.banner.isAutoLoop(true)
        // Tapping a banner item ignores data and position and opens PhotoBannerActivity with
        // viewData, the same as tapping the placeholder photo.
        adapter.setOnBannerListener { data, position ->
            val intent = Intent(context, PhotoBannerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            context.startActivity(intent)
        }
    }

    private fun initListeners() {
        // Tapping the hobby text opens HobbyRecordActivity1 and passes viewData along.
        binding.hobby.setOnClickListener {
            val intent = Intent(context, HobbyRecordActivity1::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            context.startActivity(intent)
        }

        binding.photo.setOnClickListener {
            val intent = Intent(context, PhotoBannerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            context.startActivity(intent)
        }

        binding.banner.setOnClickListener {

        }
    }
}
