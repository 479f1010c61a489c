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
    private var currentIndex = 0
    private var questions: MutableList<CivilQuestionData> = mutableListOf()
    private val adapter = CivilAdapter()
    private val viewModel = CivilTestViewmodel()
    private var category: String = ""



    private fun initView() {
        getBinding().back.setOnClickListener {
            TravelStore.message.postValue(category)
            finish()
        }

        getBinding().recycler.layoutManager = LinearLayoutManager(this)
        getBinding().recycler.adapter = adapter

        adapter.setOnItemClickListener { _, _, i ->
            //记录选项
            if (currentIndex == -1) return@setOnItemClickListener
            if (questions[currentIndex].correctIndex == i) {
                questions[currentIndex].isCorrect = true
            } else {
                questions[currentIndex].isCorrect = false
            }
            getBinding().analysis.text = questions[currentIndex].analysis
            questions[currentIndex].selectPosition = i
            adapter.setSelection(questions[currentIndex].isCorrect!!, i)

            updateStats()
        }

        getBinding().submit.setOnClickListener {
            when (questions[currentIndex].selectPosition){
                -1 ->{
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else ->{
                    if(++currentIndex < questions.size){
                        getBinding().recycler.isEnabled = true
                        showCurrentQuestion()
                        getBinding().group.visibility = View.GONE
                        getBinding().submit.visibility = View.GONE
                        saveQuestions()
                    }else{
                        getBinding().singleSelect.visibility = View.GONE
                        getBinding().question.visibility = View.GONE
                        getBinding().recycler.visibility = View.GONE
                        getBinding().group.visibility = View.GONE
                        getBinding().layout.visibility = View.INVISIBLE
                        getBinding().finishGroup.visibility  =View.VISIBLE
                        saveQuestions()
                        --currentIndex
                    }
                    return@setOnClickListener
                }
            }
        }
        getBinding().restart.setOnClickListener {
            currentIndex = -1
            resetProgress()
            loadQuestions()
        }
    }

    private fun initData() {
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decode(""))
            .into(getBinding().finishIv)
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decode(""))
            .into(getBinding().sortIv)
        category = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        loadQuestions()
        val json = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
        if (json.isNotBlank()) {
            val bean = Gson().fromJson(json, CivilTestData::class.java)
            bean.secondBgUrl?.takeIf { it.isNotBlank() }?.let {
                GlideUtils.loadBackground(bean.secondBgUrl, getBinding().root)
            }
            bean.themeColor?.takeIf { it.isNotBlank() }?.let {
                getBinding().submit.setBackgroundColor(Color.parseColor(bean.themeColor))
                getBinding().restart.setBackgroundColor(Color.parseColor(bean.themeColor))
            }
        }

    }

    override fun onInit() {
        initView()
        initData()
    }

    private fun loadQuestions() {
        if (category.isBlank()) return
        questions = mutableListOf()
        when (category) {
            StringDecoder.decode("") -> {
                questions = viewModel.getFirstQuestions(this)
                getBinding().title.text = StringDecoder.decode("")
                currentIndex = viewModel.getFirstIndex(this)
                if(currentIndex >= questions.size && questions.isNotEmpty()){
                    showFinishView()
                    return
                }
            }
            StringDecoder.decode("") -> {
                questions = viewModel.getSecondQuestions(this)
                getBinding().title.text = StringDecoder.decode("")
                currentIndex = viewModel.getSecondIndex(this)
                if(currentIndex >= questions.size && questions.isNotEmpty()){
                    showFinishView()
                    return
                }
            }
            StringDecoder.decode("") -> {
                questions = viewModel.getThirdQuestions(this)
                getBinding().title.text = StringDecoder.decode("")
                currentIndex = viewModel.getThirdIndex(this)
                if(currentIndex >= questions.size && questions.isNotEmpty()){
                    showFinishView()
                    return
                }
            }
        }
        if (questions.isEmpty()) {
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
            model.requestData(category, 1, 1000, CivilQuestionData::class.java, model.civilQuestions)
        } else {
            showQuestionViews()
            showCurrentQuestion()
            updateStats()
        }


    }

    private fun saveQuestions() {
        when (category) {
            StringDecoder.decode("") -> {
                viewModel.saveFirstQuestions(this, questions)
                viewModel.saveFirstIndex(this, currentIndex)
            }
            StringDecoder.decode("") -> {
                viewModel.saveSecondQuestions(this, questions)
                viewModel.saveSecondIndex(this, currentIndex)
            }
            StringDecoder.decode("") -> {
                viewModel.saveThirdQuestions(this, questions)
                viewModel.saveThirdIndex(this, currentIndex)
            }
        }
    }

    private fun resetProgress() {
        when (category) {
            StringDecoder.decode("") -> {
                viewModel.saveFirstQuestions(this, mutableListOf())
                viewModel.saveFirstIndex(this, 0)
            }

            StringDecoder.decode("") -> {
                viewModel.saveSecondQuestions(this, mutableListOf())
                viewModel.saveSecondIndex(this, 0)
            }

            StringDecoder.decode("") -> {
                viewModel.saveThirdQuestions(this, mutableListOf())
                viewModel.saveThirdIndex(this, 0)
            }
        }

    }



    private fun showCurrentQuestion() {
        adapter.setList(questions[currentIndex].options)
        // 处理选择状态
        val selectPosition = questions[currentIndex].selectPosition!!
        val isCorrect = questions[currentIndex].isCorrect!!
        adapter.setSelection(isCorrect, selectPosition)


        // 更新题目编号
        getBinding().questionNumber.text = "${currentIndex + 1}/${questions.size}"
        // 更新题目内容
        getBinding().question.text = "        ${questions[currentIndex].question}"
    }

    private fun showFinishView() {
        getBinding().finishGroup.visibility = View.VISIBLE
        getBinding().singleSelect.visibility = View.GONE
        getBinding().question.visibility = View.GONE
        getBinding().recycler.visibility = View.GONE
        getBinding().group.visibility = View.GONE
        getBinding().layout.visibility = View.INVISIBLE
    }

    private fun updateStats() {
        // 更新错误题数
        getBinding().falseTv.text = questions.filter {
            it.isCorrect == false && !(it.selectPosition != null && it.selectPosition == -1)
        }.size.toString()
        // 更新正确题数
        getBinding().trueTv.text = questions.filter {
            it.isCorrect == true
        }.size.toString()
        // 更新选择状态
        if (questions[currentIndex].selectPosition != null && questions[currentIndex].selectPosition == -1) {
            getBinding().group.visibility = View.GONE
            getBinding().submit.visibility = View.GONE
        } else {
            getBinding().group.visibility = View.VISIBLE
            getBinding().analysis.text = questions[currentIndex].analysis
            getBinding().submit.visibility = View.VISIBLE
            getBinding().questionNumber.text = "${currentIndex + 1}/${questions.size}"
        }
    }

    private fun showQuestionViews() {
        getBinding().finishGroup.visibility = View.GONE
        getBinding().singleSelect.visibility = View.VISIBLE
        getBinding().question.visibility = View.VISIBLE
        getBinding().recycler.visibility = View.VISIBLE
        getBinding().group.visibility = View.VISIBLE
        getBinding().layout.visibility = View.VISIBLE
    }

    override fun inflateBinding(): EducationActivityCivilBinding {
        return EducationActivityCivilBinding.inflate(LayoutInflater.from(this))
    }

    override fun onBackPressed() {
        TravelStore.message.postValue(category)
        super.onBackPressed()
    }
}
