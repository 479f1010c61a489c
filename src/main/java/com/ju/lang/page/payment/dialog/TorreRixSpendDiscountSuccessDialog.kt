/*
 * Fragment that shows the same money string in two text views and the current time as yyyy-MM-dd
 * HH:mm in the device time zone; its button runs the callback and the fragment does not remove
 * itself.
 */
package com.ju.lang.page.payment.dialog

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ju.lang.payment.databinding.JlSpendDiscountSuccessDialogBinding

class TorreRixSpendDiscountSuccessDialog(
    private val money: String,
    private val callback: () -> Unit
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = JlSpendDiscountSuccessDialogBinding.inflate(inflater, container, false)
        binding.tvMoney.text = money
        binding.tvPrice.text = money
        // The time is read when the view is created, so a recreated view shows a newer time.
        binding.tvDate.text = DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis())
        binding.flBtn.setOnClickListener { callback.invoke() }
        return binding.root
    }
}
