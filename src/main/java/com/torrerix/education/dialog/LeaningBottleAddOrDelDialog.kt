/*
 * Shows a list dialog that offers a fixed set of candidate entries, filtered against dataList
 * according to type. The filtered list goes into a LeaningBottleDialogAdapter, and the container
 * text is set to a title chosen by type. Tapping an item's btn child opens a DeleteOrAddDialog
 * with the same type and then dismisses this dialog. The lambda given to DeleteOrAddDialog hands
 * the tapped entry to clickListener.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.LeaningBottleDialogAdapter
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.databinding.EducationDialogLeaningBottleAddOrDelBinding
import unnamed.StringDecoder

class LeaningBottleAddOrDelDialog(
    val dialogContext: Context,
    val type: Int,
    val dataList: List<String>,
    val viewData: LeaningBottleViewData,
    val clickListener: (replaceText: String) -> Unit
) : BaseDialog<EducationDialogLeaningBottleAddOrDelBinding>(dialogContext) {

    /**
     * Nine candidate entries whose order the filters keep. Matching against dataList uses string
     * equality, so an entry repeated in dataList is handled the same as a single copy.
     */
    private val allItems = mutableListOf<String>(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun inflateBinding(): EducationDialogLeaningBottleAddOrDelBinding {
        return EducationDialogLeaningBottleAddOrDelBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        val adapter = LeaningBottleDialogAdapter(type, viewData)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Type 1 offers the items not yet in dataList, type 2 the ones already in it
        when(type) {
            1 -> {
                binding.container.text = StringDecoder.decode("")
                // For example, if dataList holds two of the nine entries, type 1 lists seven and
                // type 2 lists two. A type other than 1 or 2 sets no title and gives the adapter
                // no data.
                allItems.filter { dataList.contains(it).not() }.let { list ->
                    adapter.setNewData(list.toMutableList())
                }
            }
            2 -> {
                binding.container.text= StringDecoder.decode("")
                allItems.filter { dataList.contains(it) }.let { list ->
                    adapter.setNewData(list.toMutableList())
                }
            }
        }
        // The lambda's adapter parameter shadows the local one. The item is read only when
        // DeleteOrAddDialog runs the lambda, so it comes from this adapter's data at that moment.
        adapter.setOnItemChildClickListener { adapter, view, position->
            if (view.id == R.id.btn) {
                DeleteOrAddDialog(context, type) {
                    val data = adapter.getItem(position) as String
                    clickListener.invoke(data)
                }.show()
                // This dialog closes right after the second one is shown, so the choice is
                // finished in DeleteOrAddDialog alone.
                dismiss()
            }
        }
    }

}
