/*
 * Fragment that inflates the fail layout and runs the given callback each time its button is
 * clicked; it keeps no state and does not remove itself.
 */
package com.ju.lang.page.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ju.lang.payment.databinding.JlPaymentFailDialogBinding

class TorreRixPaymentFailDialog(
    private val callback: () -> Unit
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = JlPaymentFailDialogBinding.inflate(inflater, container, false)
        binding.button.setOnClickListener { callback.invoke() }
        return binding.root
    }
}
