/*
 * Binds rows of a multi-type list for adding an error note. Only type 1 rows do any work: they
 * load the content's image URL into the itemPhoto view.
 */
package com.torrerix.education.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.adapter.BaseMultiItemAdapter
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksAddContent
import unnamed.ImageLoader2

class ErrorNoteBooksAddAdapter : BaseMultiItemAdapter<BaseMultiItemData>(){

    override fun convert(holder: BaseViewHolder, item: BaseMultiItemData, itemType: Int) {
        when(itemType){
            1 ->{
                val imageView = holder.getView<ImageView>(R.id.itemPhoto)
                // The cast throws if a type-1 item is not an ErrorNoteBooksAddContent; rows of any
                // other type bind nothing.
                ImageLoader2.with(imageView).load((item as ErrorNoteBooksAddContent).content.imgUrl).into(imageView)
            }
            else -> {}
        }
    }
}
