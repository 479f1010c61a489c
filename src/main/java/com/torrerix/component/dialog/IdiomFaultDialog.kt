/*
 * Colors next from the IdiomData theme when one is given and wires both buttons, each running its
 * lambda before dismissing.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.IdiomData
import com.torrerix.component.databinding.ComponentDialogIdiomFaultBinding

/**
 * Wrong answer in the idiom test: "start again" runs [onRestart], "next" runs [onNext]; either closes.
 */
class IdiomFaultDialog(
    context: Context,
    val data: IdiomData,
    val onRestart: () -> Unit,
    val onNext: () -> Unit
) : BaseDialog<ComponentDialogIdiomFaultBinding>(context) {

    override fun inflateBinding(): ComponentDialogIdiomFaultBinding {
        return ComponentDialogIdiomFaultBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // A blank themeColor keeps the layout's color. Any other value goes to Color.parseColor,
        // which accepts forms like #FF5722 and throws IllegalArgumentException on text it cannot
        // parse.
        if (data.themeColor.isNotBlank()) binding.next.setTextColor(Color.parseColor(data.themeColor))
        binding.restart.setOnClickListener {
            onRestart.invoke()
            dismiss()
        }
        binding.next.setOnClickListener {
            onNext.invoke()
            dismiss()
        }
    }
}
