/*
 * Binds navigation items that each stand for a GeometricShapeView.ShapeType. Every item's icon and
 * title are tinted with the theme colour given at construction, and its box background shows
 * whether it matches the current shapeType. Setting shapeType rebinds all items, so the highlight
 * moves without the caller notifying the adapter.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.view.GeometricShapeView
import unnamed.StringDecoder

class GeometricNavAdapter(private val themeColor: Int) :
    BaseQuickAdapter<GeometricNavData, BaseViewHolder>(R.layout.education_item_geometric_nav) {

    var shapeType = GeometricShapeView.ShapeType.CIRCLE
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GeometricNavData) {
        val iconView = holder.getView<ImageView>(R.id.icon)
        val titleText = holder.getView<TextView>(R.id.title)

        iconView.setColorFilter(themeColor)
        titleText.setTextColor(themeColor)

        // The item's position in the list selects the matching shape type
        val index = data.indexOfFirst { it.title == item.title }

        iconView.setImageResource(item.icon)

        holder.setText(R.id.title, item.title)

        // The index is found by title, so it belongs to the first item with that title.
        // ShapeType.values() follows declaration order, so the item list must follow the enum's
        // order for each item to map to its own shape.
        val type = GeometricShapeView.ShapeType.values()[index]
        val box = holder.getView<LinearLayout>(R.id.box)
        // The first item uses drawable backgrounds for both states; later items use a flat colour
        // when selected and a transparent background otherwise.
        if (index == 0 && shapeType == type) {
            box.setBackgroundResource(R.drawable.shape_geometric_nav_item_first_selected)
        } else if (index == 0 && shapeType != type) {
            box.setBackgroundResource(R.drawable.shape_geometric_nav_item_first_unselected)
        } else if (index != 0 && shapeType == type) {
            box.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            box.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
