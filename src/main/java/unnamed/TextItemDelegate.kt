/*
 * Adapter delegate that shows plain strings or (String, Boolean) pairs in one text layout. The
 * constructor fixes the item size and the text styles. createViewHolder inflates the layout and
 * applies the size, and bindViewHolder sets the text, background and style for each item. A pair's
 * Boolean selects selectParams when true and commonParams otherwise, while plain strings always
 * use commonParams.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torrerix.component.R
import com.torrerix.component.adapter.SizeType
import com.torrerix.component.adapter.TextViewHolder
import com.torrerix.component.data.TextParams
import com.torrerix.component.data.TextType

// 处理文字项的委托
class TextItemDelegate(
    private val heightType: SizeType = SizeType.MATCH_PARENT,
    private val heightValue: Int = 0,
    private val widthType: SizeType = SizeType.MATCH_PARENT,
    private val widthValue: Int = 0,
    private val background: Drawable? = null,
    private val commonParams: TextParams = TextParams(),
    private val selectParams: TextParams = TextParams()
) : AdapterDelegate<Any, TextViewHolder> {
    /**
     * Accepts only a String, or a Pair whose first is a String and whose second is a Boolean,
     * matching the checks repeated in bindViewHolder.
     */
    override fun isForItem(item: Any): Boolean {
        return item is String || (item is Pair<*, *> && item.first is String && item.second is Boolean)
    }

    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_only_text, parent, false)
        val layoutParams = view.layoutParams
        // 自定义尺寸为 0 时按内容包裹
        layoutParams.height = when (heightType) {
            SizeType.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            SizeType.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeType.CUSTOM -> if (heightValue == 0) ViewGroup.LayoutParams.WRAP_CONTENT else heightValue
        }
        layoutParams.width = when (widthType) {
            SizeType.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            SizeType.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            SizeType.CUSTOM -> if (widthValue == 0) ViewGroup.LayoutParams.WRAP_CONTENT else widthValue
        }
        return TextViewHolder(view)
    }

    /**
     * The layout resource id doubles as the view type, so it must stay in step with the layout
     * inflated above.
     */
    override fun getItemViewType(): Int {
        return R.layout.item_only_text
    }

    override fun bindViewHolder(
        holder: TextViewHolder,
        item: Any,
        position: Int,
        context: Context
    ) {
        if (item is String) {
            holder.textView.text = item
            // A null background leaves whatever the recycled view already had, rather than
            // clearing it.
            background?.let { holder.textView.background = it }
            holder.textView.textSize = commonParams.size.toFloat()
            // Color.parseColor throws IllegalArgumentException if the configured color string is
            // not in a recognised format.
            holder.textView.setTextColor(Color.parseColor(commonParams.color))
            // Only BOLD and ITALIC map to specific typefaces; every other TextType falls back to
            // the default.
            holder.textView.typeface = when (commonParams.type) {
                TextType.BOLD -> Typeface.DEFAULT_BOLD
                TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                else -> Typeface.DEFAULT
            }

        } else if (item is Pair<*, *>) {
            // The types are checked again because the smart cast covers only Pair<*, *>; a pair
            // with other types binds nothing.
            if (item.first is String && item.second is Boolean) {
                holder.textView.text = item.first as String
                background?.let { holder.textView.background = it }
                // True marks the selected item and applies selectParams; both branches center the
                // text.
                if (item.second as Boolean) {
                    holder.textView.textSize = selectParams.size.toFloat()
                    holder.textView.setTextColor(Color.parseColor(selectParams.color))
                    holder.textView.gravity = Gravity.CENTER
                    holder.textView.typeface = when (selectParams.type) {
                        TextType.BOLD -> Typeface.DEFAULT_BOLD
                        TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                        else -> Typeface.DEFAULT
                    }
                } else {
                    holder.textView.textSize = commonParams.size.toFloat()
                    holder.textView.setTextColor(Color.parseColor(commonParams.color))
                    holder.textView.gravity = Gravity.CENTER
                    holder.textView.typeface = when (commonParams.type) {
                        TextType.BOLD -> Typeface.DEFAULT_BOLD
                        TextType.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
                        else -> Typeface.DEFAULT
                    }
                }
            }
        }
    }
}
