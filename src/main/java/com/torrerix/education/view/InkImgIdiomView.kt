/*
 * Shows an idiom quiz: a question image with four text options, styled from a JSON config that
 * setDataJson parses. initView inflates the layout, restores the saved question index from MMKV,
 * requests the question list through JsonEducationViewModel and wires the clicks, then applies
 * colors and images from viewData. When the LiveData delivers the list, refreshQuestion fills the
 * four option slots. A click marks the chosen slot, waits, and shows a result dialog whose
 * callbacks advance or redraw the question; onPause writes the index back. setDataJson must run
 * before initView, because applyStyle reads viewData.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.InkImgIdiomQueData
import com.torrerix.education.data.InkImgIdiomViewData
import com.torrerix.education.databinding.EducationInkImgIdiomItemBinding
import com.torrerix.education.databinding.EducationInkImgViewBinding
import com.torrerix.education.dialog.InkIdiomDialog
import com.torrerix.education.viewmodel.InkIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DateUtils3
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class InkImgIdiomView(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initViews attaches its root to this view.
     */
    private val binding = EducationInkImgViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: InkImgIdiomViewData? = null
    /**
     * Replaced as a whole each time the LiveData emits; currentIndex indexes into it.
     */
    private var questions = mutableListOf<InkImgIdiomQueData>()
    private var currentIndex = 0
    /**
     * Option texts in display order: slot i of itemBindings shows options[i], which is how a click
     * maps back to an answer.
     */
    private val options = mutableListOf<String>()
    private lateinit var itemBindings: List<EducationInkImgIdiomItemBinding>
    /**
     * Main-dispatcher scope for click handling, separate from the lifecycleScope used for the
     * request.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Set when a slot is clicked and cleared by either dialog callback or by dismissal, so only
     * one answer is processed at a time.
     */
    private var busy = false

    private fun initViews() {
        addView(binding.root)
        val sp = MmkvManager.getInstance(context)
        // Restores the index saved in onPause; it is read before the list arrives, so the first
        // delivery shows that question.
        currentIndex = sp.getInt(StringDecoder.decode(""), 0)
        getHttpData()
        // This order fixes the slot numbering used by options and initClick.
        itemBindings = listOf(
            binding.inkImgFirst,
            binding.inkImgSecond,
            binding.inkImgThird,
            binding.inkImgForth
        )
        initClick()
    }

    private fun getHttpData() {
        val jsonViewModel = JsonEducationViewModel()
        // Runs on each emission, resetting questions and redrawing with the current index.
        jsonViewModel.inkImgIdiomQues.observe(this) { list ->

            questions = list.toMutableList()
            refreshQuestion()
        }
        lifecycleScope.launch {
            // Passes 1 and 100 together with the element class and the target LiveData; the result
            // reaches the observer above.
            jsonViewModel.requestSplitData(
                StringDecoder.decode(""),
                1, 100, InkImgIdiomQueData::class.java, jsonViewModel.inkImgIdiomQues
            )
        }
    }

    private fun initClick() {
        itemBindings.forEachIndexed { i, item ->
            item.root.setOnClickListener {
                // A click while an answer is still pending is only tracked, not evaluated.
                if (busy) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                busy = true
                scope.launch {
                    // Shows the picked image on the clicked slot; the 600 ms delay below lets it
                    // appear before the dialog.
                    ImageLoader2.with(context)
                        .load(viewData?.itemPickedImgUrl)
                        .into(item.inkImgItemContainer)

                    delay(600)
                    val result: Int
                    // Compares the chosen slot's text with the current question's answer, giving 1
                    // on a match and 2 otherwise; the dialog receives this value.
                    if (options[i] ==
                        questions[currentIndex].answer
                    ) {
                        //答对
                        result = 1
                    } else {
                        //答错
                        result = 2
                    }
                    val dialog = InkIdiomDialog(context, result, object : InkIdiomDialog.Listener2 {
                        override fun onChoose() {
                            busy = false
                            // Advances with wrap-around: with 10 questions, index 9 becomes 10 and
                            // is reset to 0.
                            currentIndex++
                            if (currentIndex == questions.size) {
                                currentIndex = 0
                            }
                            ImageLoader2.with(context)
                                .load(
                                    viewData?.itemImgUrl
                                )
                                .into(item.inkImgItemContainer)
                            refreshQuestion()
                        }

                        // Keeps the same question; refreshQuestion redraws it with newly drawn and
                        // shuffled distractors.
                        override fun onSkip() {
                            busy = false
                            refreshQuestion()
                            ImageLoader2.with(context)
                                .load(
                                    viewData?.itemImgUrl
                                )
                                .into(item.inkImgItemContainer)
                        }

                    })
                    // Clears busy also when the dialog is dismissed without either callback.
                    dialog.setOnDismissListener {
                        busy = false
                    }
                    dialog.show()

                    val model = InkIdiomViewModel()
                    // The map is loaded once, before any save, so when today's key is missing the
                    // flag read below is null and only the first save happens.
                    val map = model.loadMap(context)
                    if (!map.containsKey(
                            DateUtils3.getCompactToday()
                        )
                    ) {
                        model.saveFlag(context, 1)
                    }
                    val flag = map[DateUtils3.getCompactToday()]
                    // A stored 0 for today is replaced by 3.
                    if (flag != null && flag == 0) {
                        model.saveFlag(context, 3)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // The cast requires this view's context to be an Activity.
        binding.inkImgBack.setOnClickListener {
            (context as Activity).finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun applyStyle() {
        // Color.parseColor needs titleColor to be a valid color string.
        binding.inkImgTitle.setTextColor(Color.parseColor(viewData?.titleColor))
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.inkImgBack)

        ImageLoader2.with(context)
            .load(viewData?.containerImgUrl)
            .into(binding.inkImgContainer)
        itemBindings.forEachIndexed { index, itemBinding ->
            ImageLoader2.with(context)
                .load(viewData?.itemImgUrl)
                .into(
                    itemBinding.inkImgItemContainer
                )
            itemBinding.inkImgItemText.setTextColor(Color.parseColor(viewData?.themeColor))
        }
    }

    private fun refreshQuestion() {
        ImageLoader2.with(context).load(questions[currentIndex].src).into(binding.inkImgQue)

        options.clear()
        // The correct answer is always one of the four options.
        options.add(questions[currentIndex].answer)

        // 随机补足四个不重复的选项
        while (options.size < 4) {
            // Draws random answers from the whole list until four distinct texts exist, so the
            // list must hold at least four different answers for the loop to end.
            val index = questions.indices.random()
            if (!options.contains(
                    questions[index].answer
                )
            ) {
                options.add(questions[index].answer)
            }
        }
        // Shuffling puts the correct answer in a random slot.
        options.shuffle()

        itemBindings.forEachIndexed { index, itemBinding ->
            itemBinding.inkImgItemText.setText(options[index])
        }
    }

    /**
     * 设置view数据
     */
    override fun initView() {
        initViews()
        applyStyle()
    }

    /**
     * 需要页面保存进度时会调用此方法，请在此方法里保存进度
     */
    override fun onPause() {
        // Applies the same wrap as onChoose before the index is stored.
        if (currentIndex == questions.size) {
            currentIndex = 0
        }
        val sp = MmkvManager.getInstance(context)
        sp.putInt(
            StringDecoder.decode(""),
            currentIndex
        )
    }

    /**
     * 接到此接口时，请保存配置
     * @param dataJson 数据配置
     */
    override fun setDataJson(dataJson: String) {
        // Only stores the config; the styles are applied later, when initView calls applyStyle.
        viewData = Gson().fromJson(dataJson, InkImgIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRelease() {
    }

    override fun onHide() {
    }
    /**
     * Secondary constructor for code that creates the view without attributes.
     */
    constructor(context: Context) : this(context, null)
}
