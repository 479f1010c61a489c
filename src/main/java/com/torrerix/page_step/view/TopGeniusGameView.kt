package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkItemGameEntranceBinding
import unnamed.ImageLoader
import unnamed.UrlRouter

class TopGeniusGameView@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): FrameLayout(context,attributeSet) {

    /**
     * Inflated with no parent, so the root is attached by addView in init below.
     */
    val binding = CommonSdkItemGameEntranceBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse; returning this
     * allows chaining, e.g. setEntranceColor(color).bindData(item).
     */
    fun setEntranceColor(color: String) :TopGeniusGameView{
        binding.startButton.setBackgroundColor(Color.parseColor(color))
        return this
    }

    fun bindData(item: TopGeniusListData) :TopGeniusGameView{
        binding.title.text = item.title
        binding.statement.text = item.content
        // Uses the application context, so the load request does not hold this view's context.
        ImageLoader.with(context.applicationContext).load(item.iv).into(binding.image)
        // The listener captures this item, so rebinding replaces it; a blank jumpUrl makes the
        // click do nothing.
        binding.startButton.setOnClickListener {
            if (item.jumpUrl.isNotBlank()) {
                UrlRouter.navigate(context, item.jumpUrl)
            }

        }
        return this
    }

}
