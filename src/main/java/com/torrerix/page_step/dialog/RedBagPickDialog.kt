/*
 * Shows a three-column grid of twelve shuffled pick items, two of each type 1 to 6. When the
 * adapter fires its callback, this dialog closes and opens RedBagPickEndDialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.adapter.RedBagPickAdapter
import com.torrerix.page_step.databinding.RedBagPickDialogBinding
import java.util.Collections
import unnamed.ImageLoader2
import unnamed.StringDecoder

class RedBagPickDialog(context: Context) : BaseDialog<RedBagPickDialogBinding>(context) {
    private val items = ArrayList<PickItem>()
    private lateinit var adapter: RedBagPickAdapter

    inner class PickItem(var state: Int, val type: Int)

    /**
     * Clearing first means every build yields exactly twelve items and never keeps any from an
     * earlier build.
     */
    private fun buildItems() {
        items.clear()
        for (i in 1..6) { items.add(PickItem(state = 0, type = i)); items.add(PickItem(state = 0, type = i)) }
        Collections.shuffle(items)
    }

    override fun inflateBinding() = RedBagPickDialogBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.pickTitle)
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.pickExi)
        binding.pickExi.setOnClickListener { dismiss() }
        buildItems()
        // The adapter gets this list itself, not a copy. Its callback dismisses this dialog before
        // showing the end dialog.
        adapter = RedBagPickAdapter(items, context) {
            dismiss(); RedBagPickEndDialog(context).show()
        }
        // With 3 columns, the 12 items fill 4 rows.
        binding.pickRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.pickRecycler.adapter = adapter
    }
}
