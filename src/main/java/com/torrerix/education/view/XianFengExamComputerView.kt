/*
 * Shows a computer-skills exam screen whose settings come from the JSON handed to setDataJson.
 * initView inflates the layout, loads the background image and builds three exam tabs from
 * question lists read from app assets. Each tab is a row in a one-column RecyclerView, and its
 * button opens ExamActivity with that tab's Exam, the shared answerData and a TitleType. The
 * children of historyContainer open saved notes, starred questions or wrong questions: these are
 * read from ExamDao on click and wrapped in a new Exam. setDataJson must run before initView,
 * because initLayout and the row binder both read the lateinit answerData.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.JsonExamQuestion
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationItemXianFengExamComputerBinding
import com.torrerix.education.databinding.EducationViewXianFengExamComputerBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.rm
import unnamed.setGatedOnClickListener

@SuppressLint("")
internal class XianFengExamComputerView : JsonBaseView {

    /**
     * One row of the exam list: the drawable shown as its icon, the Exam that ExamActivity opens,
     * and the TitleType passed along with it.
     */
    data class ExamTab(
        @DrawableRes
        val icon: Int,
        val exam: Exam,
        val type: TitleType
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Filled only by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var answerData: AnswerViewData

    /**
     * One Gson instance serves both the data JSON and the asset question lists.
     */
    private val gson = Gson()

    // The host activity is captured at construction; inflation happens on first access.
    private val bindingLazy: Lazy<EducationViewXianFengExamComputerBinding> = activity.let { activity ->
        lazy {
            EducationViewXianFengExamComputerBinding.inflate(LayoutInflater.from(activity))
        }
    }
    /**
     * The database is opened on the first read of dao, which happens only when a history entry is
     * clicked.
     */
    private val daoLazy = lazy {
        ExamDatabase.getDatabase(context).getExamDao()
    }

    private val binding
        get() = bindingLazy.value

    private val dao: ExamDao
        get() = daoLazy.value

    /**
     * The binder runs for every bound row and reads answerData on each bind, so theme and detail
     * flags are taken at bind time, not at construction.
     */
    private val adapterLazy = lazy {
        BindingAdapter<ExamTab, EducationItemXianFengExamComputerBinding>(EducationItemXianFengExamComputerBinding::inflate) { _, binding, tab, _ ->
            binding.icon.setImageResource(tab.icon)
            binding.title.text = tab.exam.title
            // The subtitle is the question count, for example "25" for an exam holding 25
            // questions.
            binding.subtitle.text = "${tab.exam.questions.size}"
            binding.toAnswer.setOnClickListener {
                // answerData.isDetail must be non-null when the button is tapped.
                ExamActivity.start(context, tab.exam, answerData, tab.type, answerData.isDetail!!)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Color.parseColor throws IllegalArgumentException on an unparsable themeColor. For
            // "#FF0000" the alpha becomes (255 * 0.10).toInt() = 25, so the button fill is
            // 0x19FF0000 and the text is the opaque red.
            val colorPrimary = Color.parseColor(answerData.themeColor)
            binding.toAnswer.setBackgroundColor(
                ColorUtils.setAlphaComponent(colorPrimary, (255 * 0.10).toInt())
            )
            binding.toAnswer.setTextColor(colorPrimary)
        }
    }

    private val adapter
        get() = adapterLazy.value

    override fun onRelease() = Unit

    override fun initView() {
        // Reading binding here inflates the layout, so initLayout can then use binding.root.
        addView(binding.root)

        initLayout()
    }

    override fun onResume() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        answerData = gson.fromJson(dataJson, AnswerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onPause() {
    }

    private fun initLayout() {
        // 0 is fully transparent, so only the image loaded onto binding.root fills the view.
        setBackgroundColor(0)

        GlideUtils.loadBackground(answerData.bgImgUrl, binding.root)

        // The body runs once the lifecycle is at least CREATED. The visibility lines at the end of
        // initLayout do not wait for it and run right away.
        lifecycleScope.launchWhenCreated {
            val word = ExamTab(
                R.drawable.ic_word,
                Exam(
                    rm.`O8〇oO8〇88bbzf`(""),
                    ExamType.Computer,
                    ExamAction.Answer,
                    context.assets.open(rm.`O8〇oO8〇88bbzf`(""))
                        .use {
                            // The whole asset is read as UTF-8 text and parsed into
                            // JsonExamQuestion objects; use closes the stream afterwards. Each
                            // option is paired with null to fit the option pairs that ExamQuestion
                            // takes.
                            gson.fromJson<List<JsonExamQuestion>>(
                                it.readBytes().toString(Charsets.UTF_8),
                                object : TypeToken<List<JsonExamQuestion>>() {}.type
                            )
                                .map { q ->
                                    ExamQuestion(
                                        q.question,
                                        q.answers,
                                        q.options.map { Pair(it, null) },
                                        q.imgUrl
                                    )
                                }
                        },
                    true,
                    true
                ),
                TitleType.TextDocuments
            )

            // Built the same way as the first tab, but with its own icon and asset, and
            // TitleType.SpreadSheet.
            val excel = ExamTab(
                R.drawable.ic_excel,
                Exam(
                    rm.`O8〇oO8〇88bbzf`(""),
                    ExamType.Computer,
                    ExamAction.Answer,
                    context.assets.open(rm.`O8〇oO8〇88bbzf`(""))
                        .use {
                            gson.fromJson<List<JsonExamQuestion>>(
                                it.readBytes().toString(Charsets.UTF_8),
                                object : TypeToken<List<JsonExamQuestion>>() {}.type
                            )
                                .map { q ->
                                    ExamQuestion(
                                        q.question,
                                        q.answers,
                                        q.options.map { Pair(it, null) },
                                        q.imgUrl
                                    )
                                }
                        },
                    true,
                    true
                ),
                TitleType.SpreadSheet
            )

            // Same pattern again, tagged TitleType.Presentations.
            val ppt = ExamTab(
                R.drawable.ic_ppt,
                Exam(
                    rm.`O8〇oO8〇88bbzf`(""),
                    ExamType.Computer,
                    ExamAction.Answer,
                    context.assets.open(rm.`O8〇oO8〇88bbzf`(""))
                        .use {
                            gson.fromJson<List<JsonExamQuestion>>(
                                it.readBytes().toString(Charsets.UTF_8),
                                object : TypeToken<List<JsonExamQuestion>>() {}.type
                            )
                                .map { q ->
                                    ExamQuestion(
                                        q.question,
                                        q.answers,
                                        q.options.map { Pair(it, null) },
                                        q.imgUrl
                                    )
                                }
                        },
                    true,
                    true
                ),
                TitleType.Presentations
            )

            // The order of this list sets the row order: first, second, third tab.
            val list = listOf(
                word,
                excel,
                ppt
            )

            withContext(Dispatchers.Main) {
                // A child's position picks everything about the screen it opens. For example, the
                // child at index 1 yields TitleType.SpreadSheet, the starred rows and
                // ExamAction.Star.
                binding.historyContainer.children.forEachIndexed { index, view ->
                    view.setGatedOnClickListener { gate, _ ->
                        gate.onStart()
                        lifecycleScope.launch {
                            // Indexes beyond 2 fall back to TitleType.None, while their rows and
                            // action follow the index 2 branch below.
                            val type = when (index) {
                                0 -> {
                                    TitleType.TextDocuments
                                }
                                1 -> {
                                    TitleType.SpreadSheet
                                }
                                2 -> {
                                    TitleType.Presentations
                                }
                                else -> {
                                    TitleType.None
                                }
                            }

                            // Index 0 reads notes; 1 reads starred rows; any other index reads
                            // wrong answers. Each source is copied into ExamTableData before use.
                            val note = when (index) {
                                0 -> {
                                    dao.getNotesByType(ExamType.Computer)
                                        // newest first, so only the latest note per question is kept
                                        .sortedWith { a, b -> compareValues(b.createdAt, a.createdAt) }
                                        .distinctBy {
                                            // Example: two notes on the same question, created at
                                            // 100 and 200, are sorted so the 200 one comes first,
                                            // and distinctBy keeps only that one.
                                            it.question
                                        }
                                        .map {
                                            ExamTableData(
                                                it.id,
                                                it.type,
                                                it.action,
                                                it.question,
                                                it.answer,
                                                it.option,
                                                it.imageUrl,
                                                it.createdAt
                                            )
                                        }
                                }
                                1 -> {
                                    // Starred rows are taken as the DAO returns them, without
                                    // sorting or removing duplicates.
                                    dao.getExamsByTypeAndAction(ExamType.Computer, ExamAction.Star)
                                        .map {
                                            ExamTableData(
                                                it.id,
                                                it.type,
                                                it.action,
                                                it.question,
                                                it.answer,
                                                it.option,
                                                it.imageUrl,
                                                it.createdAt
                                            )
                                        }
                                }
                                else -> {
                                    // Wrong-answer rows, used for index 2 and above, also keep the
                                    // DAO's order.
                                    dao.getExamsByTypeAndAction(ExamType.Computer, ExamAction.Wrong).map {
                                        ExamTableData(
                                            it.id,
                                            it.type,
                                            it.action,
                                            it.question,
                                            it.answer,
                                            it.option,
                                            it.imageUrl,
                                            it.createdAt
                                        )
                                    }
                                }
                            }

                            // The examAction follows the same index split as the data source, so
                            // ExamActivity gets the action that matches the rows it shows.
                            val exam = Exam(
                                title = when (index) {
                                    0 -> rm.`O8〇oO8〇88bbzf`("")
                                    1 -> rm.`O8〇oO8〇88bbzf`("")
                                    else -> rm.`O8〇oO8〇88bbzf`("")
                                },
                                examType = ExamType.Computer,
                                examAction = when (index) {
                                    0 -> ExamAction.Note
                                    1 -> ExamAction.Star
                                    else -> ExamAction.Wrong
                                },
                                questions = note.map {
                                    ExamQuestion(
                                        question = it.question,
                                        answers = it.answers,
                                        options = it.options,
                                        imageUrl = it.imageUrl
                                    )
                                },
                                canTip = true,
                                canStar = true
                            )

                            // The same isDetail condition applies here as for the tab buttons.
                            ExamActivity.start(context, exam, answerData, type, answerData.isDetail!!)
                            // release the click gate taken above
                            gate.complete()
                        }
                    }
                }

                with(binding.list) {
                    // A span count of 1 with a vertical orientation gives a plain single-column
                    // list.
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    adapter = this@XianFengExamComputerView.adapter
                }

                // The rows are bound only after the layout manager and adapter are attached above.
                adapter.setItems(list)
            }
        }

        // These three flags only show or hide views; nothing here changes what the history click
        // handlers load.
        binding.note.visibility = if (answerData.hasNote) VISIBLE else GONE
        binding.star.visibility = if (answerData.hasStar) VISIBLE else GONE
        binding.wrong.visibility = if (answerData.hasWrong) VISIBLE else GONE
    }
}
