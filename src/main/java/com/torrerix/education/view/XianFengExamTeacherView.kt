/*
 * Builds a screen that lists six teacher exam sets and has a row of buttons that open saved notes,
 * starred questions or wrong answers. setDataJson parses the configuration into answerData, and
 * initView then adds the inflated layout and calls initLayout, which reads answerData at once, so
 * that call must come first. The exam sets are parsed from JSON asset files and shown through a
 * BindingAdapter, and each row opens ExamActivity. The history buttons query ExamDao and pass the
 * returned records to ExamActivity as a fresh Exam.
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
import com.torrerix.education.databinding.EducationViewXianFengExamTeacherBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.rm
import unnamed.setGatedOnClickListener

@SuppressLint("")
class XianFengExamTeacherView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Filled only by setDataJson, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var answerData: AnswerViewData

    // The host activity is taken at construction time and used later to inflate the layout
    private val binding: EducationViewXianFengExamTeacherBinding by activity.let { activity ->
        lazy {
            EducationViewXianFengExamTeacherBinding.inflate(
                LayoutInflater.from(activity)
            )
        }
    }

    /**
     * Opened lazily, so the database is not touched until a history button is tapped.
     */
    private val dao: ExamDao by lazy {
        ExamDatabase.getDatabase(context).getExamDao()
    }

    /**
     * One instance serves both the data JSON in setDataJson and the question assets in initLayout.
     */
    private val gson = Gson()

    private val adapter: BindingAdapter<ExamTitleItem, EducationItemXianFengExamComputerBinding> by lazy {
        // Binds one exam set per row, and every row reads the shared answerData for its theme
        // colour and detail flag.
        BindingAdapter(EducationItemXianFengExamComputerBinding::inflate) { adapter, binding, item, position ->
            binding.icon.setImageResource(item.icon)
            binding.title.text = item.exam.title
            // Shows the question count, so an exam parsed from an asset holding 20 questions
            // displays "20".
            binding.subtitle.text = "${item.exam.questions.size}"
            binding.toAnswer.setOnClickListener {
                // Requires isDetail to be present in the data JSON, because the !! throws
                // NullPointerException when it is null.
                ExamActivity.start(context, item.exam, answerData, item.titleType, answerData.isDetail!!)
            }
            // parseColor throws IllegalArgumentException if themeColor is not a colour string it
            // accepts.
            val color = Color.parseColor(answerData.themeColor)
            // An alpha of 25 out of 255 gives a tint of roughly 10%, so "#FF0000" becomes a faint
            // red fill behind full-red text.
            binding.toAnswer.setBackgroundColor(ColorUtils.setAlphaComponent(color, 25))
            binding.toAnswer.setTextColor(color)
        }
    }

    /**
     * Pairs an exam with its row icon and the TitleType that is passed on to ExamActivity.
     */
    data class ExamTitleItem(@DrawableRes val icon: Int, val exam: Exam, val titleType: TitleType)

    /**
     * Loads the background image, starts the coroutine that fills the list and wires the history
     * buttons, then sets button visibility synchronously, so the visibility can be applied before
     * the list appears.
     */
    private fun initLayout() {
        setBackgroundColor(Color.TRANSPARENT)
        GlideUtils.loadBackground(answerData.bgImgUrl, binding.root)
        lifecycleScope.launchWhenCreated {
            // Each of the six values is opened as an asset path, and its list index selects both
            // the TitleType and the title for that exam.
            val items: List<ExamTitleItem> = listOf(
                rm.`O8〇oO8〇88bbzf`(""),
                rm.`O8〇oO8〇88bbzf`(""),
                rm.`O8〇oO8〇88bbzf`(""),
                rm.`O8〇oO8〇88bbzf`(""),
                rm.`O8〇oO8〇88bbzf`(""),
                rm.`O8〇oO8〇88bbzf`("")
            ).mapIndexed { index, schema ->
                val titleType = when (index) {
                    // Indices 0 to 4 map one-to-one, and any other index falls to KnowledgeMiddle.
                    0 -> TitleType.QualityKindergarten
                    1 -> TitleType.KnowledgeKindergarten
                    2 -> TitleType.QualityPrimary
                    3 -> TitleType.KnowledgePrimary
                    4 -> TitleType.QualityMiddle
                    else -> TitleType.KnowledgeMiddle
                }
                // Every listed exam is a Teacher exam in Answer mode with tips and starring
                // enabled.
                ExamTitleItem(
                    R.drawable.ic_answer, Exam(
                        title = when (index) {
                            0 -> rm.`O8〇oO8〇88bbzf`("")
                            1 -> rm.`O8〇oO8〇88bbzf`("")
                            2 -> rm.`O8〇oO8〇88bbzf`("")
                            3 -> rm.`O8〇oO8〇88bbzf`("")
                            4 -> rm.`O8〇oO8〇88bbzf`("")
                            else -> rm.`O8〇oO8〇88bbzf`("")
                        },
                        examType = ExamType.Teacher,
                        examAction = ExamAction.Answer,
                        questions = gson.fromJson<List<JsonExamQuestion>>(
                            context.assets.open(schema).use { it.readBytes() }
                                .toString(Charsets.UTF_8), object : TypeToken<List<JsonExamQuestion>>() {}.type
                        ).map {
                            // Each option is paired with null, because the asset JSON carries only
                            // the option text.
                            ExamQuestion(
                                question = it.question,
                                answers = it.answers,
                                options = it.options.map { option -> option to null },
                                imageUrl = it.imgUrl
                            )
                        },
                        canTip = true,
                        canStar = true
                    ), titleType
                )
            }
            // Child views and the adapter are touched only inside this Main-dispatcher block.
            withContext(Dispatchers.Main) {
                // A button's position in historyContainer decides what it opens: 0 gives notes, 1
                // gives starred questions, and any later index gives wrong answers.
                binding.historyContainer.children.forEachIndexed { index, view ->
                    view.setGatedOnClickListener { gate, _ ->
                        gate.onStart()
                        // The DAO query runs in this coroutine, and gate.complete is reached only
                        // after ExamActivity.start has been called.
                        lifecycleScope.launch {
                            val records = when (index) {
                                // Newest note first, one note per question
                                0 -> dao.getNotesByType(ExamType.Teacher)
                                    .sortedWith { a, b -> compareValues(b.createdAt, a.createdAt) }
                                    .distinctBy { it.question }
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
                                // Starred and wrong records are passed on in DAO order, with no
                                // sorting or de-duplication.
                                1 -> dao.getExamsByTypeAndAction(ExamType.Teacher, ExamAction.Star).map {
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
                                else -> dao.getExamsByTypeAndAction(ExamType.Teacher, ExamAction.Wrong).map {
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
                            // Uses the same index-to-TitleType table as the exam list, so button 0
                            // gets QualityKindergarten and button 2 gets QualityPrimary.
                            val titleType = when (index) {
                                0 -> TitleType.QualityKindergarten
                                1 -> TitleType.KnowledgeKindergarten
                                2 -> TitleType.QualityPrimary
                                3 -> TitleType.KnowledgePrimary
                                4 -> TitleType.QualityMiddle
                                else -> TitleType.KnowledgeMiddle
                            }
                            // The action follows the button index the same way the records did, so
                            // the opened exam's mode matches its source list.
                            ExamActivity.start(
                                context,
                                Exam(
                                    title = when (index) {
                                        0 -> rm.`O8〇oO8〇88bbzf`("")
                                        1 -> rm.`O8〇oO8〇88bbzf`("")
                                        else -> rm.`O8〇oO8〇88bbzf`("")
                                    },
                                    examType = ExamType.Teacher,
                                    examAction = when (index) {
                                        0 -> ExamAction.Note
                                        1 -> ExamAction.Star
                                        else -> ExamAction.Wrong
                                    },
                                    questions = records.map {
                                        ExamQuestion(
                                            question = it.question,
                                            answers = it.answers,
                                            options = it.options,
                                            imageUrl = it.imageUrl
                                        )
                                    },
                                    canStar = true,
                                    canTip = true
                                ), answerData, titleType, answerData.isDetail!!
                            )

                            gate.complete()
                        }
                    }
                }
                // A staggered grid with one span lays the rows out in a single vertical column.
                binding.list.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                binding.list.adapter = adapter
                // Filled only after all six assets have been read and parsed.
                adapter.setItems(items)
            }
        }
        /**
         * Each history button is shown only when its matching flag in the data JSON is true.
         */
        binding.note.visibility = if (answerData.hasNote) VISIBLE else GONE
        binding.star.visibility = if (answerData.hasStar) VISIBLE else GONE
        binding.wrong.visibility = if (answerData.hasWrong) VISIBLE else GONE


    }

    /**
     * Adding binding.root is the first access to the lazy binding and triggers inflation from the
     * host activity.
     */
    override fun initView() {
        addView(binding.root)
        initLayout()
    }

    /**
     * The lifecycle hooks do nothing, so pausing or releasing the view leaves the list and the
     * history buttons as they were.
     */
    override fun onResume() {

    }

    override fun onPause() {
    }

    override fun onRelease() {
    }

    /**
     * The view JSON is ignored, and all configuration comes from setDataJson.
     */
    override fun setViewJson(viewJson: String) {


    }

    override fun setDataJson(dataJson: String) {
        // Gson fills only the fields present in the JSON, so a missing isDetail stays null and
        // later fails at the !! checks.
        answerData = gson.fromJson(dataJson, AnswerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

}
