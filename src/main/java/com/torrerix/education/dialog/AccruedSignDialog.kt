/*
 * Shows a dialog built from the accrued-sign layout binding. It adds no data or listeners, so only
 * what that layout defines appears.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogAccruedSignBinding

class AccruedSignDialog(context: Context) :
    BaseDialog<EducationDialogAccruedSignBinding>(context) {
    override fun inflateBinding(): EducationDialogAccruedSignBinding {
        return EducationDialogAccruedSignBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {

    }
}
