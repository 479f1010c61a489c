/*
 * Builds a customer-service dialog from CustomerServiceViewData: dialogText fills the content
 * view, themeColor colors the button, and ImageLoader2 loads a decoded string into the del view.
 * Tapping the button calls AppInfoHelper.sendPlainInfo with the dialog context and then dismisses,
 * while tapping del only dismisses.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.CustomerServiceViewData
import com.torrerix.component.databinding.ComponentDialogCustomerServiceBinding
import unnamed.AppInfoHelper
import unnamed.ImageLoader2
import unnamed.StringDecoder

class CustomerServiceDialog (
    val dialogContext: Context,
    val viewData :CustomerServiceViewData
        ):
    BaseDialog<ComponentDialogCustomerServiceBinding>(dialogContext){


    override fun inflateBinding(): ComponentDialogCustomerServiceBinding {
        return ComponentDialogCustomerServiceBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        binding.btn.setOnClickListener {
            AppInfoHelper.sendPlainInfo(dialogContext)
            dismiss()
        }

        // Color.parseColor throws on an unparseable themeColor, so initView stops here with the
        // button listener already set but no image or text bound.
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.del)

        binding.content.text=viewData.dialogText

       binding.del.setOnClickListener {
           dismiss()
       }

    }
}
