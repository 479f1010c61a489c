/*
 * Shows a game dialog whose content depends on flag: 1 loads an image, sets both labels and shows
 * the remaining time, 2 does the same without the time, and any other value leaves the image and
 * texts unset. Tapping the container runs exe and tapping restart runs restart; unlike the end
 * dialog, each callback runs before dismiss.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogTopGeniusGameBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class TopGeniusGameDialog(
    val dialogContext: Context,
    // 1 also shows the remaining time, 2 does not
    val flag: Int,
    val time:Long,
    val exe: () -> Unit,
    val restart: () -> Unit
): BaseDialog<EducationDialogTopGeniusGameBinding>(dialogContext){
    override fun inflateBinding(): EducationDialogTopGeniusGameBinding {
        return EducationDialogTopGeniusGameBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        when(flag){
            1->{
                ImageLoader2.with(dialogContext.applicationContext).
                load(StringDecoder.decode("")).into(binding.imageView)

                binding.titleText.text=StringDecoder.decode("")
                binding.topLabel.text=StringDecoder.decode("")

                // Remaining time is 30 minus time, so a time of 12 shows 18; a time above 30 shows
                // a negative number.
                binding.timeText.text="${30-time}"
            }
            2->{
                ImageLoader2.with(dialogContext.applicationContext).
                load(StringDecoder.decode("")).into(binding.imageView)

                binding.titleText.text=StringDecoder.decode("")
                binding.topLabel.text=StringDecoder.decode("")
            }
        }

        binding.containerView.setOnClickListener {
            exe.invoke()
            dismiss()
        }

        binding.restartButton.setOnClickListener {
            restart.invoke()
            dismiss()
        }
    }
}
