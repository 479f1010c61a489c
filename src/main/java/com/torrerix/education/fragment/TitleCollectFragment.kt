/*
 * Shows collected items in one of two modes chosen by type. Title mode loads the collected
 * questions grouped by TitleType, together with two lists of TitleCollectData (quality and
 * document), and shows each list in its own recycler; tapping an item starts ExamActivity with
 * that type's questions. Consult mode lists saved ConsultData in the first recycler, hides the
 * second, and opens ConsultContentActivity on tap. The group view is shown only when the current
 * mode has nothing to list.
 */
package com.torrerix.education.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.adapter.TitleExamAdapter
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleCollectType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationFragmentTitleColltectBinding
import com.torrerix.education.viewmodel.TitleCollectViewmodel
import unnamed.StringDecoder

/**
 * 收藏：收藏过题目的题型（素质与知识类、文档类），或收藏的资讯
 */
class TitleCollectFragment(
    private val type: TitleCollectType,
    private val viewData: BaseJsonViewData
) : BaseFragment<EducationFragmentTitleColltectBinding>() {

    /**
     * Created directly with the fragment; each of its loaders takes a Context.
     */
    private val viewModel = TitleCollectViewmodel()

    override fun inflateBinding(): EducationFragmentTitleColltectBinding {
        return EducationFragmentTitleColltectBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDetail.layoutManager = LinearLayoutManager(requireContext())
        if (type == TitleCollectType.Title) {
            // One map of questions by TitleType serves both adapters.
            val questions = viewModel.loadCollectedQuestions(requireContext())
            val quality = viewModel.getQualityTitleCollects(requireContext())
            val documents = viewModel.getDocumentTitleCollects(requireContext())
            binding.recycler.adapter = examAdapter(quality, questions)
            binding.recyclerDetail.adapter = examAdapter(documents, questions)
            // Visible only when both lists are empty; a single non-empty list hides it.
            binding.group.isVisible = quality.isEmpty() && documents.isEmpty()
        } else {
            val consults = viewModel.loadConsults(requireContext())
            binding.recycler.adapter = ConsultAdapter().apply {
                setList(consults)
                setOnItemClickListener { _, _, position ->
                    startActivity(Intent(requireContext(), ConsultContentActivity::class.java).apply {
                        // Each extra carries Gson JSON; the consult is taken from the loaded list
                        // at the tapped position.
                        putExtra(StringDecoder.decode(""), Gson().toJson(consults[position]))
                        putExtra(StringDecoder.decode(""), Gson().toJson(viewData))
                    })
                }
            }
            // Consult mode uses only the first recycler.
            binding.recyclerDetail.isVisible = false
            binding.group.isVisible = consults.isEmpty()
        }
    }

    // 点击题型，以收藏的题目开始答题
    private fun examAdapter(
        titles: List<TitleCollectData>,
        questions: Map<TitleType, List<ExamQuestion>>
    ) = TitleExamAdapter().apply {
        setExamQuestionsByType(questions)
        // parseColor throws for a themeColor it cannot parse.
        setHighlightColor(Color.parseColor(viewData.themeColor))
        setList(titles)
        setOnItemClickListener { _, _, position ->
            val item = titles[position]
            // The exam title is the type's value. A type with no entry in the map starts with an
            // empty question list, for example KnowledgeMiddle when nothing of that type was
            // saved.
            ExamActivity.start(
                requireContext(),
                Exam(item.titleType.value, ExamType.None, questions = questions[item.titleType] ?: emptyList()),
                viewData,
                item.titleType
            )
        }
    }
}
