/*
 * Lets the user add a new idiom note type title in a dialog colored from the given view data. On
 * confirm, the dialog reads the stored JSON map of title to selection state from MMKV and adds the
 * typed title. It then writes the merged map back and posts an event so that listeners can reload.
 * An empty entry only shows a toast.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationDialogAddIdiomTypeBinding
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder

class AddIdiomTypeDialog(private val context: Context, private val viewData: IdiomNoteViewData?) :
    BaseDialog<EducationDialogAddIdiomTypeBinding>(context) {
    override fun inflateBinding(): EducationDialogAddIdiomTypeBinding {
        return EducationDialogAddIdiomTypeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            // When viewData is null, no colors or click listeners are set, so none of the buttons
            // respond.
            if (viewData != null) {
                // Color.parseColor throws IllegalArgumentException if themeColor is not a valid
                // color string.
                backCircle.setStrokeColor(Color.parseColor(viewData.themeColor))
                addSureButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
                addBackButton.setTextColor(Color.parseColor(viewData.themeColor))
                closeIcon.setOnClickListener {
                    dismiss()
                }
                addBackButton.setOnClickListener {
                    dismiss()
                }
                addSureButton.setOnClickListener {
                    if (typeEditor.text.toString().isEmpty()) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else {
                        val localData = MmkvManager.getStorage(context).getString(
                            StringDecoder.decode(""), ""
                        )
                        val titleList = mutableListOf<BaseMultiItemData>()
                        var titles = mutableMapOf<String, Boolean>()
                        // Stored titles are kept as a JSON map of title to selection state
                        if (localData != "") {
                            val type = object : TypeToken<Map<String, Boolean>>() {}.type
                            // The Gson result replaces the empty map, and malformed stored JSON
                            // makes fromJson throw.
                            titles = Gson().fromJson(localData, type)
                            titles.forEach { (s, b) ->
                                titleList.add(IdiomNoteTypeTitle(s, b))
                            }
                        }
                        // The typed title goes last, with IdiomNoteTypeTitle's default selection
                        // state. If it matches an existing title, the loop below overwrites that
                        // title's stored state.
                        titleList.add(IdiomNoteTypeTitle(typeEditor.text.toString()))
                        // Entries go back into titles in list order, so existing titles keep their
                        // states and the new one is added.
                        titleList.forEach { data ->
                            if (data is IdiomNoteTypeTitle) {
                                titles[data.title] = data.isSelect
                            }
                        }
                        val newEditor = MmkvManager.getStorage(context)
                        newEditor.putString(
                            StringDecoder.decode(""),
                            Gson().toJson(titles)
                        )
                        // The event is posted only after the put call, so a listener that rereads
                        // the stored titles finds the new entry.
                        EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
                        dismiss()
                    }
                }
            }
        }
    }
}
