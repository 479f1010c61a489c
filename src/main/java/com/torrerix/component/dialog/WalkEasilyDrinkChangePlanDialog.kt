/*
 * Shows a dialog for changing a drinking plan's cup count and milliliter amount with minus and
 * plus buttons, writing each new value back into its text field. The cups and milliliters
 * properties hold the live state, and the click handlers change them directly. The confirm button
 * passes the final pair to onConfirm and closes the dialog, while the close image only dismisses
 * it.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.databinding.WalkEasilyDrinkChangePlanDialogBinding
import unnamed.ImageLoader
import unnamed.StringDecoder

class WalkEasilyDrinkChangePlanDialog(
    context: Context,
    var cups: Int,
    var milliliters: Int,
    val onConfirm: (cups: Int, milliliters: Int) -> Unit
) : BaseDialog<WalkEasilyDrinkChangePlanDialogBinding>(context) {
    override fun inflateBinding(): WalkEasilyDrinkChangePlanDialogBinding {
        return WalkEasilyDrinkChangePlanDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {

        // Shows the values passed to the constructor before any click changes them.
        binding.changePlanCupNumber.setText(cups.toString())
        binding.changePlanMlNumber.setText(milliliters.toString())
        ImageLoader.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.changePlanExist)
        binding.changePlanCupMin.setOnClickListener {
            // Cups stay within 1..10 by steps of one, so 2 becomes 1 and 1 stays 1.
            if (cups in 2..10) {
                cups--
                binding.changePlanCupNumber.setText(cups.toString())
            }
        }
        binding.changePlanCupPlus.setOnClickListener {
            // 9 becomes 10 and 10 stays 10, and a start value outside 1..10 is never raised.
            if (cups in 1..9) {
                cups++
                binding.changePlanCupNumber.setText(cups.toString())
            }
        }

        binding.changePlanMlMin.setOnClickListener {
            // Lowers by 50 only while above 50, so 100 becomes 50 and 50 stays 50.
            if (milliliters in 51..1000) {
                milliliters -= 50
                binding.changePlanMlNumber.setText(milliliters.toString())
            }
        }
        binding.changePlanMlPlus.setOnClickListener {
            // Raises by 50 only while below 1000, so 950 becomes 1000 and 1000 stays 1000.
            if (milliliters in 50..999) {
                milliliters += 50
                binding.changePlanMlNumber.setText(milliliters.toString())
            }
        }
        binding.changePlanExist.setOnClickListener {
            this.dismiss()
        }
        binding.changePlanBt.setOnClickListener {
            // The callback gets the adjusted values before the dialog closes.
            onConfirm.invoke(cups, milliliters)
            this.dismiss()
        }
    }
}
