/*
 * Shows a dialog whose content depends on an integer variant: variant 1 offers a single forward
 * item, and variant 2 offers a forward item plus a restart item. initView sets the three item
 * label colours, loads images through ImageLoader2, fills texts from StringDecoder, wires clicks
 * and sets which items are visible. Each click first notifies the optional Listener2 and then
 * dismisses the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogInkIdiomBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * The listener is optional; when it is null, clicks only dismiss the dialog.
 */
class InkIdiomDialog(
    private val context: Context,
    val variant: Int,
    private val listener: Listener2? = null,
) : BaseDialog<EducationDialogInkIdiomBinding>(context) {

    /**
     * onChoose is reached from the forward item of either variant (next1Item in variant 1,
     * next2Item in variant 2); onSkip is reached only from restartItem in variant 2.
     */
    interface Listener2 {
        fun onChoose()

        fun onSkip()
    }

    override fun inflateBinding(): EducationDialogInkIdiomBinding {
        return EducationDialogInkIdiomBinding.inflate(LayoutInflater.from(context))
    }

    fun getDialogContext(): Context = context

    /**
     * All three labels are coloured before the branch, so hidden items are coloured too. A variant
     * other than 1 or 2 matches no branch, leaving images, texts, click listeners and visibility
     * as the layout defines them.
     */
    override fun initView() {
        binding.next1Item.inkImgItemText.setTextColor(Color.parseColor(StringDecoder.desc("")))
        binding.restartItem.inkImgItemText.setTextColor(Color.parseColor(StringDecoder.desc("")))
        binding.next2Item.inkImgItemText.setTextColor(Color.parseColor(StringDecoder.desc("")))

        when (variant) {
            1 -> {
                ImageLoader2.with(context).load(StringDecoder.desc("")).into(binding.imageView)
                binding.container.text = StringDecoder.desc("")
                ImageLoader2.with(context).load(StringDecoder.desc("")).into(binding.next1Item.inkImgItemContainer)
                binding.next1Item.inkImgItemText.text = StringDecoder.desc("")
                binding.next1Item.root.setOnClickListener { onChooseClick() }

                binding.next1Item.root.visibility = View.VISIBLE
                // INVISIBLE, unlike GONE, still takes up layout space.
                binding.restartItem.root.visibility = View.INVISIBLE
                binding.next2Item.root.visibility = View.INVISIBLE
            }
            2 -> {
                ImageLoader2.with(context).load(StringDecoder.desc("")).into(binding.imageView)
                binding.container.text = StringDecoder.desc("")
                ImageLoader2.with(context).load(StringDecoder.desc("")).into(binding.next2Item.inkImgItemContainer)
                ImageLoader2.with(context).load(StringDecoder.desc("")).into(binding.restartItem.inkImgItemContainer)

                binding.next2Item.inkImgItemText.text = StringDecoder.desc("")
                binding.restartItem.inkImgItemText.text = StringDecoder.desc("")
                // The restart item reports onSkip, while next2Item reports onChoose like next1Item
                // in variant 1.
                binding.restartItem.root.setOnClickListener { onAlternateClick() }
                binding.next2Item.root.setOnClickListener { onConfirmClick() }

                binding.next1Item.root.visibility = View.INVISIBLE
                binding.restartItem.root.visibility = View.VISIBLE
                binding.next2Item.root.visibility = View.VISIBLE
            }
        }
    }

    private fun onChooseClick() {
        // The listener runs before dismiss, while the dialog is still showing.
        listener?.onChoose()
        dismiss()
    }

    private fun onAlternateClick() {
        listener?.onSkip()
        dismiss()
    }

    private fun onConfirmClick() {
        listener?.onChoose()
        dismiss()
    }
}
