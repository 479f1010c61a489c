/*
 * Lets the user choose a board size and opens the game screen with it. Each of the four size
 * buttons passes 9, 13, 15 or 19 to launchBoard, and launchBoard packs the size together with
 * playType and data into an Intent for StepFiveChessActivity. The cancel button only closes the
 * dialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.StepFiveChessSizeDialogBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepFiveChessSizeDialog(
    context: Context,
    val playType: Int,
    val data:StepFiveChessViewData?
) : BaseDialog<StepFiveChessSizeDialogBinding>(context){

    override fun inflateBinding(): StepFiveChessSizeDialogBinding {
        return StepFiveChessSizeDialogBinding.inflate(LayoutInflater.from(context))
    }


    override fun initView() {
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.chessSizeCancel)

        binding.chessSizeCancel.setOnClickListener {
            dismiss()
        }

        binding.chessSize9.setOnClickListener {
            launchBoard(9)
        }
        binding.chessSize13.setOnClickListener {
            launchBoard(13)
        }
        binding.chessSize15.setOnClickListener {
            launchBoard(15)
        }
        binding.chessSize19.setOnClickListener {
            launchBoard(19)
        }
    }


    // Closes this dialog and opens the board with the chosen size.
    private fun launchBoard(size: Int) {
        val intent = Intent(context, StepFiveChessActivity::class.java)
        // The three extras are keyed by decoded strings, so the receiving activity must read with
        // the same keys. The data extra is added even when data is null.
        intent.putExtra(StringDecoder.decode(""), size)
        intent.putExtra(StringDecoder.decode(""), playType)
        intent.putExtra(StringDecoder.decode(""), data)
        // The dialog closes before the board opens, so it is not left showing behind the new
        // screen.
        dismiss()
        context.startActivity(intent)
    }
}
