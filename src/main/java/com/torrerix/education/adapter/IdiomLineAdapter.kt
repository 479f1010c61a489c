/*
 * Shows idiom strings as rows whose look depends on a state code stored per position. stateMap
 * maps a layout position to a code, and updateState stores a code and rebinds that row. convert
 * picks one of three color sets for codes 0 to 2 and hides the row while keeping its space for
 * code 3. It uses a default color set when no code is stored.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemIdiomLineBinding
import unnamed.StringDecoder

class IdiomLineAdapter : BaseQuickAdapter<String,IdiomLineAdapter.IdiomLineViewHolder>(R.layout.education_item_idiom_line,null) {
    /**
     * Keys are row positions, not items, so a stored code stays with its position if the data list
     * changes. A put on an existing key replaces the old code.
     */
    val stateMap = mutableMapOf<Int,Int>()

    fun updateState(position: Int,newState: Int){
        stateMap.put(position,newState)
        notifyItemChanged(position)
    }

    override fun convert(holder: IdiomLineViewHolder, item: String) {
        val itemBinding = holder.binding
        // Visibility is reset first because a recycled holder may have been made invisible by
        // state 3 while bound to another position.
        itemBinding.root.isVisible = true
        itemBinding.text.text = item
        if(stateMap.containsKey(holder.layoutPosition)){
            // colors follow the state stored for this position; state 3 hides the item but keeps its space
            val mapData = stateMap.get(holder.layoutPosition)
            // A code outside 0 to 3 matches no branch, so the row keeps whatever colors its holder
            // last had.
            when(mapData){
                0 ->{
                    itemBinding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    itemBinding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    itemBinding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                1 ->{
                    itemBinding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    itemBinding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    itemBinding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                2 ->{
                    itemBinding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    itemBinding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    itemBinding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
                3 ->{
                    itemBinding.root.isInvisible = true
                }
            }
        }else{
            itemBinding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            itemBinding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            itemBinding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    class IdiomLineViewHolder(view: View) : BaseViewHolder(view){
        val binding = EducationItemIdiomLineBinding.bind(view)
    }



}
