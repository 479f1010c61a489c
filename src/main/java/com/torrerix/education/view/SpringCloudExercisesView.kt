/*
 * Shows an exercise chooser that splits a loaded exercise list into five groups, one list row
 * each, plus progress figures read from the exam database. `initView` wires the list, asks
 * `JsonEducationViewModel` for the exercises and applies the theme from `data`. When the exercises
 * arrive, `onExercisesLoaded` fills `groupedExercises` and `listItems`, whose indexes match the
 * adapter positions. A row click turns its group into an `Exam` and opens `ExamActivity`.
 * `onRefresh` recomputes the totals and today's counts on the IO dispatcher and writes them to the
 * views on the main thread.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.SpringCloudExerciseAdapter
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.SpringCloudExerciseData
import com.torrerix.education.data.SpringCloudListData
import com.torrerix.education.databinding.EducationViewSpringCloudExercisesBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundBinder
import unnamed.ClickThrottle
import unnamed.StringDecoder

class SpringCloudExercisesView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent; `init` attaches the root to this view.
     */
    val binding = EducationViewSpringCloudExercisesBinding.inflate(LayoutInflater.from(context))
    private var exercises: List<SpringCloudExerciseData> = mutableListOf()
    /**
     * Keys 0 to 4 equal the adapter positions of the matching rows in `listItems`, so a click
     * position indexes both.
     */
    private val groupedExercises: MutableMap<Int, MutableList<SpringCloudExerciseData>> = mutableMapOf()
    private val adapter = SpringCloudExerciseAdapter()
    private var listItems: MutableList<SpringCloudListData> = mutableListOf()

    /**
     * Holds the default until `setDataJson` gets a non-blank string. Its theme colour is read by
     * `applyTheme`, and it is passed on to `ExamActivity`.
     */
    var data: BaseJsonViewData = BaseJsonViewData()

    /**
     * The database is opened on first use of `dao`, which happens inside the IO coroutine in
     * `updateProgress`.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(context).getExamDao() }
    private val dao: ExamDao by daoLazy

    init {
        addView(binding.root)
    }

    private fun setupRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Rows exist only after `groupExercises` has run, so `position` is always 0 to 4 here.
        adapter.setOnItemClickListener { _, _, position ->
            ClickThrottle.runOnceThenComplete({
                val questions = groupedExercises[position]
                println(questions)
                // Every question gets the same fixed score value, flag and
                // `OptionSerialType.Letter`. Each option is paired with null. A missing group
                // yields an empty question list.
                val examList = questions?.map { data ->
                    ExamQuestion(
                        data.question,
                        data.answers,
                        data.options.map { it to null },
                        data.imgUrl,
                        2.0,
                        true,
                        OptionSerialType.Letter
                    )
                }
                val exam = Exam(
                    listItems[position].title,
                    ExamType.SpringCloud,
                    ExamAction.Answer,
                    examList ?: mutableListOf(),
                    false,
                    false,
                    true
                )
                // Passing `data` hands the activity the same theme data that this view uses.
                ExamActivity.start(context, exam, data)
            }, {})
        }
    }

    private fun loadExercises() {
        val vm = JsonEducationViewModel()
        // Each emission replaces the exercises and rebuilds all five rows.
        vm.springCloudExercises.observe(this) { exercises ->
            onExercisesLoaded(exercises)
        }
        val json = StringDecoder.decode("")
        // The result is posted into `vm.springCloudExercises`, which the observer above listens
        // to.
        JsonEducationViewModel().requestSplitData(json, 1, 1000, SpringCloudExerciseData::class.java, vm.springCloudExercises)
    }

    private fun onExercisesLoaded(exercises: List<SpringCloudExerciseData>) {
        this.exercises = exercises
        groupExercises()
    }

    // Splits the exercises into five groups of 50, 49, 50, 50 and the rest
    private fun groupExercises() {
        groupedExercises[0] = exercises.take(50).toMutableList()
        val remaining1 = exercises.drop(50).toMutableList()
        groupedExercises[1] = remaining1.take(49).toMutableList()
        val remaining2 = remaining1.drop(49).toMutableList()
        groupedExercises[2] = remaining2.take(50).toMutableList()
        val remaining3 = remaining2.drop(50).toMutableList()
        groupedExercises[3] = remaining3.take(50).toMutableList()
        val remaining4 = remaining3.drop(50).toMutableList()
        groupedExercises[4] = remaining4.toMutableList()

        // There are always five rows, in key order. An empty group still gets a row whose count
        // text shows 0.
        listItems = mutableListOf(
            SpringCloudListData(StringDecoder.decode(""), StringDecoder.decode(""), "共${groupedExercises[0]?.size}题"),
            SpringCloudListData(StringDecoder.decode(""), StringDecoder.decode(""), "共${groupedExercises[1]?.size}题"),
            SpringCloudListData(StringDecoder.decode(""), StringDecoder.decode(""), "共${groupedExercises[2]?.size}题"),
            SpringCloudListData(StringDecoder.decode(""), StringDecoder.decode(""), "共${groupedExercises[3]?.size}题"),
            SpringCloudListData(StringDecoder.decode(""), StringDecoder.decode(""), "共${groupedExercises[4]?.size}题")
        )

        adapter.setNewInstance(listItems)
    }

    private fun applyTheme() {
        // `Color.parseColor` throws on a string it cannot parse, so `themeColor` must hold a valid
        // colour before `initView` runs.
        adapter.setItemBackgroundColor(Color.parseColor(data.themeColor))
        BackgroundBinder.bindBackground(data, binding.topLayout)
    }

    private fun updateProgress() {
        // Equals the sum of the five groups when the full set of 249 is loaded.
        val totalQuestions = 249

        lifecycleScope.launch(Dispatchers.IO) {
            // Repeated answers to the same question count only once toward the overall totals.
            val answeredData = dao.getExamsByType(ExamType.SpringCloud).distinctBy { it.question }

            val wrongData = dao.getExamsByTypeAndAction(ExamType.SpringCloud, ExamAction.Wrong)

            // Only notes created today are counted
            val answerData = dao.getNotesByType(ExamType.SpringCloud).filter {
                val noteDate = CalendarUtil.getDayStart(it.createdAt)
                val currentDate = CalendarUtil.getDayStart(System.currentTimeMillis())
                noteDate == currentDate
            }
            val wrongAnswerData = dao.getNotesByTypeAndAction(ExamType.SpringCloud, ExamAction.Wrong).filter {
                val noteDate = CalendarUtil.getDayStart(it.createdAt)
                val currentDate = CalendarUtil.getDayStart(System.currentTimeMillis())
                noteDate == currentDate
            }

            val totalNumber = answeredData.size
            val todayNoteNumber = answerData.size
            // For example, 100 distinct answered questions and 20 wrong records give 80 correct.
            // That shows as 100/249, or 40%, answered and 80% correct.
            val totalCorrectNumber = totalNumber - wrongData.size
            val noteCorrectNumber = todayNoteNumber - wrongAnswerData.size

            withContext(Dispatchers.Main) {
                binding.count.text = todayNoteNumber.toString()
                binding.correctCount.text = noteCorrectNumber.toString()
                // With no notes today this is 0/0, which is NaN. `toInt()` turns NaN into 0, so
                // the text shows 0%.
                val correctRatio = noteCorrectNumber.toFloat() / todayNoteNumber
                binding.correctWeightCount.text = "${(correctRatio * 100).toInt()}%"

                val answeredWeight = totalNumber.toFloat() / totalQuestions

                val weightedCorrectnessRatio = totalCorrectNumber.toFloat() / totalNumber

                binding.numberWeight.text = "${((answeredWeight * 100L).toInt())}%"
                binding.correctWeight.text = "${((weightedCorrectnessRatio * 100L).toInt())}%"

                // These guards keep NaN away from the progress bars when nothing has been answered
                // yet.
                val answeredProgress = if(answeredWeight.isNaN()) 0f else answeredWeight
                val correctnessProgress = if(weightedCorrectnessRatio.isNaN()) 0f else weightedCorrectnessRatio

                binding.numberProgress.setProgress(answeredProgress)
                binding.correctProgress.setProgress(correctnessProgress)
            }


        }
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the current `data` rather than resetting it.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
        // Progress is computed only here, not in `initView`, so each refresh picks up newly stored
        // answers.
        updateProgress()
    }

    override fun initView() {
        // The adapter is attached before loading starts, so the rows have somewhere to go when
        // they arrive.
        setupRecyclerView()
        loadExercises()
        applyTheme()
    }
}
