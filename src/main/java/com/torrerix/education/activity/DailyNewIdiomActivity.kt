/*
 * Steps through a list of idioms one at a time, showing the four characters, spelling,
 * explanation, situation and mistakes of each. Marking one as known appends it to a stored list
 * through saveIdioms. Either of the two keep buttons appends it to a second stored list through
 * saveSavedIdioms. Every choice then advances, and after the last idiom the end screen opens and
 * this one closes. The list comes from the server through JsonEducationViewModel, or, when the
 * intent's int extra is 1, from the second stored list, which is emptied as it is taken.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomBinding
import com.torrerix.education.viewmodel.DailyNewIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.page.travel.util.GlideUtils
import unnamed.StringDecoder

/**
 * 每日新成语：逐个学习，掌握的记入已掌握列表，未掌握的留待再学，学完进入结束页
 */
class DailyNewIdiomActivity : BaseActivity<EducationActivityDailyNewIdiomBinding>() {

    private lateinit var viewData: DailyNewIdiomViewData
    /**
     * Obtained through viewModels, unlike idiomModel, which is built directly.
     */
    private val model: JsonEducationViewModel by viewModels()
    private val idiomModel = DailyNewIdiomViewModel()
    private var idioms = listOf<DailyIdiomData>()
    /**
     * Position in idioms; reset to 0 whenever a new list is shown.
     */
    private var index = 0

    override fun inflateBinding(): EducationActivityDailyNewIdiomBinding {
        return EducationActivityDailyNewIdiomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as DailyNewIdiomViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        Color.parseColor(viewData.themeColor).let { color ->
            listOf(binding.py, binding.js, binding.dh, binding.wj).forEach { it.setTextColor(color) }
        }

        binding.back.setOnClickListener { finish() }
        binding.control.setOnClickListener {
            // Taps before any idiom is loaded do nothing, because idioms[index] would throw.
            if (idioms.isEmpty()) return@setOnClickListener
            // Reads the stored list, adds the current idiom and writes the list back.
            idiomModel.saveIdioms(this, idiomModel.getIdioms(this).apply { add(idioms[index]) })
            showNext()
        }
        binding.uncontrol.setOnClickListener { keepForLater() }
        binding.half.setOnClickListener { keepForLater() }
        binding.container.setOnClickListener {
            // Opens ControlIdiomActivity with the same view data.
            startActivity(Intent(this, ControlIdiomActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), viewData)
            })
        }

        // 重新学习时学的是留待再学的成语
        if (intent.getIntExtra(StringDecoder.decode(""), 0) == 1) {
            // The saved list is emptied straight away, so idioms kept again in this run start a
            // new list.
            showIdioms(idiomModel.getSavedIdioms(this).also { idiomModel.saveSavedIdioms(this, mutableListOf()) })
        } else {
            // A null result is shown as an empty list, which leaves the fields as laid out and the
            // learning buttons inert.
            model.dailyIdioms.observe(this) { showIdioms(it ?: emptyList()) }
            // Asks for page 1 with up to 1000 items. The result lands in dailyIdioms, and the
            // observer registered just before shows it.
            model.requestSplitData(StringDecoder.decode(""), 1, 1000, DailyIdiomData::class.java, model.dailyIdioms)
        }
    }

    private fun showIdioms(list: List<DailyIdiomData>) {
        idioms = list
        index = 0
        // An empty list leaves index at 0 and shows nothing.
        if (idioms.isNotEmpty()) showIdiom()
    }

    private fun showIdiom() {
        val idiom = idioms[index]
        // One character per box. An idiom shorter than four leaves the remaining boxes blank, and
        // characters past the fourth are not shown.
        listOf(binding.text1, binding.text2, binding.text3, binding.text4).forEachIndexed { i, text ->
            text.text = idiom.idiom.getOrNull(i)?.toString() ?: ""
        }
        binding.pyText.text = idiom.spell
        binding.jsText.text = idiom.explain
        binding.dhText.text = idiom.situation
        binding.wjText.text = idiom.mistakes
    }

    private fun keepForLater() {
        if (idioms.isEmpty()) return
        idiomModel.saveSavedIdioms(this, idiomModel.getSavedIdioms(this).apply { add(idioms[index]) })
        showNext()
    }

    private fun showNext() {
        // With 3 idioms, index 2 is the last, so the next choice opens DailyNewIdiomEndActivity.
        if (index + 1 < idioms.size) {
            index++
            showIdiom()
        } else {
            startActivity(Intent(this, DailyNewIdiomEndActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), viewData)
            })
            // This screen closes, so back from the end screen does not return to it.
            finish()
        }
    }
}
