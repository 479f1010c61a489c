/*
 * Recolors next from the IdiomData theme and wires it to run onNext and then dismiss; the title
 * keeps its layout text.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.IdiomData
import com.torrerix.component.databinding.ComponentDialogIdiomTrueBinding

/**
 * Right answer in the idiom test: "next" runs [onNext] and closes.
 */
class IdiomTrueDialog(
    context: Context,
    val data: IdiomData,
    val onNext: () -> Unit
) : BaseDialog<ComponentDialogIdiomTrueBinding>(context) {

    override fun inflateBinding(): ComponentDialogIdiomTrueBinding {
        return ComponentDialogIdiomTrueBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // A blank themeColor leaves the layout color; otherwise the value must parse, as #3F51B5
        // does, or Color.parseColor throws.
        if (data.themeColor.isNotBlank()) binding.next.setTextColor(Color.parseColor(data.themeColor))
        binding.next.setOnClickListener {
            onNext.invoke()
            dismiss()
        }
    }
}
