/*
 * Hosts text search. It puts the question data from the intent into the activity's
 * SearchViewModel, then builds in code a navigation graph with one destination,
 * TextSearchResultFragment. Because the questions are set before the graph exists, they are
 * already in the view model when the start fragment is created.
 */
package com.torrerix.education.activity

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationActivitySearchBinding
import com.torrerix.education.fragment.TextSearchResultFragment
import com.torrerix.education.viewmodel.SearchViewModel
import unnamed.StringDecoder

/**
 * 文字搜题页面
 */
class TextSearchOperateActivity : BaseActivity<EducationActivitySearchBinding>() {
    private val viewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    override fun inflateBinding(): EducationActivitySearchBinding {
        return EducationActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The nullable cast lets a missing extra pass null to setQuestions instead of throwing.
        viewModel.setQuestions(intent.getSerializableExtra(StringDecoder.decode("")) as SearchQuestionsViewData?)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        // The fragment's class name serves as the route string of the only destination.
        val result = TextSearchResultFragment::class.java.name
        host.navController.graph = host.navController.createGraph(startDestination = result) {
            fragment<TextSearchResultFragment>(result)
        }
    }
}
