/*
 * Shows three image buttons for a step-music exam and, when one is tapped, loads saved questions
 * from the exam database and opens ExamActivity with them. Data arrives through setDataJson as
 * StepMusicExmViewData, whose three image URLs fill the buttons and which is also passed on to the
 * activity. The history button builds its list from saved notes, while the collect and mistakes
 * buttons read rows stored under the Star and Wrong actions. Each handler runs in lifecycleScope,
 * so the database reads finish inside a coroutine before the activity starts.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.StepMusicExmViewData
import com.torrerix.education.databinding.EducationViewMusicExam1Binding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.StringDecoder

class MusicExamView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewMusicExam1Binding.inflate(LayoutInflater.from(context))
    private lateinit var examData: StepMusicExmViewData
    /**
     * The database is opened only on first use of dao, which is the first button tap, not when the
     * view is built.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(context).getExamDao() }
    private val dao: ExamDao get() = daoLazy.value

    /**
     * Requires setDataJson to have run first, since loadImages reads the lateinit examData and
     * would throw otherwise.
     */
    override fun initView() {
        addView(binding.root)
        initClick()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        examData = Gson().fromJson(dataJson, StepMusicExmViewData::class.java)
    }

    private fun loadImages() {
        // Each URL from examData fills the button that later opens the matching list: history for
        // notes, collect for starred rows, mistakes for wrong ones.
        ImageLoader2.with(context).load(examData.history).into(binding.historyView)
        ImageLoader2.with(context).load(examData.collect).into(binding.collectView)
        ImageLoader2.with(context).load(examData.mistakes).into(binding.mistakesView)
    }

    private fun initClick() {
        binding.historyView.setOnClickListener { onNoteClick() }
        binding.collectView.setOnClickListener { onStarClick() }
        binding.mistakesView.setOnClickListener { onWrongClick() }
    }

    /**
     * Notes are sorted newest first before distinctBy, so the note kept for each question is its
     * latest one. For two notes on one question with createdAt 5 and 9, only the one at 9
     * survives.
     */
    private fun onNoteClick() {
        lifecycleScope.launch {
            val type = ExamType.StepMusic
            val action = ExamAction.Note
            // Keep only one note per question, taken from the sorted list
            val data = dao.getNotesByType(type)
                .sortedWith(compareByDescending<ExamTableNoteData> { it.createdAt })
                .distinctBy { it.question }
                .map {
                    // Note rows are copied into ExamTableData so the question list is built the
                    // same way as in the other two handlers.
                    ExamTableData(
                        it.id, it.type, it.action, it.question,
                        it.answer, it.option, it.imageUrl, it.createdAt
                    )
                }

            val exam = Exam(
                StringDecoder.decode(""),
                type,
                action,
                data.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) },
                true,
                true,
                true
            )
            // examData goes to the activity along with the exam, so it must already be set when
            // the button is tapped.
            ExamActivity.start(context, exam, examData)
        }
    }

    private fun onStarClick() {
        lifecycleScope.launch {
            val type = ExamType.StepMusic
            val action = ExamAction.Star
            // Unlike notes, starred rows are neither sorted nor deduplicated here; they keep the
            // order the DAO returns.
            val data = dao.getExamsByTypeAndAction(type, action).map {
                ExamTableData(
                    it.id, it.type, it.action, it.question,
                    it.answer, it.option, it.imageUrl, it.createdAt
                )
            }
            val exam = Exam(
                StringDecoder.decode(""),
                type,
                action,
                data.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) },
                true,
                true,
                true
            )
            ExamActivity.start(context, exam, examData)
        }
    }

    private fun onWrongClick() {
        lifecycleScope.launch {
            val type = ExamType.StepMusic
            val action = ExamAction.Wrong
            // Works like the star handler but reads rows saved under the Wrong action.
            val data = dao.getExamsByTypeAndAction(type, action).map {
                ExamTableData(
                    it.id, it.type, it.action, it.question,
                    it.answer, it.option, it.imageUrl, it.createdAt
                )
            }
            val exam = Exam(
                StringDecoder.decode(""),
                type,
                action,
                data.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) },
                true,
                true,
                true
            )
            ExamActivity.start(context, exam, examData)
        }
    }

    /**
     * These overrides do nothing; this view takes its data only from setDataJson.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onRelease() {

    }
}
