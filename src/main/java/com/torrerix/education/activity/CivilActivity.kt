/*
 * Runs a one-question-at-a-time quiz for a category read from the launching intent, saving the
 * question list and current position per category through CivilTestViewmodel. initView wires the
 * click handlers, then initData reads the category and calls loadQuestions. That restores saved
 * progress or, when nothing is saved, requests questions through JsonEducationViewModel and shows
 * the first one. Picking an option records correctness on the current CivilQuestionData and
 * reveals the analysis. Submit then advances and saves, or switches to the finish layout after the
 * last question, and restart wipes the saved progress and loads again.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.CivilAdapter
import com.torrerix.education.data.CivilQuestionData
import com.torrerix.education.data.CivilTestData
import com.torrerix.education.databinding.EducationActivityCivilBinding
import com.torrerix.education.viewmodel.CivilTestViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TravelStore

class CivilActivity : BaseActivity<EducationActivityCivilBinding>() {
    /**
     * Index into questions of the question on screen. Restart sets it to -1, so option clicks are
     * ignored until loadQuestions assigns a new value.
     */
    private var currentIndex = 0
    /**
     * loadQuestions replaces this list, while the fetch observer refills it in place with clear
     * and addAll.
     */
    private var questions: MutableList<CivilQuestionData> = mutableListOf()
    private val adapter = CivilAdapter()
    private val viewModel = CivilTestViewmodel()
    /**
     * Category key from the intent that picks which saved question set and position are read and
     * written. When it is blank, loadQuestions does nothing.
     */
    private var category: String = ""



    private fun initLayout() {
        // Posts the category before finishing, the same as onBackPressed, so both ways out report
        // it.
        binding.back.setOnClickListener {
            TravelStore.message.postValue(category)
            finish()
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Correctness comes from comparing the clicked position with correctIndex: with
        // correctIndex 2, a click on 1 gives false. selectPosition keeps the click so
        // showCurrentQuestion can restore it. isCorrect is assigned just above, so the !! finds a
        // value.
        adapter.setOnItemClickListener { _, _, i ->
            //记录选项
            if (currentIndex == -1) return@setOnItemClickListener
            if (questions[currentIndex].correctIndex == i) {
                questions[currentIndex].isCorrect = true
            } else {
                questions[currentIndex].isCorrect = false
            }
            binding.analysis.text = questions[currentIndex].analysis
            questions[currentIndex].selectPosition = i
            adapter.updateSelection(questions[currentIndex].isCorrect!!, i)

            // selectPosition is now a real choice, so updateStats shows the analysis group and
            // submit.
            updateStats()
        }

        binding.submit.setOnClickListener {
            // A selectPosition of -1 means no option is chosen yet, so only a toast is shown and
            // the index stays put.
            when (questions[currentIndex].selectPosition){
                -1 ->{
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else ->{
                    // The index moves before the comparison: with 10 questions, index 8 becomes 9
                    // and the tenth question shows, while index 9 becomes 10 and the finish branch
                    // runs.
                    if(++currentIndex < questions.size){
                        binding.recycler.isEnabled = true
                        showCurrentQuestion()
                        // Analysis and submit stay hidden for the new question until an option
                        // click calls updateStats.
                        binding.group.visibility = View.GONE
                        binding.submit.visibility = View.GONE
                        // Saved after the increment, so the stored position points at the next
                        // question.
                        saveQuestions()
                    }else{
                        binding.singleSelect.visibility = View.GONE
                        binding.question.visibility = View.GONE
                        binding.recycler.visibility = View.GONE
                        binding.group.visibility = View.GONE
                        binding.layout.visibility = View.INVISIBLE
                        binding.finishGroup.visibility  =View.VISIBLE
                        // This saves while currentIndex equals questions.size, so a later
                        // loadQuestions sees the set as finished. The decrement afterwards puts
                        // the in-memory index back on the last question.
                        saveQuestions()
                        --currentIndex
                    }
                    return@setOnClickListener
                }
            }
        }
        binding.restart.setOnClickListener {
            // -1 blocks option clicks during the reload. resetProgress stores an empty list and
            // position 0, so loadQuestions finds nothing saved and requests fresh questions.
            currentIndex = -1
            resetProgress()
            loadQuestions()
        }
    }

    private fun initData() {
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.finishIv)
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.sortIv)
        // The category must be set before loadQuestions, which returns early when it is blank.
        category = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        loadQuestions()
        // An optional JSON extra parsed as CivilTestData supplies the background and button
        // colour. A blank extra skips all styling.
        val json = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
        if (json.isNotBlank()) {
            val bean = Gson().fromJson(json, CivilTestData::class.java)
            bean.secondBgUrl?.takeIf { it.isNotBlank() }?.let {
                GlideUtils.loadBackground(bean.secondBgUrl, binding.root)
            }
            bean.themeColor?.takeIf { it.isNotBlank() }?.let {
                // Color.parseColor throws on a string it cannot parse.
                binding.submit.setBackgroundColor(Color.parseColor(bean.themeColor))
                binding.restart.setBackgroundColor(Color.parseColor(bean.themeColor))
            }
        }

    }

    override fun initView() {
        // Listeners are wired before initData so they exist once questions appear.
        initLayout()
        initData()
    }

    private fun loadQuestions() {
        // For a matching category, the saved list and position are read. A position at or past the
        // size of a non-empty list means the set was finished, so only the finish view is shown.
        if (category.isBlank()) return
        questions = mutableListOf()
        when (category) {
            StringDecoder.decode("") -> {
                questions = viewModel.loadCivilQuestions(this)
                binding.title.text = StringDecoder.decode("")
                currentIndex = viewModel.loadCivilPosition(this)
                if(currentIndex >= questions.size && questions.isNotEmpty()){
                    showFinishView()
                    return
                }
            }
            StringDecoder.decode("") -> {
                questions = viewModel.loadPoliticsQuestions(this)
                binding.title.text = StringDecoder.decode("")
                currentIndex = viewModel.loadPoliticsPosition(this)
                if(currentIndex >= questions.size && questions.isNotEmpty()){
                    showFinishView()
                    return
                }
            }
            StringDecoder.decode("") -> {
                questions = viewModel.loadNumberQuestions(this)
                binding.title.text = StringDecoder.decode("")
                currentIndex = viewModel.loadNumberPosition(this)
                if(currentIndex >= questions.size && questions.isNotEmpty()){
                    showFinishView()
                    return
                }
            }
        }
        // An empty list, whether nothing was saved or no category matched, triggers a fetch with
        // the arguments shown. The observer starts at index 0 and saves at once so the fetched
        // list persists.
        if (questions.isEmpty()) {
            // A new JsonEducationViewModel is made on each call, observed with this activity as
            // lifecycle owner.
            val model = JsonEducationViewModel()
            model.civilQuestions.observe(this) {
                questions.clear()
                questions.addAll(it)
                currentIndex = 0
                saveQuestions()

                showQuestionViews()
                showCurrentQuestion()
                updateStats()
            }
            model.requestSplitData(category, 1, 1000, CivilQuestionData::class.java, model.civilQuestions)
        } else {
            showQuestionViews()
            showCurrentQuestion()
            updateStats()
        }


    }

    /**
     * Writes the list and currentIndex together for the category. A category matching no branch
     * writes nothing.
     */
    private fun saveQuestions() {
        when (category) {
            StringDecoder.decode("") -> {
                viewModel.saveCivilQuestions(this, questions)
                viewModel.saveCivilPosition(this, currentIndex)
            }
            StringDecoder.decode("") -> {
                viewModel.savePoliticsQuestions(this, questions)
                viewModel.savePoliticsPosition(this, currentIndex)
            }
            StringDecoder.decode("") -> {
                viewModel.saveNumberQuestions(this, questions)
                viewModel.saveNumberPosition(this, currentIndex)
            }
        }
    }

    private fun resetProgress() {
        when (category) {
            StringDecoder.decode("") -> {
                viewModel.saveCivilQuestions(this, mutableListOf())
                viewModel.saveCivilPosition(this, 0)
            }

            StringDecoder.decode("") -> {
                viewModel.savePoliticsQuestions(this, mutableListOf())
                viewModel.savePoliticsPosition(this, 0)
            }

            StringDecoder.decode("") -> {
                viewModel.saveNumberQuestions(this, mutableListOf())
                viewModel.saveNumberPosition(this, 0)
            }
        }

    }



    /**
     * Needs currentIndex in range and non-null selectPosition and isCorrect because of the !!. It
     * reapplies a stored choice, so a partly answered question reopens as it was left.
     */
    private fun showCurrentQuestion() {
        adapter.setList(questions[currentIndex].options)
        // 处理选择状态
        val selectPosition = questions[currentIndex].selectPosition!!
        val isCorrect = questions[currentIndex].isCorrect!!
        adapter.updateSelection(isCorrect, selectPosition)


        // 更新题目编号
        binding.questionNumber.text = "${currentIndex + 1}/${questions.size}"
        // 更新题目内容
        binding.question.text = "        ${questions[currentIndex].question}"
    }

    private fun showFinishView() {
        binding.finishGroup.visibility = View.VISIBLE
        binding.singleSelect.visibility = View.GONE
        binding.question.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.group.visibility = View.GONE
        binding.layout.visibility = View.INVISIBLE
    }

    private fun updateStats() {
        // 更新错误题数
        binding.falseTv.text = questions.filter {
            it.isCorrect == false && !(it.selectPosition != null && it.selectPosition == -1)
        }.size.toString()
        // 更新正确题数
        binding.trueTv.text = questions.filter {
            it.isCorrect == true
        }.size.toString()
        // 更新选择状态
        if (questions[currentIndex].selectPosition != null && questions[currentIndex].selectPosition == -1) {
            binding.group.visibility = View.GONE
            binding.submit.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
            binding.analysis.text = questions[currentIndex].analysis
            binding.submit.visibility = View.VISIBLE
            binding.questionNumber.text = "${currentIndex + 1}/${questions.size}"
        }
    }

    private fun showQuestionViews() {
        binding.finishGroup.visibility = View.GONE
        binding.singleSelect.visibility = View.VISIBLE
        binding.question.visibility = View.VISIBLE
        binding.recycler.visibility = View.VISIBLE
        binding.group.visibility = View.VISIBLE
        binding.layout.visibility = View.VISIBLE
    }

    override fun inflateBinding(): EducationActivityCivilBinding {
        return EducationActivityCivilBinding.inflate(LayoutInflater.from(this))
    }

    override fun onBackPressed() {
        // Mirrors the back button so the system back also posts the category.
        TravelStore.message.postValue(category)
        super.onBackPressed()
    }
}
