/*
 * Lets the user answer one recorded mistake again. initView reads a MistakesData and a
 * KnowledgeParkourViewData from serializable intent extras. initLayout then themes the question
 * text, loads the background and lists the options in a RecyclerView. Tapping an option highlights
 * it, compares it with the stored answer and shows IdiomErrorNoteDialog with the result. The
 * clicked flag blocks further taps while the dialog is pending; retry clears the highlight and the
 * flag, and finish closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.IdiomErrorNoteOptionsAdapter
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.data.MistakesData
import com.torrerix.education.databinding.EducationActivityIdiomErrorNoteBinding
import com.torrerix.education.dialog.IdiomErrorNoteDialog
import com.page.travel.util.GlideUtils

import unnamed.StringDecoder

class IdiomErrorNoteActivity : BaseActivity<EducationActivityIdiomErrorNoteBinding>() {
    private lateinit var mistakes: MistakesData
    private lateinit var parkourData: KnowledgeParkourViewData
    private lateinit var optionsAdapter: IdiomErrorNoteOptionsAdapter
    private var clicked = false
    private var correct = false

    override fun initView() {
        // Both lateinit fields must be set before initLayout reads them. Each cast throws if its
        // extra is absent or of another type.
        mistakes = intent.getSerializableExtra(StringDecoder.decode("")) as MistakesData
        parkourData = intent.getSerializableExtra(StringDecoder.decode("")) as KnowledgeParkourViewData
        initLayout()
    }

    override fun inflateBinding(): EducationActivityIdiomErrorNoteBinding {
        return EducationActivityIdiomErrorNoteBinding.inflate(layoutInflater)
    }

    private fun initLayout() {
        val themeColor = Color.parseColor(parkourData.themeColor)
        binding.question.setTextColor(themeColor)
        binding.backNav.setOnClickListener { finish() }
        optionsAdapter = IdiomErrorNoteOptionsAdapter(parkourData)
        // The level is zero-based, so level 0 with question "X" is shown as "1.X".
        binding.question.text = "${mistakes.level + 1}.${mistakes.question}"
        GlideUtils.loadBackground(
            parkourData.bgImgUrl,
            binding.root
        )
        binding.options.run {
            layoutManager = LinearLayoutManager(this@IdiomErrorNoteActivity)
            optionsAdapter.setList(mistakes.options)
            optionsAdapter.setOnItemClickListener { _, _, position -> onOptionClick(position) }
            adapter = optionsAdapter
        }
    }

    private fun onOptionClick(position: Int) {
        // Ignore further taps until the result dialog asks for a retry
        if (clicked) return
        clicked = true
        optionsAdapter.setSelectedPosition(position)
        // Kotlin == calls equals(), so the tapped option must equal the stored answer for the
        // result to count as correct.
        correct = mistakes.options[position] == mistakes.answer
        IdiomErrorNoteDialog(this@IdiomErrorNoteActivity, correct, mistakes.question, object : IdiomErrorNoteDialog.ErrorNoteListener {
            override fun onRetry() {
                optionsAdapter.clearSelection()
                clicked = false
            }
            override fun onFinish() {
                finish()
            }
        }).show()
    }
}
