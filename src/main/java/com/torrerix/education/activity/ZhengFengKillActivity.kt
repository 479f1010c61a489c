/*
 * Shows the saved questions for one exam and lets the user delete them from a list. initView reads
 * the view data and exam id from the launching intent, loads the questions through the view model,
 * and gives the adapter that list. Deletions change the same list. onPause writes the list back
 * under the same exam id, so deletions persist once the screen is paused.
 */
package com.torrerix.education.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.d.lib.slidelayout.SlideLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.adapter.KillAdapter
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationActivityZhengFengKillBinding
import com.torrerix.education.viewmodel.ZhengFengExmViewModel
import unnamed.StringDecoder

class ZhengFengKillActivity : BaseActivity<EducationActivityZhengFengKillBinding>() {

    private var examId = 0
    private var questions: MutableList<ExamQuestion> = mutableListOf()
    private lateinit var adapter: KillAdapter
    private lateinit var viewData: ZhengFengExmViewData

    override fun inflateBinding(): EducationActivityZhengFengKillBinding {
        return EducationActivityZhengFengKillBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // A fresh view model saves the current list, with any deletions, each time the activity
        // pauses.
        ZhengFengExmViewModel().saveQuestions(this, examId, questions)
    }

    override fun initView() {
        // The cast to a non-null type throws if the intent carries no such extra.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as ZhengFengExmViewData
        adapter = KillAdapter(viewData)
        // A missing extra falls back to exam id 0, so loading and saving then use that id.
        examId = intent.getIntExtra(StringDecoder.decode(""), 0)
        questions = ZhengFengExmViewModel().loadQuestions(this, examId)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // The empty placeholder shows only when no questions were loaded, and again after the last
        // one is deleted.
        binding.emptyContainer.visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE
        adapter.setList(questions)
        setupListeners()
    }

    private fun setupListeners() {
        binding.backNav.setOnClickListener {
            finish()
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (position == RecyclerView.NO_POSITION || position >= questions.size) return@setOnItemChildClickListener
            when{
                view.id == R.id.del -> {
                    val item = adapter.getItem(position) as ExamQuestion
                    // remove deletes the first question equal to the clicked item, so duplicates
                    // go one at a time.
                    questions.remove(item)
                    val killAdapter = this@ZhengFengKillActivity.adapter
                    // The list is handed to the adapter again after the removal so the rows match
                    // it.
                    killAdapter.setList(questions)
                    binding.emptyContainer.visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE

                    val slideLayout = findViewById<SlideLayout>(R.id.slideLayout)
                    slideLayout.setOpen(false, false)
                }
            }
        }
    }
}
