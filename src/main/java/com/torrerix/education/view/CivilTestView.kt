/*
 * A custom view that shows three practice cards (civil, politics, number), each with counts of
 * correct, unanswered and incorrect questions, and opens CivilActivity when a card is tapped. The
 * host first hands a JSON config to setDataJson, which fills data; initView then binds taps, fills
 * the counts and applies backgrounds and card images from that config. setDataJson must therefore
 * run before initView. Each tap sends data as JSON to the activity. Counts are recomputed from the
 * view model whenever TravelStore.message emits.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.CivilActivity
import com.torrerix.education.data.CivilTestData
import com.torrerix.education.databinding.EducationViewCivilBinding
import com.torrerix.education.viewmodel.CivilTestViewmodel
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TravelStore

class CivilTestView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : JsonBaseView(context, attr) {

    /**
     * Inflated without a parent, so the init block must add the root as a child itself.
     */
    val binding = EducationViewCivilBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the card config. It keeps its default until setDataJson parses a non-blank string, and
     * it is serialized again on every tap.
     */
    var data = CivilTestData()
    private val viewModel = CivilTestViewmodel()

    init {
        addView(binding.root)

    }

    override fun initView() {
        bindListeners()
        updateStats()
        loadImages()
    }

    /**
     * A blank string leaves the previous config in place instead of replacing it.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, CivilTestData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onShow() {
    }

    override fun onRefresh() {
    }

    override fun onRelease() {
    }

    /**
     * Each of the three areas serializes data at tap time, so the activity receives the config as
     * it stands when the tap happens.
     */
    private fun bindListeners() {
        binding.civilLayout.setOnClickListener {
            val d = Gson().toJson(data)
            context.startActivity(
                Intent(context, CivilActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                    putExtra(StringDecoder.decode(""), d)
                }
            )
        }
        binding.rightLayout.setOnClickListener {
            val d = Gson().toJson(data)
            context.startActivity(
                Intent(context, CivilActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                    putExtra(StringDecoder.decode(""), d)
                }
            )
        }
        binding.rightLayoutBo.setOnClickListener {
            val d = com.google.gson.Gson().toJson(data)
            context.startActivity(
                Intent(context, CivilActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                    putExtra(StringDecoder.decode(""), d)
                }
            )
        }
        // The view itself is passed as the lifecycle owner, so delivery follows its lifecycle. The
        // emitted string is not used; any emission only triggers a recount.
        TravelStore.message.observe(this, Observer { onDataChanged(it) })
    }

    private fun onDataChanged(it: String) {
        updateStats()
    }

    /**
     * An image URL takes priority and is applied to all three areas. A gradient is used only when
     * both colors are present. Otherwise the backgrounds stay as inflated. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private fun loadImages() {
        if (!data.bgImgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(data.bgImgUrl, binding.civilLayout)
            GlideUtils.loadBackground(data.bgImgUrl, binding.rightLayout)
            GlideUtils.loadBackground(data.bgImgUrl, binding.rightLayoutBo)
        } else {
            if (!data.bgColorStart.isNullOrBlank() && !data.bgColorEnd.isNullOrBlank()) {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(data.bgColorStart),
                        Color.parseColor(data.bgColorEnd)
                    )
                )
                binding.civilLayout.background = gd
                binding.rightLayout.background = gd
                binding.rightLayoutBo.background = gd
            }
        }
        // Each card image loads on its own, and a missing URL leaves that image view unchanged.
        if (!data.card1Url.isNullOrBlank()) {
            ImageLoader2.with(context.applicationContext)
                .load(data.card1Url).into(binding.cardIv)
        }
        if (!data.card2Url.isNullOrBlank()) {
            ImageLoader2.with(context.applicationContext)
                .load(data.card2Url).into(binding.cardIvPolitics)
        }
        if (!data.card3Url.isNullOrBlank()) {
            ImageLoader2.with(context.applicationContext)
                .load(data.card3Url).into(binding.cardIvNumber)
        }
    }

    /**
     * All three lists are reloaded on every call, so answers saved elsewhere appear after the next
     * TravelStore emission.
     */
    private fun updateStats() {
        val civilList = viewModel.loadCivilQuestions(context)
        val politicsList = viewModel.loadPoliticsQuestions(context)
        val numberList = viewModel.loadNumberQuestions(context)


        // Every label is reset first, so an empty list shows this default text rather than counts
        // left over from an earlier call.
        binding.correctTv.text = StringDecoder.decode("")
        binding.unFinishTv.text = StringDecoder.decode("")
        binding.incorrectTv.text = StringDecoder.decode("")
        binding.correctTvPolitics.text = StringDecoder.decode("")
        binding.unFinishTvPolitics.text = StringDecoder.decode("")
        binding.incorrectTvPolitics.text = StringDecoder.decode("")
        binding.correctTvNumber.text = StringDecoder.decode("")
        binding.unFinishTvNumber.text = StringDecoder.decode("")
        binding.incorrectTvNumber.text = StringDecoder.decode("")

        // A selectPosition of -1 marks a question that has not been answered yet
        if (civilList.isNotEmpty()) {
            // Example: selectPosition values [-1, 0, 2, -1, 1] with isCorrect [false, true, false,
            // false, true] give correct 2, unfinished 2, incorrect 1. An answered item whose
            // isCorrect is null falls into neither the correct nor the incorrect count.
            binding.correctTv.text = civilList.count { it.isCorrect == true && it.selectPosition != -1 }.toString()
            binding.unFinishTv.text = civilList.count { it.selectPosition == -1 }.toString()
            binding.incorrectTv.text = civilList.count { it.isCorrect == false && it.selectPosition != -1 }.toString()
        }
        if (politicsList.isNotEmpty()) {
            binding.correctTvPolitics.text = politicsList.count { it.isCorrect == true && it.selectPosition != -1 }.toString()
            binding.unFinishTvPolitics.text = politicsList.count { it.selectPosition == -1 }.toString()
            binding.incorrectTvPolitics.text = politicsList.count { it.isCorrect == false && it.selectPosition != -1 }.toString()
        }
        if (numberList.isNotEmpty()) {
            binding.correctTvNumber.text = numberList.count { it.isCorrect == true && it.selectPosition != -1 }.toString()
            binding.unFinishTvNumber.text = numberList.count { it.selectPosition == -1 }.toString()
            binding.incorrectTvNumber.text = numberList.count { it.isCorrect == false && it.selectPosition != -1 }.toString()
        }
    }
}
