/*
 * Lists all study plans stored in key-value storage as one JSON array, in reverse of their stored
 * order. An empty hint shows when there are none. The JSON is read once in initView, so the list
 * does not refresh while the screen stays open.
 */
package com.torrerix.education.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StudyPlanAdapter
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationActivityStudyPlaneMoreBinding
import unnamed.MmkvManager
import unnamed.StringDecoder

// Every study plan saved so far, newest first
class StudyPlanMoreActivity : BaseActivity<EducationActivityStudyPlaneMoreBinding>() {

    override fun inflateBinding(): EducationActivityStudyPlaneMoreBinding {
        return EducationActivityStudyPlaneMoreBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as StudyPlanViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.back.setOnClickListener { finish() }
        val json = MmkvManager.getInstance(this).getString(StringDecoder.decode(""), "")
        // A missing or empty stored value gives an empty list without calling Gson.
        val plans: MutableList<StudyPlanData> = if (json.isNullOrEmpty()) mutableListOf()
        else Gson().fromJson(json, object : TypeToken<MutableList<StudyPlanData>>() {}.type)
        val adapter = StudyPlanAdapter()
        binding.planRv.layoutManager = LinearLayoutManager(this)
        binding.planRv.adapter = adapter
        // asReversed is a reversed view of plans, not a copy; for example, stored A, B, C show as
        // C, B, A.
        adapter.setList(plans.asReversed())
        // The empty image and its text share one visibility value.
        val emptyVisibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
        binding.empty.visibility = emptyVisibility
        binding.tvEmpty.visibility = emptyVisibility
    }
}
