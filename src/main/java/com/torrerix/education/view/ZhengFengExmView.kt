/*
 * Shows three question banks as tabs, loads them one after another from sources named in JSON
 * data, and opens exam screens in different modes for the selected bank. setDataJson must run
 * before initView, because every step of initView reads the lateinit data for colours, image URLs
 * and the first bank source. currentIndex is the shared state. It picks the ExamType, the bank
 * list and the loadQuestions set in every launcher, and in the counter. Tab clicks and onResume
 * both refresh the counter through updateCountText.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.activity.ZhengFengKillActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TiKuQuestion
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationViewZhengFengExmBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ImageLoader2
import unnamed.StringDecoder

class ZhengFengExmView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private val binding: EducationViewZhengFengExmBinding = EducationViewZhengFengExmBinding.inflate(
        LayoutInflater.from(context))
    /**
     * Assigned only in setDataJson, so any method that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: ZhengFengExmViewData
    /**
     * tabTitles and tabIndicators are parallel lists indexed by tab position 0 to 2. Both stay
     * empty until initView fills them.
     */
    private var tabTitles = mutableListOf<TextView>()
    private var tabIndicators = mutableListOf<View>()
    /**
     * 0, 1 and 2 map to TIKU1, TIKU2 and TIKU3. Any other value falls back to TIKU1 for the type
     * but gets an empty question list.
     */
    private var currentIndex = 0
    /**
     * Emptiness doubles as the "not loaded yet" flag in onTikuLoaded. A bank that arrives with
     * zero questions leaves its slot empty, so the next response is stored in that same slot.
     */
    private var tiku1Questions = mutableListOf<ExamQuestion>()
    private var tiku2Questions = mutableListOf<ExamQuestion>()
    private var tiku3Questions = mutableListOf<ExamQuestion>()
    /**
     * Used only for loadQuestions. loadTikuData makes its own local JsonEducationViewModel with
     * the same name.
     */
    private val viewModel = ZhengFengExmViewModel()

    // 延迟初始化 dao
    private val daoLazy = lazy {
        ExamDatabase.getDatabase(context).getExamDao()
    }
    private val dao: ExamDao
        get() = daoLazy.value


    constructor(context: Context) : this(context, null)


    /**
     * Highlights the first tab at start-up, which matches the initial currentIndex of 0.
     */
    private fun updateTitleStyle() {
        binding.bankText.setTextColor(Color.parseColor(data.themeColor))
        binding.view1.visibility = View.VISIBLE
    }

    /**
     * Each tab passes its own position to onTabClick. goButton opens the review exam and
     * backButton opens the answer exam.
     */
    private fun bindClickListeners() {
        tabTitles.forEachIndexed { index, textView ->
            textView.setOnClickListener { onTabClick(textView,index) }
        }
        binding.starImage.setOnClickListener { startStarExam(it) }
        binding.wrongImage.setOnClickListener { startWrongExam(it) }
        binding.killImage.setOnClickListener { openKillActivity(it) }
        binding.goButton.setOnClickListener { startReviewExam(it) }
        binding.backButton.setOnClickListener { startAnswerExam(it) }
    }

    /**
     * Both flags are set on data before it is handed to ExamActivity, so the activity receives
     * them with it.
     */
    private fun startAnswerExam(view: View) {
        data.canKill = true
        data.canMemorize = true

        val memory = viewModel.loadQuestions(context, currentIndex)
        val examType = when (currentIndex) {
            1 -> ExamType.TIKU2
            2 -> ExamType.TIKU3
            else -> ExamType.TIKU1
        }

        val tikuQuestions = when (currentIndex) {
            0 -> tiku1Questions
            1 -> tiku2Questions
            2 -> tiku3Questions
            else -> emptyList()
        }

        // Drops questions found in the loadQuestions set, using ExamQuestion equality. For
        // example, a bank of 10 where 3 are in the set gives an exam of 7.
        val filteredQuestions = tikuQuestions.filter { it !in memory }

        // The title is the selected tab's text. This differs from startReviewExam only in the
        // flags and the sixth argument, which is false here.
        Exam(tabTitles[currentIndex].text.toString(), examType, ExamAction.Answer, filteredQuestions, true, false, true).also {
            ExamActivity.start(context, it, data)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * resetTabStyles clears every tab first and then refreshes the counter. Only after it returns
     * is the clicked tab coloured, so the highlight is not wiped. The tracking call runs at once,
     * before the coroutine finishes.
     */
    private fun onTabClick(textView: TextView,index: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                currentIndex = index
                resetTabStyles()
            }
            textView.setTextColor(Color.parseColor(data.themeColor))
            tabIndicators[currentIndex].visibility = VISIBLE
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(textView)
    }

    /**
     * Passes the whole data object and the selected bank index as extras to the kill screen.
     */
    private fun openKillActivity(view: View) {
        val intent = Intent(context, ZhengFengKillActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), data)
        intent.putExtra(StringDecoder.decode(""), currentIndex)
        context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Reads this bank's rows saved with the Wrong action on the IO dispatcher. It converts them
     * through ExamTableData into ExamQuestion, with entity.answer becoming answers. The activity
     * starts only after the query returns.
     */
    private fun startWrongExam(view: View) {
        data.canKill = false
        data.canMemorize = false
        lifecycleScope.launch {
            val examType = when (currentIndex) {
                1 -> ExamType.TIKU2
                2 -> ExamType.TIKU3
                else -> ExamType.TIKU1
            }
            val examList = withContext(Dispatchers.IO) {
                dao.getExamsByTypeAndAction(examType, ExamAction.Wrong).map { entity ->
                    ExamTableData(entity.id, entity.type, entity.action, entity.question,
                        entity.answer, entity.option, entity.imageUrl, entity.createdAt)
                }
            }.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) }
            Exam(StringDecoder.decode(""), examType, ExamAction.Wrong, examList, true, true, true).also {
                ExamActivity.start(context, it, data)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same flow as startWrongExam, but it reads rows saved with the Star action.
     */
    private fun startStarExam(view: View) {
        data.canKill = false
        data.canMemorize = false
        lifecycleScope.launch {
            val examType = when (currentIndex) {
                1 -> ExamType.TIKU2
                2 -> ExamType.TIKU3
                else -> ExamType.TIKU1
            }
            val examList = dao.getExamsByTypeAndAction(examType, ExamAction.Star).map { entity ->
                ExamTableData(entity.id, entity.type, entity.action, entity.question,
                    entity.answer, entity.option, entity.imageUrl, entity.createdAt)
            }.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) }
            Exam(StringDecoder.decode(""), examType, ExamAction.Star, examList, true, true, true).also {
                ExamActivity.start(context, it, data)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Unlike startAnswerExam, this sets canMemorize to false and passes true as the sixth Exam
     * argument. The filtering is the same.
     */
    private fun startReviewExam(view: View) {
        data.canKill = true
        data.canMemorize = false

        val memory = viewModel.loadQuestions(context, currentIndex)
        val examType = when (currentIndex) {
            1 -> ExamType.TIKU2
            2 -> ExamType.TIKU3
            else -> ExamType.TIKU1
        }

        val tikuQuestions = when (currentIndex) {
            0 -> tiku1Questions
            1 -> tiku2Questions
            2 -> tiku3Questions
            else -> emptyList()
        }

        val filteredQuestions = tikuQuestions.filter { it !in memory }

        Exam(tabTitles[currentIndex].text.toString(), examType, ExamAction.Answer, filteredQuestions, true, true, true).also {
            ExamActivity.start(context, it, data)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Runs on the main thread and shows the loadQuestions set size over the bank size. For
     * example, 3 and 50 give "3/50". An empty bank shows a fixed decoded text. An index outside 0
     * to 2 leaves the text as it was.
     */
    private suspend fun updateCountText() {
        withContext(Dispatchers.Main) {
            val memory = viewModel.loadQuestions(context, currentIndex)
            when (currentIndex) {
                0 -> {
                    if (tiku1Questions.isEmpty()) {
                        binding.sizeText.text = StringDecoder.decode("")
                    } else {
                        binding.sizeText.text = "${memory.size}/${tiku1Questions.size}"
                    }
                }
                1 -> {
                    binding.sizeText.text =
                        if (tiku2Questions.isEmpty()) StringDecoder.decode("")
                        else "${memory.size}/${tiku2Questions.size}"
                }
                2 -> {
                    binding.sizeText.text =
                        if (tiku3Questions.isEmpty()) StringDecoder.decode("")
                        else "${memory.size}/${tiku3Questions.size}"
                }
            }
        }
    }

    /**
     * Observes with this view as lifecycle owner and requests only the first bank. Each later
     * request is made from onTikuLoaded.
     */
    private fun loadTikuData() {
        val viewModel = JsonEducationViewModel()
        viewModel.tiKuQuestion.observe(this) { tiKuQuestion ->
            onTikuLoaded(viewModel, tiKuQuestion)
        }
        viewModel.requestTiKuQuestion(data.tiku1)
    }

    // 三个题库依次加载：每加载完一个再请求下一个
    private fun onTikuLoaded(viewModel: JsonEducationViewModel, tiKuQuestion: TiKuQuestion?) {
        // A null emission stops the chain, because the next bank is requested only further down.
        if (tiKuQuestion == null) return

        // A null question text becomes "" and a null answer gives an empty answers list. options
        // must be non-null for every question, since !! throws otherwise. Each option is paired
        // with null, and score 2.0 and letter numbering are fixed. A null questionList gives no
        // questions.
        val questions = tiKuQuestion.questionList?.map { question ->
            ExamQuestion(
                question.question ?: "",
                listOfNotNull(question.answer),
                question.options!!.map { it to null },
                null,
                2.0,
                false,
                OptionSerialType.Letter,
                question.explanation
            )
        } ?: emptyList()

        // Fills the first empty slot in bank order. Only the first bank refreshes the counter,
        // because tab 0 is the one selected when loading starts.
        when {
            tiku1Questions.isEmpty() -> {
                tiku1Questions = questions.toMutableList()
                binding.bankText.text = tiKuQuestion.title
                lifecycleScope.launch {
                    updateCountText()
                }
                viewModel.requestTiKuQuestion(data.tiku2)
            }
            tiku2Questions.isEmpty() -> {
                tiku2Questions = questions.toMutableList()
                binding.smokeText.text = tiKuQuestion.title
                viewModel.requestTiKuQuestion(data.tiku3)
            }
            tiku3Questions.isEmpty() -> {
                tiku3Questions = questions.toMutableList()
                binding.kuaijiText.text = tiKuQuestion.title
            }
        }
    }

    /**
     * Switches to the main thread to set every tab to one fixed colour and hide all indicators.
     * updateCountText then switches by itself.
     */
    private suspend fun resetTabStyles() {
        withContext(Dispatchers.Main) {
            tabTitles.forEach { it.setTextColor(Color.parseColor(StringDecoder.decode(""))) }
            tabIndicators.forEach { it.visibility = View.INVISIBLE }
        }
        updateCountText()
    }

    /**
     * Loads six images from data URLs and colours the buttons, counter and indicators.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. The indicator
     * colouring needs tabIndicators to be filled first.
     */
    private fun applyThemeColors() {
        ImageLoader2.with(context)
            .load(data.starImgUrl)
            .into(binding.starImage)
        ImageLoader2.with(context)
            .load(data.wrongImgUrl)
            .into(binding.wrongImage)
        ImageLoader2.with(context)
            .load(data.killImgUrl)
            .into(binding.killImage)
        ImageLoader2.with(context)
            .load(data.progressImgUrl)
            .into(binding.progressImage)
        ImageLoader2.with(context)
            .load(data.goImgUrl1)
            .into(binding.image1)
        ImageLoader2.with(context)
            .load(data.goImgUrl2)
            .into(binding.image2)
        binding.goButton.setTextColor(Color.parseColor(data.themeColor))
        binding.backButton.setTextColor(Color.parseColor(data.docColor))
        binding.sizeText.setTextColor(Color.parseColor(data.themeColor))
        tabIndicators.forEach { it.setBackgroundColor(Color.parseColor(data.themeColor)) }
    }


    /**
     * Refreshes the counter when the host resumes, for example after returning from an exam
     * screen.
     */
    override fun onResume() {
        lifecycleScope.launch(Dispatchers.Main) {
            updateCountText()
        }

    }

    /**
     * The two lists must be filled before bindClickListeners and applyThemeColors, which iterate
     * them. updateTitleStyle reads view1 directly.
     */
    override fun initView() {
        addView(binding.root)

        tabTitles = mutableListOf(binding.bankText, binding.smokeText, binding.kuaijiText)
        tabIndicators = mutableListOf(binding.view1, binding.view2, binding.view3)

        updateTitleStyle()
        loadTikuData()
        bindClickListeners()
        applyThemeColors()
    }


    override fun onPause() {
    }

    override fun onRelease() {
    }

    override fun setDataJson(dataJson: String) {
        // detail is forced to 2 whatever the JSON holds.
        data = Gson().fromJson(dataJson, ZhengFengExmViewData::class.java)
        data.detail = 2
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
}
