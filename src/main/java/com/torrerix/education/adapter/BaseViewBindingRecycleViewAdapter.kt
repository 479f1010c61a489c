/*
 * Base RecyclerView adapter that creates each row's view binding from the supplied inflate
 * function and wraps it in a holder. Binding goes to bindItem, which does nothing unless a
 * subclass overrides it or replaces onBindViewHolder.
 */
package com.torrerix.education.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingRecycleViewAdapter<VB: ViewBinding>(
    private val inflate: (layoutInflater: LayoutInflater)->VB)
    :RecyclerView.Adapter<BaseViewBindingRecycleViewAdapter.ViewBindingViewHolder<VB>>(){

    class ViewBindingViewHolder<VB: ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        /**
         * Only the inflater is passed, not the parent, so the row is inflated without being
         * attached to the RecyclerView.
         */
        val binding: VB = inflate.invoke(LayoutInflater.from(parent.context))
        return ViewBindingViewHolder<VB>(binding)
    }


    override fun onBindViewHolder(holder: BaseViewBindingRecycleViewAdapter.ViewBindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, position)
    }

    /**
     * Empty by default; subclasses supply row content here.
     */
    open fun bindItem(binding: VB, position: Int) {

    }
}
