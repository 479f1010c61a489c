/*
 * Shows the details of one idiom. Each of its first four characters goes into an item view with an
 * image and a pinyin syllable, followed by the explanation, source and example text. The
 * themeColor string tints the confirm button, and both buttons only close the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDragIdiomBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class DragIdiomDialog(
    context: Context,
    private val idiomItem: IdiomStoreData,
    private val themeColor: String,
) :
    BaseDialog<EducationDialogDragIdiomBinding>(context) {


    override fun inflateBinding(): EducationDialogDragIdiomBinding {
        return EducationDialogDragIdiomBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.also {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a recognised
            // colour string such as "#RRGGBB".
            it.sureButton.setBackgroundColor(Color.parseColor(themeColor))
            ImageLoader2.with(context.applicationContext).load(StringDecoder.asDecoded("")).into(it.idiomItem1.itemImage)
            ImageLoader2.with(context.applicationContext).load(StringDecoder.asDecoded("")).into(it.idiomItem2.itemImage)
            ImageLoader2.with(context.applicationContext).load(StringDecoder.asDecoded("")).into(it.idiomItem3.itemImage)
            ImageLoader2.with(context.applicationContext).load(StringDecoder.asDecoded("")).into(it.idiomItem4.itemImage)
            // name must hold at least four elements, or indexing past its end throws. Anything
            // beyond the fourth element is not shown.
            it.idiomItem1.itemText.text = idiomItem.name[0].toString()
            it.idiomItem2.itemText.text =   idiomItem.name[1].toString()
            it.idiomItem3.itemText.text =   idiomItem.name[2].toString()
            binding.idiomItem4.itemText.text =   idiomItem.name[3].toString()
            // One pinyin syllable per character of the idiom
            idiomItem.pinyin.split(" ").also { m ->
                it.idiomPinyin1.text = m[0]
                // pinyin must split into at least four parts. For example, "a b c" gives three
                // parts, so m[3] throws IndexOutOfBoundsException, and a double space yields an
                // empty part that shifts the later syllables.
                it.idiomPinyin2.text = m[1]
                it.idiomPinyin3.text = m[2]
                it.idiomPinyin4.text = m[3]
            }
            it.idiomExplain.text = idiomItem.explain
            it.idiomFrom.text = idiomItem.from
            it.idiomExample.text = idiomItem.example
            it.closeButton.setOnClickListener {
                dismiss()
            }
            it.sureButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
