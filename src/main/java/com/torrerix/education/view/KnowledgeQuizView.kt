/*
 * Renders a four-option multiple-choice quiz inside a JSON-configured view: setDataJson parses the
 * configuration, and initView then styles the background, picks a question source by the
 * configured type and wires the click handlers. Questions are CommonSense records held in
 * senseList and wrapped in a CommonTest that also carries the answer counters, while currentIndex
 * and currentSense track the question on screen. Type 0 always reads a bundled asset, while types
 * 1 to 3 first read a stored JSON CommonTest from MmkvManager and fall back to the asset. Each
 * option click scores the answer, records it on the question and locks the options, and onPause
 * persists the CommonTest through CommonViewmodel for types 1 to 3.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CommonSense
import com.torrerix.component.data.CommonTest
import com.torrerix.component.data.KnowledgeQuizViewData
import com.torrerix.component.dialog.BrainsDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.CommonViewmodel
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationViewKnowledgeQuizBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.InputStreamReader
import java.util.Collections
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class KnowledgeQuizView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /**
     * Set by whichever load method bindData runs, so reading it before initView throws; in the
     * stored-JSON path senseList is test.commonList itself, so answers recorded on a question
     * travel with the saved test.
     */
    private lateinit var test: CommonTest
    private var quizData: KnowledgeQuizViewData? = null
    private val binding = EducationViewKnowledgeQuizBinding.inflate(LayoutInflater.from(context))
    private var senseList = arrayListOf<CommonSense>()
    private val optionViews: MutableList<TextView>
    private var viewModel: CommonViewmodel = CommonViewmodel()
    /**
     * Selects the load method in bindData, the save call in saveData and whether showReasonDialog
     * opens; it stays 0 when no data JSON was set.
     */
    private var quizType: Int = 0
    private lateinit var currentSense: CommonSense
    /**
     * Starts at 0 so each load shows the first question; the next and previous handlers keep it
     * between 0 and size minus 1.
     */
    private var currentIndex = 0
    /**
     * The binding is inflated without a parent and its root is attached here; optionViews starts
     * in layout order, and showQuestion reorders it in place.
     */
    init {
        addView(binding.root)
        optionViews = mutableListOf(
            binding.brainsItem1,
            binding.brainsItem2,
            binding.brainsItem3,
            binding.brainsItem4
        )
    }

    /**
     * A non-blank stored JSON restores the whole CommonTest, with earlier answers and counters;
     * otherwise the asset list is parsed, each question's answer and reason are cleared, and a new
     * CommonTest wraps it. loadReviewData and loadExamData follow the same steps.
     */
    private fun loadPracticeData() {
        // The elvis guards a null from getString, so a missing and a blank value both lead to the
        // asset path.
        val json = MmkvManager.getStorage(context)
            .getString(StringDecoder.decode(""), "") ?: ""

        if (json.isNotBlank()) {
            test = Gson().fromJson(json, CommonTest::class.java)
            senseList = test.commonList
        } else {
            val jsonString = InputStreamReader(context.assets.open(StringDecoder.decode("")))
            val type = object : TypeToken<ArrayList<CommonSense>>() {}.type
            senseList = Gson().fromJson(jsonString, type)
            senseList.forEach { sense ->
                sense.myAnsPosition = ""
                sense.reason = ""
            }
            test = CommonTest(0,0,senseList)
        }
        // Requires a non-empty list; an empty one makes this index throw.
        currentSense = senseList[currentIndex]
        showQuestion()
    }

    /**
     * Only stores the parsed configuration; nothing is drawn until initView calls bindData, so
     * this has to be called first.
     */
    override fun setDataJson(dataJson: String) {
        quizData = Gson().fromJson(dataJson, KnowledgeQuizViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        bindData()
    }

    /**
     * Each of types 1, 2 and 3 maps to one CommonViewmodel save call; type 0 and any other value
     * persist nothing, so the asset quiz restarts on every bind.
     */
    fun saveData() {
        if (quizType == 1) viewModel.saveExamData(test, context)
        if (quizType == 2) viewModel.saveReviewData(test, context)
        if (quizType == 3) viewModel.savePracticeData(test, context)
    }

    /**
     * Saving on pause keeps answers and counters when the user leaves the screen.
     */
    override fun onPause() {
        saveData()
    }

    override fun onResume() {
    }

    private fun bindData() {
        // With no data JSON the styling is skipped and quizType stays 0, so the when below still
        // loads the asset quiz.
        quizData?.let { quiz ->
            quizType = quiz.type
            // 加载题目图片
            ImageLoader2.with(context.applicationContext).load(quiz.quizImgUrl)
                .into(binding.brainsBg)

            // A non-blank image URL wins over the gradient; Color.parseColor throws
            // IllegalArgumentException if a configured or fallback colour string cannot be parsed.
            if (!quiz.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(quiz.bgImgUrl ?: "", binding.root)
            } else {
                // 加载背景渐变
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(quiz.bgColorStart ?: StringDecoder.decode("")),
                        Color.parseColor(quiz.bgColorEnd ?: StringDecoder.decode(""))
                    )
                )
                binding.root.background = gradient
            }


        }
        when(quizType) {
            // Type 0 hides the fourth option view, yet showQuestion still fills it with one of the
            // four texts after the shuffle.
            0 ->  {
                binding.brainsItem4.visibility = View.GONE
                binding.brainsTitle.visibility = View.VISIBLE
                binding.brainsAsk.text = StringDecoder.decode("")
                loadAssetData()
            }
            1 -> {
                binding.brainsTitle.visibility = View.INVISIBLE
                binding.brainsAsk.text = StringDecoder.decode("")
                binding.brainsLayout.visibility = View.VISIBLE
                loadExamData()
            }
            2 -> {
                binding.brainsTitle.visibility = View.INVISIBLE
                binding.brainsAsk.text = StringDecoder.decode("")
                binding.brainsLayout.visibility = View.VISIBLE
                loadReviewData()
            }
            3 -> {
                binding.brainsTitle.visibility = View.INVISIBLE
                binding.brainsAsk.text = StringDecoder.decode("")
                binding.brainsLayout.visibility = View.VISIBLE
                loadPracticeData()
            }
        }
        // 设置点击事件
        binding.brainsItem1.setOnClickListener { onOptionAClick(it) }
        binding.brainsItem2.setOnClickListener { onOptionBClick(it) }
        binding.brainsItem3.setOnClickListener { onOptionCClick(it) }
        binding.brainsItem4.setOnClickListener { onOptionDClick(it) }
        binding.brainsNext.setOnClickListener { onNextClick(it) }
        binding.brainsLast.setOnClickListener { onPrevClick(it) }
    }



    private fun loadReviewData() {
        val json = MmkvManager.getStorage(context)
            .getString(StringDecoder.decode(""), "") ?: ""
        if (json.isNotBlank()) {
            test = Gson().fromJson(json, CommonTest::class.java)
            senseList = test.commonList
        } else {
            val jsonString = InputStreamReader(context.assets.open(StringDecoder.decode("")))
            val type = object : TypeToken<ArrayList<CommonSense>>() {}.type
            senseList = Gson().fromJson(jsonString, type)
            senseList.forEach { sense ->
                sense.myAnsPosition = ""
                sense.reason = ""
            }
            test = CommonTest(0,0,senseList)
        }
        currentSense = senseList[currentIndex]
        showQuestion()
    }

    private fun loadExamData() {
        val json = MmkvManager.getStorage(context)
            .getString(StringDecoder.decode(""), "") ?: ""

        if (json.isNotBlank()) {
            test = Gson().fromJson(json, CommonTest::class.java)
            senseList = test.commonList
        } else {
            val jsonString = InputStreamReader(context.assets.open(StringDecoder.decode("")))
            val type = object : TypeToken<ArrayList<CommonSense>>() {}.type
            senseList = Gson().fromJson(jsonString, type)
            senseList.forEach { sense ->
                sense.myAnsPosition = ""
                sense.reason = ""
            }
            test = CommonTest(0,0,senseList)
        }
        currentSense = senseList[currentIndex]
        showQuestion()
    }

    /**
     * Always starts from the asset and never reads storage, so earlier answers do not reappear;
     * only myAnsPosition is cleared here.
     */
    private fun loadAssetData() {
        val jsonString = InputStreamReader(context.assets.open(StringDecoder.decode("")))
        val type = object : TypeToken<ArrayList<CommonSense>>() {}.type
        senseList = Gson().fromJson(jsonString, type)
        // 初始化第一题
        currentSense = senseList[currentIndex]
        //清空答案
        senseList.forEach {
            it.myAnsPosition = ""
        }
        test = CommonTest(0,0,senseList)
        // 显示第一个问题
        showQuestion()
    }

    /**
     * Redraws the current question: clears earlier styling, shuffles which TextView shows which
     * item, then replays a stored answer if there is one.
     */
    private fun showQuestion() {
        resetOptions()

        // 设置问题文本
        binding.brainsQuestion.text = currentSense.question

        // 随机选项位置
        Collections.shuffle(optionViews)

        // 填充选项内容
        optionViews.forEachIndexed { index, textView ->
            when (index) {
                // Example: if the shuffle yields [brainsItem3, brainsItem1, brainsItem4,
                // brainsItem2], brainsItem3 shows item1 and brainsItem1 shows item2; the click
                // handlers compare view text with ans, so scoring does not depend on position.
                0 -> textView.text = currentSense.item1
                1 -> textView.text = currentSense.item2
                2 -> textView.text = currentSense.item3
                3 -> textView.text = currentSense.item4
            }
        }
        //显示历史答案
        if(currentSense.myAnsPosition.isNotBlank()) {
            // A non-blank myAnsPosition means the question was already answered, so the options
            // are locked before the stored choice is styled; toInt throws NumberFormatException on
            // a non-numeric value, and values outside 1 to 4 style nothing.
            disableOptions()
            when(currentSense.myAnsPosition.toInt()) {
                1-> {
                    val isCorrectA = currentSense.item1 == currentSense.ans
                    showAnswerResult(isCorrectA, binding.brainsItem1, binding.brainsItem1Click)
                }
                2-> {
                    val isCorrectA = currentSense.item2 == currentSense.ans
                    showAnswerResult(isCorrectA, binding.brainsItem2, binding.brainsItem2Click)
                }
                3-> {
                    val isCorrectA = currentSense.item3 == currentSense.ans
                    showAnswerResult(isCorrectA, binding.brainsItem3, binding.brainsItem3Click)
                }
                4-> {
                    val isCorrectA = currentSense.item4 == currentSense.ans
                    showAnswerResult(isCorrectA, binding.brainsItem4, binding.brainsItem4Click)
                }
            }
        }
    }

    /**
     * Undoes everything showAnswerResult and disableOptions change, so a revisited question starts
     * from a neutral state.
     */
    private fun resetOptions() {
        // 重置所有选项状态
        binding.brainsItem1Click.visibility = View.GONE
        binding.brainsItem2Click.visibility = View.GONE
        binding.brainsItem3Click.visibility = View.GONE
        binding.brainsItem4Click.visibility = View.GONE

        binding.brainsItem1.isEnabled = true
        binding.brainsItem2.isEnabled = true
        binding.brainsItem3.isEnabled = true
        binding.brainsItem4.isEnabled = true

        binding.brainsItem1.setBackgroundResource(R.drawable.round10_white)
        binding.brainsItem2.setBackgroundResource(R.drawable.round10_white)
        binding.brainsItem3.setBackgroundResource(R.drawable.round10_white)
        binding.brainsItem4.setBackgroundResource(R.drawable.round10_white)
    }

    /**
     * Same flow as the other three option handlers, differing only in which option view and badge
     * are read and styled.
     */
    @SensorsDataInstrumented
    private fun onOptionBClick(v: View?) {
        // 判断答案是否正确
        val isCorrect = currentSense.ans == binding.brainsItem2.text.toString()
        // Counters change only in the option handlers; disableOptions below stops a second tap on
        // the same question from counting twice.
        if(isCorrect) {
            test.correctNumber++
        }
        test.ansNumber++
        // 更新样式
        showAnswerResult(isCorrect, binding.brainsItem2, binding.brainsItem2Click)
        // Recording the choice on the CommonSense is what lets showQuestion restore it and
        // saveData persist it.
        currentSense.myAnsPosition = StringDecoder.decode("")

        //弹框
        disableOptions()
        showReasonDialog(isCorrect)
        // Reports the click to the Sensors Data auto-track helper once handling is done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onNextClick(v: View?) {
        // Stops at the last question with a toast instead of wrapping; for a 10-question list
        // currentIndex ends at 9.
        if (currentIndex + 1 < senseList.size) {
            currentIndex++
            currentSense = senseList[currentIndex]
            showQuestion()
        } else {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onOptionCClick(v: View?) {
        // 判断答案是否正确
        val isCorrect = currentSense.ans == binding.brainsItem3.text.toString()
        if(isCorrect) {
            test.correctNumber++
        }
        test.ansNumber++
        // 更新样式
        showAnswerResult(isCorrect, binding.brainsItem3, binding.brainsItem3Click)
        currentSense.myAnsPosition = StringDecoder.decode("")

        //弹框
        disableOptions()
        showReasonDialog(isCorrect)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onOptionDClick(v: View?) {
        // 判断答案是否正确
        val isCorrect = currentSense.ans == binding.brainsItem4.text.toString()
        if(isCorrect) {
            test.correctNumber++
        }
        test.ansNumber++
        // 更新样式
        showAnswerResult(isCorrect, binding.brainsItem4, binding.brainsItem4Click)
        currentSense.myAnsPosition = StringDecoder.decode("")

        //弹框
        disableOptions()
        showReasonDialog(isCorrect)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Option handler for brainsItem1, following the same steps as onOptionBClick.
     */
    @SensorsDataInstrumented
    private fun onOptionAClick(v: View?) {
        // 判断答案是否正确
        val isCorrect = currentSense.ans == binding.brainsItem1.text.toString()
        if(isCorrect) {
            test.correctNumber++
        }
        test.ansNumber++
        // 更新样式
        showAnswerResult(isCorrect, binding.brainsItem1, binding.brainsItem1Click)
        currentSense.myAnsPosition = StringDecoder.decode("")


        //弹框
        disableOptions()
        showReasonDialog(isCorrect)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Correct and wrong answers differ only in the drawables and the badge icon; the badge
     * ImageView is made visible in both cases.
     */
    private fun showAnswerResult(isCorrect: Boolean, textView: TextView, rightBottomView: ImageView) {
        if (isCorrect) {
            // 正确答案处理
            textView.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
            rightBottomView.setVisibility(View.VISIBLE)
            rightBottomView.setBackgroundResource(R.drawable.round10_43cf7c)
            rightBottomView.setImageResource(R.mipmap.ic_time_click)
        } else {
            // 错误答案处理
            textView.setBackgroundResource(R.drawable.round10_dede_3_5e5e)
            rightBottomView.setVisibility(View.VISIBLE)
            rightBottomView.setBackgroundResource(R.drawable.round10_5e5e5e)
            rightBottomView.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
        }
    }

    @SensorsDataInstrumented
    private fun onPrevClick(v: View?) {
        // Mirrors onNextClick: at index 0 a toast is shown and the index stays put.
        if (currentIndex - 1 >= 0) {
            currentIndex--
            currentSense = senseList[currentIndex]
            showQuestion()
        } else {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Leaves the option views visible but ignores further taps until resetOptions runs for the
     * next shown question.
     */
    private fun disableOptions() {
        // 禁用所有选项
        binding.brainsItem1.isEnabled = false
        binding.brainsItem2.isEnabled = false
        binding.brainsItem3.isEnabled = false
        binding.brainsItem4.isEnabled = false
    }

    /**
     * Only type 0 opens BrainsDialog, passing the correctness and the question's reason; other
     * types move on only through the next and previous buttons.
     */
    private fun showReasonDialog(isCorrect: Boolean) {
        if (quizType == 0)
            BrainsDialog(
                context,
                isCorrect,
                currentSense.reason,
                {
                    // The dialog callback repeats onNextClick's advance logic without the click
                    // tracking, so navigation changes have to be made in both places.
                    if (currentIndex + 1 < senseList.size) {
                        currentIndex++
                        currentSense = senseList[currentIndex]
                        showQuestion()
                    } else {
                        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    }
                }
            ).show()
    }
}
