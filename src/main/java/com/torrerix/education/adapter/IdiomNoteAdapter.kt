/*
 * Binds one four-character idiom entry per row, putting each character into its own cell with a
 * background image. Each row also shows a mask and a selection marker while the adapter is in mask
 * mode. convert reads two things: the adapter-wide maskVisible flag, set through setMaskVisible,
 * and the item's isSelect flag. A change to either flag only shows once the rows are bound again.
 */
package com.torrerix.education.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAccData
import unnamed.ImageLoader2
import unnamed.StringDecoder

class IdiomNoteAdapter : BaseQuickAdapter<IdiomAccData, BaseViewHolder>(R.layout.education_item_idiom_note) {


    override fun convert(holder: BaseViewHolder, item: IdiomAccData) {
        // All four cells include the same layout, so idiom_tv and idiom_bg are looked up inside
        // each cell rather than on the holder. requireViewById throws if a cell lacks the id.
        val viewHolder1 = holder.getView<View>(R.id.idiom_1)
        val viewHolder2 = holder.getView<View>(R.id.idiom_2)
        val viewHolder3 = holder.getView<View>(R.id.idiom_3)
        val viewHolder4 = holder.getView<View>(R.id.idiom_4)

        val tvIdiom1 = viewHolder1.requireViewById<TextView>(R.id.idiom_tv)
        val tvIdiom2 = viewHolder2.requireViewById<TextView>(R.id.idiom_tv)
        val tvIdiom3 = viewHolder3.requireViewById<TextView>(R.id.idiom_tv)
        val tvIdiom4 = viewHolder4.requireViewById<TextView>(R.id.idiom_tv)

        val ivBg1 = viewHolder1.requireViewById<ImageView>(R.id.idiom_bg)
        val ivBg2 = viewHolder2.requireViewById<ImageView>(R.id.idiom_bg)
        val ivBg3 = viewHolder3.requireViewById<ImageView>(R.id.idiom_bg)
        val ivBg4 = viewHolder4.requireViewById<ImageView>(R.id.idiom_bg)

        // item.idiom must have at least four characters, or indexing throws. Character index i
        // goes into cell i+1, so index 0 fills idiom_1 and index 3 fills idiom_4.
        tvIdiom1.text = item.idiom[0].toString()
        tvIdiom2.text = item.idiom[1].toString()
        tvIdiom3.text = item.idiom[2].toString()
        tvIdiom4.text = item.idiom[3].toString()

        ImageLoader2.with(context)
            .load(StringDecoder.获("")).into(ivBg1)
        ImageLoader2.with(context)
            .load(StringDecoder.获("")).into(ivBg2)
        ImageLoader2.with(context)
            .load(StringDecoder.获("")).into(ivBg3)
        ImageLoader2.with(context)
            .load(StringDecoder.获("")).into(ivBg4)

        // The mask and the selection marker are always shown or hidden together.
        if (maskVisible) {
            holder.setVisible(R.id.ivMask, true)
            holder.setVisible(R.id.ivSelect, true)
        } else {
            holder.setVisible(R.id.ivMask, false)
            holder.setVisible(R.id.ivSelect, false)
        }
        // A selected item gets the fixed selected drawable as its marker background. Otherwise an
        // image is loaded into the marker through GlideUtils.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.ivSelect, R.mipmap.education_ic_driver_class_exam_selected_true)
        } else {
            GlideUtils.loadImage(StringDecoder.获(""),
                holder.getView(R.id.ivSelect)
            )
        }
    }

    /**
     * This flag is shared by every row. setMaskVisible does not rebind rows, so the caller must
     * notify the adapter afterwards for the change to appear.
     */
    private var maskVisible = false
    fun setMaskVisible(isVis: Boolean) {
        maskVisible = isVis
    }

}
