/*
 * Declares the text-appearance and input setters an implementing view must supply, extending
 * Marker2. It holds no state and no default implementations.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextUtils

interface EditableTextView : Marker2 {

    fun setTextSize(size: Float)

    fun setTextColor(color: Int)

    fun setHintTextColor(color: Int)

    fun setHint(hint: String)

    fun setGravity(gravity: Int)

    fun setTypeface(typeface: Typeface)

    fun setMaxLength(maxLength: Int)

    fun setMaxLines(maxLines: Int)

    fun setIncludeFontPadding(include: Boolean)

    fun setInputType(inputType: Int)

    fun setEllipsize(ellipsis: TextUtils.TruncateAt)
}
