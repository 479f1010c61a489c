/*
 * Shows each character of a guess as one list item. On each bind the adapter sets the character
 * text and loads one shared background image into the item, then re-enables the item root.
 */
package com.torrerix.page_step.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_step.R
import com.torrerix.page_step.databinding.CommonSdkIdiomItemBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 汉字连接位
 * */
class IdiomGuessAdapter :
    BaseQuickAdapter<Char, IdiomGuessAdapter.GuessViewHolder>(R.layout.common_sdk_idiom_item, null) {

    /**
     * Decoded once per adapter instance, so every item loads the same image.
     */
    private val imageUrl = StringDecoder.decode("")

    override fun convert(holder: GuessViewHolder, item: Char) {
        bindCharItem(holder, item) // 绑定字
    }

    /**
     * 绑定单字
     * */
    private fun bindCharItem(holder: GuessViewHolder, item: Char) {
        val binding = holder.binding
        binding.apply {
            ImageLoader2.with(context.applicationContext)
                .load(imageUrl).into(itemIv)
            // This is set on every bind, so a recycled holder always starts out enabled.
            root.isEnabled = true
            itemTv.text = item.toString()
        }
    }

    /**
     * 汉字连接位
     * @param itemView
     */
    class GuessViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = CommonSdkIdiomItemBinding.bind(itemView)
    }
}
