/*
 * Runs a quiz screen over one answer set passed in the launch intent: start packs the set and
 * options into extras, initLayout reads them back, tints the page, wires the navigation buttons
 * and hands the set to the view model. The view model's current-question and stored-answers live
 * data drive the question text and option list through observeViewModel. A tapped option is graded
 * against the first listed answer, misses go to the mistake book, every attempt is stored through
 * the view model, and a result dialog opens. answeredCorrectly is the state the tap callback
 * writes and the dialog reads.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhuangYuanAnswerListAdapter
import com.torrerix.education.data.MistakesData
import com.torrerix.education.data.TitleType
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationActivityZhuangYuanAnswerBinding
import com.torrerix.education.databinding.EducationDialogZhuangYuanAnswerCheckoutBinding
import com.torrerix.education.database.SkillIdiom.SkillIdiomDao
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModelFactory

import unnamed.ImageLoader2
import unnamed.StringDecoder

class ZhuangYuanAnswerActivity : BaseActivity<EducationActivityZhuangYuanAnswerBinding>() {

    companion object {
        /**
         * Each extra is keyed by a decoded string that initLayout reads back with the same decode
         * call, so both sides must change together. A null viewData or type reaches the reader as
         * absent, which initLayout turns into no tinting and TitleType.None.
         */
        fun start(
            context: Context,
            answerSet: ZhuangYuanAnswersSet,
            viewData: BaseJsonViewData? = null,
            type: TitleType? = null,
            hasNumber: Boolean = false,
        ) {
            val intent = Intent(context, ZhuangYuanAnswerActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                answerSet
            )
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), type)
            intent.putExtra(StringDecoder.decode(""), hasNumber)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initLayout; the adapter reads it when first built, so adapter must not be
     * touched before initLayout assigns it.
     */
    private lateinit var answerSet: ZhuangYuanAnswersSet

    private var viewData: BaseJsonViewData? = null

    private var hasNumber = false

    /**
     * The database is opened only when the view model factory first asks for dao.
     */
    private val daoLazy = lazy {
        ExamDatabase.getDatabase(this).getZhuangYuanAnswerDao()
    }

    /**
     * The factory runs once, on first access of viewModel, and pulls dao through daoLazy.
     */
    private val viewModelLazy = viewModels<ZhuangYuanAnswersViewModel> {
        ZhuangYuanAnswersViewModelFactory(dao)
    }

    private val adapterLazy = lazy {
        ZhuangYuanAnswerListAdapter(answerSet) { selectedAnswer, _, _ ->
            val db = SkillIdiomDataBase(this).writableDatabase
            viewModel.currentQuestionLiveData.value?.let {
                // Only answers.first() counts, so a pick matching any other listed answer is
                // graded wrong. The mistake entry stores the 1-based position, e.g. index 2 is
                // saved as 3, and a missing index as 1.
                answeredCorrectly = it.answers.first() == selectedAnswer
                // Wrong answers are recorded in the mistake book
                if(!answeredCorrectly) SkillIdiomDao.insertMisTake(db, MistakesData(
                    title = answerSet.label,
                    question = it.question,
                    answers = it.options.map {it.first},
                    correct = it.answers.first(),
                    time = System.currentTimeMillis(),
                    indexImg = (viewModel.indexLiveData.value ?: 0)+1
                ))
                // Every attempt is stored with its correctness flag, right or wrong; the
                // allAnswers observer then passes the stored list to the adapter.
                viewModel.insert(
                    ZhuangYuanAnswerTable.build(
                        answerSet.label,
                        it.question,
                        it.answers.first(),
                        it.options.map { it.first },
                        answeredCorrectly
                    )
                )
                // Shown only after answeredCorrectly is set, so the show listener styles the
                // dialog for this attempt.
                dialog.show()
            }

        }
    }

    private val dialogLazy = lazy {
        object : BaseDialog<EducationDialogZhuangYuanAnswerCheckoutBinding>(this) {

            override fun initView() {
                binding.retryButton.setOnClickListener {
                    // After a wrong answer the same question stays up for another try; on the last
                    // question the button just closes the dialog.
                    if (!viewModel.isAtEnd() && answeredCorrectly) {
                        viewModel.nextQuestion()
                    }
                    dismiss()
                }
                // The one dialog instance is reused, so its look is reset on every show from the
                // latest answeredCorrectly.
                setOnShowListener {
                    // parseColor throws IllegalArgumentException if the set's color string cannot
                    // be parsed.
                    val color = Color.parseColor(answerSet.color)
                    // Alpha 125 of 255 gives a roughly half-transparent tint.
                    binding.transitionImage.setColorFilter(
                        ColorUtils.setAlphaComponent(color, 125)
                    )
                    binding.retryButton.setBackgroundColor(
                        if (answeredCorrectly)
                            color
                        else
                            Color.parseColor(StringDecoder.decode(""))
                    )
                    // Correct answers get white text on the set color; wrong ones get set-colored
                    // text on a decoded background color.
                    binding.retryButton.setTextColor(if (answeredCorrectly) Color.WHITE else color)
                    binding.retryButton.text =
                        StringDecoder.decode(if (answeredCorrectly) "" else "")
                    // The set's finish badge shows on success, a decoded image otherwise.
                    ImageLoader2.with(binding.badgeImage).load(
                        if (answeredCorrectly)
                            answerSet.finishBadgeImgUrl
                        else
                            StringDecoder.decode("")
                    ).into(binding.badgeImage)
                }
            }

            override fun inflateBinding() =
                EducationDialogZhuangYuanAnswerCheckoutBinding.inflate(LayoutInflater.from(this@ZhuangYuanAnswerActivity))
        }
    }

    private lateinit var titleType: TitleType

    private val dao
        get() = daoLazy.value


    private val adapter
        get() = adapterLazy.value

    private val dialog
        get() = dialogLazy.value

    private val viewModel by viewModelLazy

    /**
     * Written by the tap callback and read by the dialog's show and click listeners.
     */
    private var answeredCorrectly = false

    private fun initLayout() {
        // A missing or mistyped set shows a toast, finishes and returns, skipping all later setup.
        answerSet = intent.getSerializableExtra(StringDecoder.decode(""))
            .takeIf { it is ZhuangYuanAnswersSet } as ZhuangYuanAnswersSet? ?: kotlin.run {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as? BaseJsonViewData
        hasNumber = intent.getBooleanExtra(StringDecoder.decode(""), false)
        // Tint the page with the set's color when opened with view data
        if (viewData != null) {
            answerSet.let {
                val color = Color.parseColor(it.color)
                binding.previous.setTextColor(color)
                binding.next.setBackgroundColor(color)

                // Four evenly spaced stops put the half-alpha tint at the top and plain white from
                // one third of the height down.
                val color2 = ColorUtils.setAlphaComponent(color, 125)
                val colorDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(color2, Color.WHITE, Color.WHITE, Color.WHITE)
                )

                binding.root.background = colorDrawable
            }
        }
        // An absent type falls back to TitleType.None.
        titleType = intent.getSerializableExtra(StringDecoder.decode("")) as TitleType? ?: kotlin.run {
            TitleType.None
        }
        // One span with vertical orientation lays the options out as a single column.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, 1)
        binding.options.adapter = adapter

        binding.previous.setOnClickListener {
            // The lambda only shows a toast when the view model invokes it.
            viewModel.previousQuestion {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.next.setOnClickListener {
            viewModel.nextQuestion {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.backNav.setOnClickListener {
            finish()
        }

        // An empty set hides navigation and the question, shows the empty view, and returns before
        // initQuestions, so the view model gets no questions.
        if (answerSet.answers.isEmpty()) {
            binding.next.visibility = View.GONE
            binding.previous.visibility = View.GONE
            binding.questionContainer.visibility = View.GONE
            binding.emptyContainer.visibility = View.VISIBLE
            return
        }

        viewModel.initQuestions(answerSet)
    }

    private fun observeViewModel() {
        viewModel.currentQuestionLiveData.observe(this) { question ->
            binding.question.text = StringBuilder().apply {
                // With hasNumber, the 0-based index is shown 1-based, e.g. index 0 prints 1,
                // followed by a decoded suffix before the question text.
                if (hasNumber) append("${(viewModel.indexLiveData.value ?: 0) + 1}${StringDecoder.decode("")}")
                append(question.question)
            }.toString()

            adapter.setQuestion(question)
        }
        viewModel.allAnswers.observe(this) {
            adapter.setAnswered(it)
        }
    }

    override fun inflateBinding(): EducationActivityZhuangYuanAnswerBinding {
        return EducationActivityZhuangYuanAnswerBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initLayout sets the adapter and loads the questions before observers attach; LiveData then
     * delivers the latest values to them.
     */
    override fun initView() {
        initLayout()
        observeViewModel()
    }
}
