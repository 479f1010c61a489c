/*
 * Generic adapter that keeps its own item list and binds rows through a supplied binder lambda
 * instead of bindItem. Each mutator changes the list and then sends the matching RecyclerView
 * notification, so the displayed rows and the positions passed to the binder stay in step with the
 * list.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

open class BindingAdapter<T, VB: ViewBinding>(
    inflate: (LayoutInflater)->VB,
    private val binder: (adapter: BindingAdapter<T, VB>, binding: VB, item: T, position: Int)->Unit)
    : BaseViewBindingRecycleViewAdapter<VB>(inflate)
{
    private var items: MutableList<T> = mutableListOf()

    /**
     * Returns the backing list itself, so edits made through it send no change notification.
     */
    val itemsCopy: MutableList<T> get() = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<T>) {
        // Copies the input, so later changes to the caller's list do not reach the adapter.
        items = dataList.toMutableList()
        notifyDataSetChanged()
    }

    fun addAll(newItems: List<T>, startIndex: Int = items.size) {
        // Out-of-range positions are clamped. With 3 items, a startIndex of 10 becomes 3 and
        // appends at the end, and -2 becomes 0.
        val validIndex = startIndex.coerceIn(0, items.size)
        items.addAll(validIndex, newItems)
        notifyItemRangeInserted(validIndex, newItems.size)
    }

    fun addItem(item: T, index: Int = items.size) {
        val validIndex = index.coerceIn(0, items.size)
        items.add(validIndex, item)
        notifyItemInserted(validIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeAt(index: Int) {
        // Indices outside 0 to size-1 are ignored with no notification.
        if (index >= 0 && index <= items.size - 1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeItem(item: T) {
        // Removes only the first equal item; nothing happens if none is found.
        val index = items.indexOf(item)
        if (index != -1) removeAt(index)
    }

    override fun onBindViewHolder(
        holder: BaseViewBindingRecycleViewAdapter.ViewBindingViewHolder<VB>,
        position: Int
    ) {
        // Position indexes straight into items; this holds because every mutation notifies the
        // RecyclerView.
        val item = items[position]
        binder.invoke(this, holder.binding, item, position)
    }
}
