package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils

class EverydaySignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the day's sign picture. */
    fun setData(data: ChouQianBaseData) {
        GlideUtils.loadImage(data.imgUrl, image)
    }
}
