/*
 * Recycler adapter delegate that renders String or Int items as a picture in the item_pic layout.
 * createViewHolder inflates that layout and sizes it from the constructor's size types.
 * bindViewHolder hands the item to ImageLoader2, which loads it into the holder's image view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.R
import com.torrerix.component.adapter.PictureViewHolder
import com.torrerix.component.adapter.SizeType

class PictureItemDelegate(
    private val heightType: SizeType = SizeType.MATCH_PARENT,
    private val heightValue: Int = 0,
    private val widthType: SizeType = SizeType.MATCH_PARENT,
    private val widthValue: Int = 0
) : AdapterDelegate<Any, PictureViewHolder> {
    override fun isForItem(item: Any): Boolean {
        // Only String and Int items are claimed, which is what the cast in bindViewHolder relies
        // on.
        if (item is String || item is Int) {
            return true
        }
        return false
    }

    override fun getItemViewType(): Int {
        // The layout resource id doubles as the view type, so delegates sharing item_pic share a
        // type.
        return R.layout.item_pic
    }

    override fun createViewHolder(parent: ViewGroup): PictureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pic, parent, false)
        val layoutParams = view.layoutParams
        // CUSTOM uses the given pixel value, so CUSTOM with 300 yields 300. CUSTOM with 0 falls
        // back to WRAP_CONTENT rather than a zero-size view.
        layoutParams.height = when (heightType) {
            SizeType.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            SizeType.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeType.CUSTOM -> if (heightValue == 0) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                heightValue
            }
        }
        layoutParams.width = when (widthType) {
            SizeType.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            SizeType.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeType.CUSTOM -> if (widthValue == 0) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                widthValue
            }
        }
        return PictureViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: PictureViewHolder, data: Any, index: Int, context: Context) {
        // Anything not a String is cast to Int, which isForItem limits to Int items.
        if (data !is String) {
            ImageLoader2.with(context).load(data as Int).into(viewHolder.getImageView())
        } else {
            ImageLoader2.with(context).load(data).into(viewHolder.getImageView())
        }

    }
}
