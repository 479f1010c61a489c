/*
 * Shows an idiom in a dialog. The title goes into the name view, and the explanation and source
 * are joined into one content string, with both views tinted by the given color.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogIdiomBannerBinding
import unnamed.StringDecoder

class IdiomBannerDialog(
    context: Context,
    val title: String,
    val explain: String,
    val from: String,
    val themeColor: Int
) : BaseDialog<EducationDialogIdiomBannerBinding>(context) {

    override fun initView() {
        bindContent()
    }

    private fun bindContent() {
        // themeColor is a packed color int and is applied as-is, so callers must pass a resolved
        // color rather than a resource id.
        binding.tvIdiomName.setTextColor(themeColor)
        binding.tvContent.setTextColor(themeColor)
        binding.tvIdiomName.text = title
        // The explanation and the source are each preceded by a decoded text fragment, in this
        // fixed order.
        binding.tvContent.text = StringDecoder.decode("") + explain + StringDecoder.decode("") + from
    }

    override fun inflateBinding(): EducationDialogIdiomBannerBinding {
        return EducationDialogIdiomBannerBinding.inflate(LayoutInflater.from(context))
    }
}
