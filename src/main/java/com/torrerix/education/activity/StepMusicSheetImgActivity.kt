/*
 * Shows one music sheet as a vertical list of images and lets the user add it to a liked list. The
 * sheet's stepMusicData is a comma-separated string, and each non-blank piece becomes one row.
 * Both the sheet and the styling data are required serialized extras.
 */
package com.torrerix.education.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicSheetImgAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationActivityStepMusicSheetImgBinding
import com.torrerix.education.viewmodel.StepMusicSheetViewModel
import unnamed.StringDecoder

class StepMusicSheetImgActivity : BaseActivity<EducationActivityStepMusicSheetImgBinding>() {

    private val imgAdapter = StepMusicSheetImgAdapter()

    override fun inflateBinding(): EducationActivityStepMusicSheetImgBinding {
        return EducationActivityStepMusicSheetImgBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val sheet = intent.getSerializableExtra(StringDecoder.decode("")) as StepMusicSheetData
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.title.text = sheet.name
        binding.back.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = imgAdapter
        // For example, "a,,b, " yields two rows, "a" and "b". Blank pieces from doubled or
        // trailing commas are dropped, but the other pieces are not trimmed.
        imgAdapter.setList(sheet.stepMusicData.split(',').filter { it.isNotBlank() })
        // 喜欢的乐谱存入喜欢列表
        binding.like.setOnClickListener {
            // Each tap creates a new view model and calls saveSheet with the same sheet object
            // again.
            StepMusicSheetViewModel().saveSheet(this, sheet)
        }
    }
}
