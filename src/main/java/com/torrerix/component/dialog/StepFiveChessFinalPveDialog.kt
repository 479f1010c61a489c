/*
 * Shows the end of a game against the computer: initView sets the time text, then picks a title
 * layout and message from player. It then wires the exit and replay buttons, and each one
 * dismisses the dialog before calling its callback.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.databinding.DialogStepFiveChessFinalPveBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepFiveChessFinalPveDialog(
    context: Context,
    val player: Int,
    val timer: String,
    val exi: () -> Unit,
    val again: () -> Unit
) : BaseDialog<DialogStepFiveChessFinalPveBinding>(context) {

    override fun inflateBinding(): DialogStepFiveChessFinalPveBinding {
        return DialogStepFiveChessFinalPveBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.exist)
        binding.time.text =StringDecoder.decode("") + timer
        // Cases 1 and 2 show titleImage, hide titleIcon and load the picture into titleImage. Any
        // other value, for example 0 or 3, swaps that pair, so the picture goes into titleIcon
        // instead.
        when (player) {
            1 -> {
                // Every branch sets both views, so exactly one of the pair is visible whatever the
                // layout starts with.
                binding.titleImage.visibility = View.VISIBLE
                binding.titleIcon.visibility = View.GONE
                binding.content.text =StringDecoder.decode("")
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.titleImage)
                binding.titleText.text = StringDecoder.decode("")
            }
            2 -> {
                binding.titleImage.visibility = View.VISIBLE
                binding.titleIcon.visibility = View.GONE
                binding.content.text =StringDecoder.decode("")
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.titleImage)
                binding.titleText.text = StringDecoder.decode("")
            }
            else -> {
                binding.titleImage.visibility = View.GONE
                binding.titleIcon.visibility = View.VISIBLE
                // Each branch sets its own content text, title text and picture, so all three
                // change together with the outcome.
                binding.content.text =StringDecoder.decode("")
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.titleIcon)
                binding.titleText.text = StringDecoder.decode("")
            }
        }
        // The callbacks run after dismiss, so anything they open or close happens once this dialog
        // is gone.
        binding.exist.setOnClickListener {
            dismiss()
            exi.invoke()
        }
        binding.again.setOnClickListener {
            dismiss()
            again.invoke()
        }
    }

}
