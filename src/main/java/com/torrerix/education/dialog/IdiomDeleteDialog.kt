/*
 * Confirms the deletion of one idiom. The tip names the idiom, the confirm button reports the list
 * position to the listener, and every button closes the dialog. Setup also reads a stored JSON
 * list of records from MMKV into accDataList when one is present.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationDialogIdiomDeleteBinding
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomDeleteDialog(
    private val context :Context,
    private val position: Int,
    private val idiom: String,
    private val viewData: IdiomAccViewData,
    private val callback: DeleteListener?
) : BaseDialog<EducationDialogIdiomDeleteBinding>(context) {

    private lateinit var mmkv :MMKV

    private var accDataList :MutableList<IdiomAccData> = mutableListOf()

    override fun inflateBinding(): EducationDialogIdiomDeleteBinding {
        return EducationDialogIdiomDeleteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bindViews()
    }

    private fun bindViews() {
        mmkv = MmkvManager.getInstance(context)
        val preData = mmkv.getString(StringDecoder.decode(""),"")
        if (preData?.isNotEmpty() == true) {
            // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
            // IdiomAccData items rather than untyped maps.
            val type = object : TypeToken<MutableList<IdiomAccData>>() {}.type
            val preList = Gson().fromJson<MutableList<IdiomAccData>>(preData, type)
            accDataList = preList
        }
        binding.tvTip.text = StringDecoder.decode("") + idiom
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.sure.setOnClickListener {
            // The dialog removes nothing itself: the listener receives the position it was
            // constructed with and does the removal, and with a null callback only the dialog
            // closes.
            callback?.onDelete(position)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            // Close
            dismiss()
        }
        // Color.parseColor throws IllegalArgumentException if viewData.themeColor is not a
        // parseable color string.
        binding.cancel.setTextColor(Color.parseColor(viewData.themeColor))
        binding.cancelCir.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.sure.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    interface DeleteListener {
        fun onDelete(position: Int)
    }
}
