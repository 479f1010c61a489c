/*
 * Shows the idiom list from DailyNewIdiomViewModel on a screen styled by the DailyNewIdiomViewData
 * passed in the launching intent. initView loads the background from that data and wires the back
 * button to close the screen. It then shows a tip when the list is empty, or gives the list and
 * the view data to a ControlIdiomAdapter laid out vertically.
 */
package com.torrerix.education.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.education.adapter.ControlIdiomAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityControllIdiomBinding
import com.torrerix.education.viewmodel.DailyNewIdiomViewModel
import com.page.travel.util.GlideUtils
import unnamed.StringDecoder

class ControlIdiomActivity : BaseActivity<EducationActivityControllIdiomBinding>() {

    override fun inflateBinding(): EducationActivityControllIdiomBinding {
        return EducationActivityControllIdiomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The cast throws an exception if the launching intent has no such extra or has one of
        // another type.
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as DailyNewIdiomViewData

        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        binding.back.setOnClickListener {
            finish()
        }

        val data = DailyNewIdiomViewModel().getIdioms(this)
        if (data.isEmpty()) {
            binding.tip.visibility = View.VISIBLE
        } else {
            val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as DailyNewIdiomViewData
            val adapter = ControlIdiomAdapter(viewData)
            adapter.setList(data)
            binding.recycler.adapter = adapter
            binding.recycler.layoutManager = LinearLayoutManager(this)
        }
    }
}
