/*
 * Shows a geometry toolkit card whose images and color come from JSON, and opens
 * GeometricToolkitActivity on tap. The host must call setDataJson before initView, since bindViews
 * reads the lateinit data and throws UninitializedPropertyAccessException otherwise. The binding
 * is created lazily and attached once in init. On tap, the whole parsed data object goes to the
 * activity as an intent extra.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationViewGeometricToolkitBinding
import unnamed.StringDecoder

/**
 * 几何工具套件入口卡片。
 */
class GeometricToolkitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {
    private val binding: EducationViewGeometricToolkitBinding by lazy {
        EducationViewGeometricToolkitBinding.inflate(LayoutInflater.from(context))
    }

    private lateinit var data: GeometricToolkitViewData

    init {
        addView(binding.root)
    }

    override fun setDataJson(dataJson: String) {
        // Each call builds a fresh Gson and replaces data, but the views only change when initView
        // runs again.
        data = Gson().fromJson(dataJson, GeometricToolkitViewData::class.java)
    }

    override fun initView() {
        bindViews()
    }

    fun onRecycle() {
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    fun onStateReset() {}

    override fun onRelease() {}

    private fun bindViews() = binding.run {
        geometricMain.setOnClickListener { openDetail() }
        GlideUtils.loadImage(data.mainTitleUrl, geometricTitle)
        GlideUtils.loadImage(data.mainIconUrl, geometricIcon)
        GlideUtils.loadImage(data.mainUrl, geometricMainBg)
        // parseColor throws on an unparseable mainBgColor, so bad JSON color values stop the card
        // from binding.
        geometricMain.setCardBackgroundColor(Color.parseColor(data.mainBgColor))
    }

    private fun openDetail() {
        context.startActivity(
            Intent(context, GeometricToolkitActivity::class.java).apply {
                // The same parsed object that drew the card is sent, so the detail screen sees
                // matching values.
                putExtra(StringDecoder.decode(""), this@GeometricToolkitView.data)
            },
        )
    }
}
