/*
 * Lets the user pick one of three rhythm speeds, 800, 1000 or 1200, and confirm the choice. The
 * mutable speed field holds the current choice. applyThemeColor highlights the button that matches
 * it when the view is set up. Each speed button resets all three to their plain colors, highlights
 * itself and stores its value. The confirm button passes the stored speed to click and then
 * dismisses. The label, the dismiss stroke and the confirm button always take the theme color.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogPhythmPracticeBinding
import unnamed.StringDecoder

class RhythmPracticeDialog(
    val dialogContext: Context,
    var speed: Long,
    val viewData: BaseJsonViewData,
    val click: (Long) -> Unit
) : BaseDialog<EducationDialogPhythmPracticeBinding>(dialogContext) {

    private fun applyThemeColor() {
        val themeColor = Color.parseColor(viewData.themeColor)

        // Highlights the option that matches the current speed
        when (speed) {
            800L -> {
                binding.fast.setBackgroundColor(themeColor)
                binding.fast.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            1000L -> {
                binding.normal.setBackgroundColor(themeColor)
                binding.normal.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            1200L -> {
                binding.slow.setBackgroundColor(themeColor)
                binding.slow.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        binding.label.setTextColor(themeColor)
        binding.dismiss.setStrokeColor(themeColor)
        binding.yes.setBackgroundColor(themeColor)
    }

    /**
     * Called before a tapped button is highlighted, so only one option shows as selected at a
     * time.
     */
    private fun resetColors() {
        binding.fast.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.fast.setTextColor(Color.parseColor(StringDecoder.decode("")))

        binding.normal.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.normal.setTextColor(Color.parseColor(StringDecoder.decode("")))

        binding.slow.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.slow.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    override fun inflateBinding(): EducationDialogPhythmPracticeBinding {
        return EducationDialogPhythmPracticeBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        applyThemeColor()

        binding.dismiss.setOnClickListener {
            dismiss()
        }

        binding.yes.setOnClickListener {
            // click receives the value before dismiss, so the caller gets the last selection.
            // Closing through the dismiss button never calls click.
            click.invoke(speed)
            dismiss()
        }

        // Parsed once here and captured by the three listeners rather than parsed again on each
        // tap.
        val themeColor = Color.parseColor(viewData.themeColor)

        binding.fast.setOnClickListener {
            resetColors()
            binding.fast.setBackgroundColor(themeColor)
            binding.fast.setTextColor(Color.parseColor(StringDecoder.decode("")))
            // For example, tapping fast after normal clears normal's highlight, tints fast and
            // changes speed from 1000 to 800.
            speed = 800L
        }

        binding.normal.setOnClickListener {
            resetColors()
            binding.normal.setBackgroundColor(themeColor)
            binding.normal.setTextColor(Color.parseColor(StringDecoder.decode("")))
            speed = 1000L
        }

        binding.slow.setOnClickListener {
            resetColors()
            binding.slow.setBackgroundColor(themeColor)
            binding.slow.setTextColor(Color.parseColor(StringDecoder.decode("")))
            speed = 1200L
        }
    }
}
