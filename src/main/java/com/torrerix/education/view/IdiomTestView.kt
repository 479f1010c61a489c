/*
 * Runs an idiom quiz in a JSON-configured view, in one of two modes chosen by comparing data.type
 * with a decoded string. In judge mode the user says whether the shown explanation belongs to the
 * four-character idiom. In fill-in mode two characters are blanked and picked from six options.
 * setDataJson and setDataListJson fill data and testDataList, and initView then builds the
 * shuffled questionList and shows the question at questionIndex; answers open a correct or fault
 * dialog whose callbacks advance, restart or stop at the last question, while onResume and onPause
 * bracket a study session merged into that day's saved learn plan.
 */
package com.torrerix.education.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.IdiomData
import com.torrerix.component.data.IdiomQuestion
import com.torrerix.component.data.IdiomTestData
import com.torrerix.component.dialog.IdiomFaultDialog
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.databinding.EducationIncludeIdiomBinding
import com.torrerix.education.databinding.EducationViewIdiomExplainBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.random.Random
import unnamed.ImageLoader2
import unnamed.LiveDataHolder2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class IdiomTestView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent and attached as a child in init, so every widget is reached
     * through this binding.
     */
    val binding = EducationViewIdiomExplainBinding.inflate(LayoutInflater.from(context))
    var data: IdiomData = IdiomData()
        set(value) {
            field = value
        }
    /**
     * Parsed and filtered list from setDataListJson; its size also serves as the question count
     * when the dialogs advance questionIndex.
     */
    private var testDataList: MutableList<IdiomTestData> = mutableListOf()
    /**
     * For more than one item the entries are copies of testDataList items; for a single item this
     * is the same list object.
     */
    private var questionList: MutableList<IdiomTestData> = mutableListOf()
    /**
     * Set only by getQuestion; handlers read it only when testDataList is non-empty, which assumes
     * setupViews built the questions after the list arrived.
     */
    private lateinit var currentData: IdiomTestData
    /**
     * After buildBlankQuestion it holds exactly four characters, and each pick replaces the
     * leftmost space, so no space left means both blanks are filled.
     */
    private var idiomText="" //填空题当前成语文本，空格表示待填
    /**
     * The dialog callbacks step it back after it reaches the size, keeping it between zero and the
     * last index.
     */
    private var questionIndex = 0
    private val planViewModel = LeanPlanViewmodel()

    /**
     * Reset by onResume and read by saveLearnPlan on onPause.
     */
    var startTimestamp: Long = System.currentTimeMillis()

    //填空题的答案与选项
    private var question:IdiomQuestion=IdiomQuestion()
    init {
        addView(binding.root)
    }

    /**
     * A stored entry with the same date keeps its feel and has its minutes added, otherwise a new
     * entry is appended; a stored 15 plus a session of 10 saves 25.
     */
    private fun saveLearnPlan()
    {
        var endTimestamp = System.currentTimeMillis()
        // The date comes from startTimestamp, so the session is filed under the day
        // CalendarUtil.getDayStart gives for its start, with minutes from the minute field of
        // TimeUtils2.durationOf.
        val learnPlanData = LearnPlanData(CalendarUtil.getDayStart(startTimestamp), TimeUtils2.durationOf(startTimestamp, endTimestamp).minute, "")

        var learnPlanList = planViewModel.loadLearnPlans(context)

        if(learnPlanList.isEmpty())
        {
            learnPlanList.add(learnPlanData)
        }else{
            // Stays -1 unless a stored entry matches the date; then the merged entry replaces that
            // slot instead of being appended.
            var dataIndex:Int=-1
            learnPlanList.forEachIndexed { index, planData ->
                if(planData.date == learnPlanData.date)
                {
                    learnPlanData.feel = planData.feel
                    learnPlanData.learnTime += planData.learnTime
                    dataIndex = index
                }
            }
            if(dataIndex != -1)
            {
                learnPlanList[dataIndex] = learnPlanData
            }else{
                learnPlanList.add(learnPlanData)
            }
        }

        // The whole list is written back, then the shared LiveData is posted true so its observers
        // can react; postValue may be called from any thread.
        planViewModel.saveLearnPlans(context,learnPlanList)

        LiveDataHolder2.liveData.postValue(true)
    }

    //只保留四个字且有释义的成语
    private fun filterTestData() {
        // getQuestion and buildBlankQuestion read name positions 0 to 3, so this length-4 rule
        // keeps those reads in range.
        testDataList = testDataList.filter { !it.name.isNullOrEmpty() && (it.name.length == 4) && !it.explain.isNullOrBlank() && !it.name.isNullOrBlank()
        }.toMutableList()
    }

    /**
     * Shows the first question at once, so the caller must ensure testDataList is non-empty.
     */
    private fun buildQuestionList()
    {
        val firstListSize = testDataList.size
        // With n items the first n/2 copies take the explanation of a random second-half item and
        // are flagged isCorrect true, the rest keep their own with false; for n = 5 that is 2
        // flagged and 3 not.
        if(firstListSize>1) {
            //初始化选择题数据
            val firstList = testDataList.take(firstListSize/2).map { it.copy() }.toMutableList()
            val secondList = testDataList.drop(firstListSize/2).map { it.copy() }.toMutableList()
            firstList.forEach {
                // Picks may repeat, so two flagged questions can borrow the same explanation.
                val randomIndex = Random.nextInt(secondList.size)
                it.isCorrect = true
                it.explain = secondList[randomIndex].explain
            }
            secondList.forEach {
                it.isCorrect = false
            }

            questionList = (firstList + secondList).toMutableList()
        }else if(firstListSize==1)
        {
            // One item has no other explanation to borrow, so it keeps its own, is flagged false,
            // and is the same object held in testDataList.
            questionList = testDataList
            questionList[0].isCorrect = false
        }else questionList = mutableListOf()

        // Shuffling after flagging mixes flagged and unflagged questions so position gives no
        // hint.
        questionList.shuffle()

        getQuestion()

        // In fill-in mode the full name just shown by getQuestion is overwritten with the blanked
        // text.
        if(data.type==StringDecoder.decode(""))
        {
            buildBlankQuestion()
        }

    }

    /**
     * Throws if questionIndex is out of range or the name is shorter than four characters.
     */
    private fun getQuestion()
    {
        currentData = questionList[questionIndex]
        binding.idiom1.idiomTv.text = currentData.name[0].toString()
        binding.idiom2.idiomTv.text = currentData.name[1].toString()
        binding.idiom3.idiomTv.text = currentData.name[2].toString()
        binding.idiom4.idiomTv.text = currentData.name[3].toString()
        binding.idiomExplain.text = currentData.explain
    }
    /**
     * The four idiom cells get the default background, the six options are re-enabled with hidden
     * judge marks, and ImageLoader2 loads decoded resources into each judge and option background.
     */
    private fun resetOptionViews()
    {
        val defaultImage = R.mipmap.text_background
        binding.idiom1.idiomBg.setImageResource(defaultImage)
        binding.idiom2.idiomBg.setImageResource(defaultImage)
        binding.idiom3.idiomBg.setImageResource(defaultImage)
        binding.idiom4.idiomBg.setImageResource(defaultImage)
        binding.idiomTop1.idiomBg.isEnabled = true
        binding.idiomTop2.idiomBg.isEnabled = true
        binding.idiomTop3.idiomBg.isEnabled = true
        binding.idiomBo1.idiomBg.isEnabled = true
        binding.idiomBo2.idiomBg.isEnabled = true
        binding.idiomBo3.idiomBg.isEnabled = true
        binding.idiomTop1.idiomJudge.visibility = View.GONE
        binding.idiomTop2.idiomJudge.visibility = View.GONE
        binding.idiomTop3.idiomJudge.visibility = View.GONE
        binding.idiomBo1.idiomJudge.visibility = View.GONE
        binding.idiomBo2.idiomJudge.visibility = View.GONE
        binding.idiomBo3.idiomJudge.visibility = View.GONE
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomTop1.idiomJudge)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomTop2.idiomJudge)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomTop3.idiomJudge)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomBo1.idiomJudge)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomBo2.idiomJudge)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomBo3.idiomJudge)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomTop1.idiomBg)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomTop2.idiomBg)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomTop3.idiomBg)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomBo1.idiomBg)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomBo2.idiomBg)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.idiomBo3.idiomBg)
    }
    /**
     * Reveals the marks fillBlank loaded into each chosen option; called once both blanks are
     * filled.
     */
    private fun showOptionViews()
    {
        binding.idiomTop1.idiomJudge.visibility = View.VISIBLE
        binding.idiomTop2.idiomJudge.visibility = View.VISIBLE
        binding.idiomTop3.idiomJudge.visibility = View.VISIBLE
        binding.idiomBo1.idiomJudge.visibility = View.VISIBLE
        binding.idiomBo2.idiomJudge.visibility = View.VISIBLE
        binding.idiomBo3.idiomJudge.visibility = View.VISIBLE
    }
    /**
     * Blanks two distinct positions out of 0 to 3 and builds six options from the two answers plus
     * four distractor characters.
     */
    private fun buildBlankQuestion()
    {
        //选取当前记录中一个选做题目
        idiomText = currentData.name
        //从4个字中随机挑两个挖空
        val blankIndex = (0..3).toMutableList().shuffled().take(2)
        // For name "ABCD" and blankIndex [2, 0], ans1 is "C", ans2 is "A", and after both
        // replacements idiomText is " B D".
        question.ans1 = idiomText[blankIndex[0]].toString()
        question.ans2 = idiomText[blankIndex[1]].toString()
        question.index1 = blankIndex[0]
        question.index2 = blankIndex[1]
        idiomText = idiomText.replaceRange(blankIndex[0],blankIndex[0]+1," ").toString()
        idiomText = idiomText.replaceRange(blankIndex[1],blankIndex[1]+1," ").toString()

        //从已学过的成语中随机组合6个词语
        //随机挑选2个已学过的成语作为备选

        //排除当前的
        val existRandomIndex = (0 until questionList.size).toMutableList().shuffled().toMutableList()
        // On a MutableList of Int, remove takes the element, so the value equal to questionIndex
        // goes and the current question never supplies distractors.
        existRandomIndex.remove(questionIndex)
        existRandomIndex.shuffle()
        // Needs two other questions, so at least three in total; the first gives its first two
        // characters and the second its last two.
        if(existRandomIndex.size >= 2){
            val randomSelect = existRandomIndex.take(2)
            val words = listOf( questionList[randomSelect[0]].name.get(0).toString(),//第一个词语的第一个字
                questionList[randomSelect[0]].name.get(1).toString(),//第一个词语的第二个字
                questionList[randomSelect[1]].name.get(2).toString(),//第二个词语的第三个字
                questionList[randomSelect[1]].name.get(3).toString(),//第二个词语的第四个字
                question.ans1 ?:"", question.ans2 ?:"") //正确答案
            question.idiomQuestionList = words.toMutableList()
        }else
        {
            // With fewer than three questions the four distractors come from StringDecoder
            // instead.
            val words = listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),question.ans1 ?:"", question.ans2 ?:"") //正确答案
            question.idiomQuestionList = words.toMutableList()
        }
        // Both branches set six entries, so the options are shuffled here and the answers'
        // positions vary.
        if(question.idiomQuestionList !=null && !question.idiomQuestionList!!.isEmpty())
        {
            //挑选题目完成 开始放置
            question.idiomQuestionList!!.shuffle()
            fillOptionViews()
        }
    }

    /**
     * Places options by position 0 to 5, so it needs six options and a four-character idiomText.
     */
    private fun fillOptionViews()
    {
        binding.idiom1.idiomTv.text = idiomText[0].toString()
        binding.idiom2.idiomTv.text = idiomText[1].toString()
        binding.idiom3.idiomTv.text = idiomText[2].toString()
        binding.idiom4.idiomTv.text = idiomText[3].toString()
        binding.idiomTop1.idiomTv.text = question.idiomQuestionList?.get(0).let{ it?:"" }
        binding.idiomTop2.idiomTv.text = question.idiomQuestionList?.get(1).let{ it?:"" }
        binding.idiomTop3.idiomTv.text = question.idiomQuestionList?.get(2).let{ it?:"" }
        binding.idiomBo1.idiomTv.text = question.idiomQuestionList?.get(3).let{ it?:"" }
        binding.idiomBo2.idiomTv.text = question.idiomQuestionList?.get(4).let{ it?:"" }
        binding.idiomBo3.idiomTv.text = question.idiomQuestionList?.get(5).let{ it?:"" }
        resetOptionViews()
    }

    /**
     * Fill-in mode shows the option layout and hides idiomGroup, the other mode the reverse;
     * questions are built only when there are any.
     */
    private fun setupViews()
    {
        if(data.type==StringDecoder.decode(""))
        {
            binding.idiomGroup.visibility = View.GONE
            binding.idiomChooseLayout.visibility = View.VISIBLE
        }else{
            binding.idiomGroup.visibility = View.VISIBLE
            binding.idiomChooseLayout.visibility = View.GONE
        }

        if(!testDataList.isEmpty())
        {
            //初始化选择题数据
            buildQuestionList()
        }
        // Runs even with no questions, so the options start enabled with hidden marks.
        resetOptionViews()

    }
    /**
     * Time before the previous pause was already saved by onPause, so a fresh session starts here.
     */
    override fun onResume() {
        startTimestamp = System.currentTimeMillis()
    }

    /**
     * Listeners are bound first; data and testDataList must already be set for setupViews to pick
     * the mode and build questions.
     */
    override fun initView() {
        bindClickListeners()
        setupViews()
    }

    private fun bindClickListeners() {
        // Lets a long explanation scroll inside its TextView.
        binding.idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()

        // idiomFault and idiomTrue answer judge-mode questions; each of the six option views
        // passes its own binding to fillBlank.
        binding.idiomFault.setOnClickListener { onCheckClick(it) }
        binding.idiomTrue.setOnClickListener{ v -> onSubmitClick(v) }

        binding.idiomTop1.idiomBg.setOnClickListener { v -> onOption1Click(v) }
        binding.idiomTop2.idiomBg.setOnClickListener { v -> onOption2Click(v) }
        binding.idiomTop3.idiomBg.setOnClickListener { v -> onOption3Click(v) }
        binding.idiomBo1.idiomBg.setOnClickListener { v -> onOption4Click(v) }
        binding.idiomBo2.idiomBg.setOnClickListener { v -> onOption5Click(v) }
        binding.idiomBo3.idiomBg.setOnClickListener { v -> onOption6Click(v) }
    }

    /**
     * Each resume-pause pair adds one session to the day's total.
     */
    override fun onPause() {
        saveLearnPlan()
    }

    /**
     * Blank input leaves data at its default IdiomData.
     */
    override fun setDataJson(dataJson: String) {
        if(!dataJson.isBlank())
        {
            data = Gson().fromJson(dataJson, IdiomData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isBlank()) {
            testDataList = Gson().fromJson(dataListJson,
                object : TypeToken<MutableList<IdiomTestData>>() {}.type
            )
            // Filtering right away means later code sees only four-character entries with
            // explanations.
            filterTestData()
        }
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Counts the right answer, then the lambda given to IdiomTrueDialog moves on.
     */
    private fun showCorrectDialog() {
        planViewModel.incrementCount(context)
        var dialog = IdiomTrueDialog(context,data){
            // Past the last question a toast shows and questionIndex steps back, so currentData
            // stays on the final question and another advance repeats this branch.
            questionIndex++
            if(questionIndex == testDataList.size)
            {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                if(!idiomText.contains(" "))//空格已全部填完
                {
                    // Disabled options receive no clicks, so the finished last question cannot be
                    // changed.
                    binding.idiomTop1.idiomBg.isEnabled = false
                    binding.idiomTop2.idiomBg.isEnabled = false
                    binding.idiomTop3.idiomBg.isEnabled = false
                    binding.idiomBo1.idiomBg.isEnabled = false
                    binding.idiomBo2.idiomBg.isEnabled = false
                    binding.idiomBo3.idiomBg.isEnabled = false
                }
                questionIndex--
            }else{
                getQuestion()
                if(data.type==StringDecoder.decode(""))
                {
                    buildBlankQuestion()
                }
            }
        }
        dialog.show()
        // Only in fill-in mode may a touch outside the dialog dismiss it.
        if(data.type==StringDecoder.decode(""))
        {
        dialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Disabling the tapped option stops the same option from being used twice.
     */
    private fun fillBlank(optionBinding: EducationIncludeIdiomBinding)
    {
        optionBinding.idiomBg.setEnabled(false)
        val selectedWord = optionBinding.idiomTv.text.toString()

        //找第一个空格
        val index = idiomText.indexOf(' ')

        // index was taken before this replacement, so it is the position just filled, or -1 when
        // no blank was left.
        idiomText = idiomText.replaceFirst(" ", selectedWord)
        binding.idiom1.idiomTv.text = idiomText[0].toString()
        binding.idiom2.idiomTv.text = idiomText[1].toString()
        binding.idiom3.idiomTv.text = idiomText[2].toString()
        binding.idiom4.idiomTv.text = idiomText[3].toString()
        if(index != -1)
        {
            // Each pick is judged against the character at the blank it fills: for "ABCD" blanked
            // at 0 and 2, tapping "C" first fills position 0, gets the wrong mark, and the final
            // "CBAD" fails.
            if(selectedWord == currentData.name[index].toString())//这个字是对的
            {
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
                    .into(optionBinding.idiomJudge)
            }else{
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
                    .into(optionBinding.idiomJudge)
            }
        }else{
            ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
                .into(optionBinding.idiomJudge)
        }
        // With no blank left the marks appear and the whole text is compared with the name to
        // choose the dialog.
        if(!idiomText.contains(" "))//没有空格就提交
        {
            showOptionViews()
            if(idiomText == currentData.name)
            {
                showCorrectDialog()
            }else{
                showFaultDialog()
            }
        }
    }

    /**
     * The idiomFault button is right when isCorrect is true, meaning the explanation was borrowed;
     * every path calls trackViewOnClick, even with no questions.
     */
    @SensorsDataInstrumented
    private fun onCheckClick(view: View) {
        if (testDataList.isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (currentData.isCorrect) {
            showCorrectDialog()
        } else {
            showFaultDialog()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Mirrors onCheckClick: idiomTrue is right when the explanation is the idiom's own, that is
     * isCorrect false.
     */
    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        if (testDataList.isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        if (!currentData.isCorrect) {
            showCorrectDialog()
        } else {
            showFaultDialog()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The six option handlers differ only in the binding they pass to fillBlank and only track the
     * tap when testDataList is empty.
     */
    @SensorsDataInstrumented
    private fun onOption1Click(view: View) {
        if (testDataList.isNotEmpty()) {
            fillBlank(binding.idiomTop1)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onOption2Click(view: View) {
        if (testDataList.isNotEmpty()) {
            fillBlank(binding.idiomTop2)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onOption3Click(view: View) {
        if (testDataList.isNotEmpty()) {
            fillBlank(binding.idiomTop3)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onOption4Click(view: View) {
        if (testDataList.isNotEmpty()) {
            fillBlank(binding.idiomBo1)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onOption5Click(view: View) {
        if (testDataList.isNotEmpty()) {
            fillBlank(binding.idiomBo2)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onOption6Click(view: View) {
        if (testDataList.isNotEmpty()) {
            fillBlank(binding.idiomBo3)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * The first lambda restarts at question zero; the second advances exactly as the correct
     * dialog does.
     */
    private fun showFaultDialog() {

        var dialog = IdiomFaultDialog(context, data, {
            // questionList is not reshuffled, so a restart replays the same order.
            questionIndex = 0
            getQuestion()
            if(data.type==StringDecoder.decode(""))
            {
                buildBlankQuestion()
            }

        },{ //下一题
            questionIndex++
            if(questionIndex == testDataList.size)
            {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                if(!idiomText.contains(" "))//空格已全部填完
                {
                    binding.idiomTop1.idiomBg.isEnabled = false
                    binding.idiomTop2.idiomBg.isEnabled = false
                    binding.idiomTop3.idiomBg.isEnabled = false
                    binding.idiomBo1.idiomBg.isEnabled = false
                    binding.idiomBo2.idiomBg.isEnabled = false
                    binding.idiomBo3.idiomBg.isEnabled = false
                }
                questionIndex--
            }else{
                getQuestion()
                if(data.type==StringDecoder.decode(""))
                {
                    buildBlankQuestion()
                }
            }
        })
        dialog.show()
        if(data.type==StringDecoder.decode(""))
        {
        dialog.setCanceledOnTouchOutside(true)
        }
    }
}
