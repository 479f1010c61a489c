/*
 * Shows a loading dialog with a rotating icon, a title and a cancel button whose text the caller
 * supplies. Tapping cancel notifies the CancelCallback before the dialog dismisses itself.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.animation.AnimationUtils
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationDialogSearchingBinding

class SearchingDialog(
    context: Context,
    val title: String,
    private val btnContent: String,
    private val cancelCallback: CancelCallback
) : BaseDialog<EducationDialogSearchingBinding>(context) {

    private fun bindViews() {
        binding.apply {
            // The rotation from the R.anim.rotate resource starts as soon as the views are bound.
            ivLoading.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.rotate)
            )

            loadingCancel.text = btnContent
            tvLoading.text = title

            loadingCancel.setOnClickListener {
                cancelCallback.onCancel()
                dismiss()
            }
        }
    }

    override fun inflateBinding(): EducationDialogSearchingBinding {
        return EducationDialogSearchingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bindViews()
    }

    /**
     * Implemented by callers that need to react when the user cancels the search.
     */
    interface CancelCallback {
        fun onCancel()
    }
}
