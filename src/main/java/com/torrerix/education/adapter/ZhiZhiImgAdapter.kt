/*
 * Loads each string item into a row's image through `ImageLoader2` and outlines the selected row
 * in the theme color. `setSelectedPosition` refreshes every row so the old selection loses its
 * outline.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationItemZhizhiImgBinding

import unnamed.ImageLoader2

/*
* 指指图片
* Adapter
* */
class ZhiZhiImgAdapter(val viewData: ZhiZhiViewData) :
    BaseQuickAdapter<String, ZhiZhiImgAdapter.ViewHolder>(R.layout.education_item_zhizhi_img) {

    /**
     * -1 matches no bound row, so no outline shows until a position is set.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiImgBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        ImageLoader2.with(context).load(item).into(holder.binding.img)
        // Unselected rows get an explicit transparent stroke, which clears any outline left on a
        // recycled holder.
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.container
                .setStrokeColor(Color.parseColor(viewData.themeColor))
        } else {
            holder.binding.container.setStrokeColor(Color.TRANSPARENT)
        }
    }

}
