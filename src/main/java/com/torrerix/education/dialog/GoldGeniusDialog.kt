/*
 * Shows a result dialog whose buttons depend on code and whose accent colour comes from
 * data.themeColor. For code 1 or 2 only secondFinishButton remains among the action buttons; any
 * other code hides it and keeps finishButton and nextButton. Every action button dismisses the
 * dialog before calling the matching ActionListener method.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogGoldGeniusBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GoldGeniusDialog(
    val dialogContext: Context,
    val code: Int,
    val data: BaseJsonViewData,
    val click: ActionListener
) : BaseDialog<EducationDialogGoldGeniusBinding>(dialogContext) {

    override fun inflateBinding(): EducationDialogGoldGeniusBinding {
        return EducationDialogGoldGeniusBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Codes 1 and 2 apply identical visibility changes; each branch also sets
        // containerButton's text.
        when(code){
            1->{
                binding.finishButton.visibility = View.GONE
                binding.nextButton.visibility = View.GONE
                binding.containerButton.text = StringDecoder.decode("")
            }
            2->{
                binding.finishButton.visibility = View.GONE
                binding.nextButton.visibility = View.GONE
                binding.containerButton.text = StringDecoder.decode("")
            }
            else->{
                binding.secondFinishButton.visibility = View.GONE
                binding.containerButton.text = StringDecoder.decode("")
            }
        }
        // secondFinishButton and finishButton both end in click.finish(), so the listener cannot
        // tell which layout was shown.
        binding.secondFinishButton.setOnClickListener {
            dismiss()
            click.finish()
        }
        binding.nextButton.setOnClickListener {
            dismiss()
            click.next()
        }
        binding.finishButton.setOnClickListener {
            dismiss()
            click.finish()
        }
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable colour
        // string.
        val color = Color.parseColor(data.themeColor)
        binding.containerButton.setTextColor(color)
        binding.nextButton.setBackgroundColor(color)
        binding.secondFinishButton.setBackgroundColor(color)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.image)
    }

    /**
     * Receives the user's choice after the dialog has already been dismissed.
     */
    interface ActionListener{
        fun next()
        fun finish()
    }
}
