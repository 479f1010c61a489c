/*
 * Runs an idiom true-or-false quiz: it shows the four characters of one idiom beside an
 * explanation drawn at random from the whole list, and the user taps a button to say whether the
 * two match. setDataJson must run before initView, because setupViews does nothing when viewData
 * is null. setupViews loads the idiom list from an asset, builds one shared result dialog, wires
 * the buttons and shows the first question. checkAnswer judges the tap and shows the dialog, whose
 * confirm action moves currentIndex forward and wraps it back to the first idiom after the last.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAdjustData
import com.torrerix.education.data.IdiomAdjustViewData
import com.torrerix.education.databinding.EducationViewIdiomAdjustBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import unnamed.StringDecoder
import unnamed.TextHelper

class IdiomAdjustView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent and attached in init, so the layout becomes this view's only child.
     */
    private val binding: EducationViewIdiomAdjustBinding = EducationViewIdiomAdjustBinding.inflate(LayoutInflater.from(context))
    private var viewData: IdiomAdjustViewData? = null
    /**
     * Assigned only in setupViews, and only when viewData is non-null.
     */
    private lateinit var dialog: KnowledgeParkourDialog
    private var items: IdiomAdjustData = IdiomAdjustData()
    /**
     * Index into items of the idiom on screen, kept in the range 0 to items.size - 1 by the wrap
     * checks in checkAnswer.
     */
    private var currentIndex = 0

    init {
        addView(binding.root)
    }

    private fun setupViews() {
        val data = viewData

        if (data != null) {
            // Replaces the empty default list, so questions exist only after this load; the built
            // dialog is reused for every answer.
            items = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), IdiomAdjustData::class.java)
            dialog = KnowledgeParkourDialog.Builder(context)
                    .setCancelable(true)
                    .setViewData(data)
                    .build()
            binding.apply {
                backNav.setOnClickListener {
                    getActivity().finish()
                }
                tvError.setOnClickListener {
                    checkAnswer(false)
                }
                tvRight.setOnClickListener {
                    checkAnswer(true)
                }
            }
            showQuestion()
        }
    }

    /**
     * isTrue is the button tapped, with true for tvRight. The answer counts as correct when isTrue
     * equals whether the shown explanation matches the current idiom, so match with tvRight and
     * mismatch with tvError both give the correct dialog.
     */
    private fun checkAnswer(isTrue: Boolean) {
        //释义是否与当前成语匹配
        if (binding.tvExplain.text.toString() == items[currentIndex].explain) {
            //回答正确----点击的为正确按钮
            if (isTrue) {
                // The dialog is shared, so each branch sets its title, cancel text, avatar,
                // content, confirm text and confirm callback again before use.
                dialog.show()
                dialog.setTitle(StringDecoder.decode(""))
                dialog.setCancelText(null)
                dialog.setAvatar(R.drawable.ic_correct)
                dialog.setContent(null)
                dialog.setConfirmText(StringDecoder.decode(""))

                dialog.setConfirmCallback {
                    // The check is true only on the last item, for example size 5 and index 4
                    // gives 5 > 4, so the quiz restarts at index 0.
                    if (currentIndex + 1 > items.size - 1) {
                        currentIndex = 0
                        showQuestion()
                        dialog.dismiss()
                    } else {
                        currentIndex += 1
                        showQuestion()
                        dialog.dismiss()
                    }
                }
            } else {
                dialog.show()
                dialog.setTitle(StringDecoder.decode(""))
                dialog.setCancelText(StringDecoder.decode(""))
                dialog.setAvatar(R.drawable.ic_wrong)
                dialog.setContent(null)
                dialog.setConfirmText(StringDecoder.decode(""))

                dialog.setConfirmCallback {
                    if (currentIndex + 1 > items.size - 1) {
                        dialog.dismiss()
                        currentIndex = 0
                        showQuestion()
                        dialog.dismiss()
                    } else {
                        dialog.dismiss()
                        currentIndex += 1
                        showQuestion()
                        dialog.dismiss()
                    }
                }
                // Cancel keeps currentIndex, so the same idiom appears again, and showQuestion may
                // pair it with a different random explanation.
                dialog.setCancelCallback {
                    showQuestion()
                    dialog.dismiss()
                }
            }
        }
        //释义不匹配
        else {
            if (!isTrue) {
                dialog.show()
                dialog.setTitle(StringDecoder.decode(""))
                dialog.setCancelText(null)
                dialog.setAvatar(R.drawable.ic_correct)
                dialog.setContent(null)
                dialog.setConfirmText(StringDecoder.decode(""))

                dialog.setConfirmCallback {
                    if (currentIndex + 1 > items.size - 1) {
                        currentIndex = 0
                        showQuestion()
                        dialog.dismiss()
                    } else {
                        currentIndex += 1
                        showQuestion()
                        dialog.dismiss()
                    }
                }
            } else {
                dialog.show()
                dialog.setTitle(StringDecoder.decode(""))
                dialog.setCancelText(StringDecoder.decode(""))
                dialog.setAvatar(R.drawable.ic_wrong)
                dialog.setContent(null)
                dialog.setConfirmText(StringDecoder.decode(""))

                dialog.setConfirmCallback {
                    dialog.dismiss()
                    if (currentIndex + 1 > items.size - 1) {
                        currentIndex = 0
                        showQuestion()
                        dialog.dismiss()
                    } else {
                        currentIndex += 1
                        showQuestion()
                        dialog.dismiss()
                    }
                }
                // As in the matching branch, cancel repeats the current idiom rather than
                // advancing.
                dialog.setCancelCallback {
                    showQuestion()
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showQuestion() {
        // Reads the first four characters of name into the four cells, one character each.
        binding.first.text = items[currentIndex].name[0].toString()
        binding.second.text = items[currentIndex].name[1].toString()
        binding.third.text = items[currentIndex].name[2].toString()
        binding.fourth.text = items[currentIndex].name[3].toString()
        // shuffled returns a new list and leaves items in order, so the explanation may belong to
        // the current idiom or to any other one. That random pairing is what makes both buttons
        // possible answers.
        binding.tvExplain.text = items.shuffled()[0].explain
    }

    override fun onRelease() {

    }

    override fun onShow() {

    }

    override fun initView() {
        // Builds the UI from the data stored by setDataJson.
        setupViews()
    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; nothing on screen changes until initView runs.
        viewData = Gson().fromJson(dataJson, IdiomAdjustViewData::class.java)
    }

    /**
     * List and view JSON are ignored; the questions come only from the asset loaded in setupViews.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onHide() {

    }
}
