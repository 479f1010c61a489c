/*
 * Shows nine images in a dialog, one per view, and tapping any of them passes that view's position
 * (0 to 8) to the click callback, then closes the dialog. inflateBinding supplies the layout, and
 * initView loads each image and attaches its listener. initView reads imageList by the same index
 * as each view, so the list and the view list must stay in step.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDailyCheckInBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class DailyCheckInDialog(
    val dialogContext: Context,
    val click: (Int) -> Unit
) : BaseDialog<EducationDialogDailyCheckInBinding>(dialogContext) {
    /**
     * These are the image sources in view order. initView indexes this list by view position, so
     * fewer than nine entries throws IndexOutOfBoundsException.
     */
    private val imageList = mutableListOf(
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded(""),
        StringDecoder.asDecoded("")
    )


    override fun inflateBinding(): EducationDialogDailyCheckInBinding {
        return EducationDialogDailyCheckInBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Each image reports its position to the click callback
        mutableListOf(
            binding.checkInImage1,
            binding.checkInImage2,
            binding.checkInImage3,
            binding.checkInImage4,
            binding.checkInImage5,
            binding.checkInImage6,
            binding.checkInImage7,
            binding.checkInImage8,
            binding.checkInImage9,
        ).forEachIndexed {index, it ->
            ImageLoader2.with(dialogContext.applicationContext).load(imageList[index]).into(it)
            // Each listener captures its own index, so tapping the third image reports 2. The
            // callback runs before dismiss.
            it.setOnClickListener {
                click.invoke(index)
                dismiss()
            }
        }

    }
}
