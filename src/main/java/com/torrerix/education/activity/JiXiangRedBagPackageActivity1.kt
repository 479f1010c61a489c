/*
 * Shows one package's images in a three-column grid and opens the next screen when one is tapped.
 * The styling data and the package both arrive as serialized intent extras. A tap forwards both
 * unchanged together with the tapped position, so the next screen gets the whole image list plus
 * an index into it rather than a single image.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter3
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationActivityJixiangRed1Binding
import unnamed.StringDecoder

// One cover package: its covers in a grid, each opening the cover page
class JiXiangRedBagPackageActivity1 : BaseActivity<EducationActivityJixiangRed1Binding>() {

    private val adapter = JiXiangRedBagPackageAdapter3()

    override fun inflateBinding(): EducationActivityJixiangRed1Binding {
        return EducationActivityJixiangRed1Binding.inflate(layoutInflater)
    }

    override fun initView() {
        // Both extras are cast as non-null, so the caller must supply both or these lines throw.
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as JiXiangRedBagPackageViewData
        val packageData = intent.getSerializableExtra(StringDecoder.decode("")) as JiXiangRedBagPackageData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.back.setOnClickListener { finish() }
        binding.title.text = packageData.title
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        // The grid keeps the order of imgList, which lets a forwarded position map back to the
        // tapped image.
        adapter.setList(packageData.imgList)
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, JiXiangRedBagPackageActivity2::class.java).apply {
                putExtra(StringDecoder.decode(""), viewData)
                putExtra(StringDecoder.decode(""), packageData)
                // For example, tapping the fourth cell sends position 3.
                putExtra(StringDecoder.decode(""), position)
            })
        }
    }
}
