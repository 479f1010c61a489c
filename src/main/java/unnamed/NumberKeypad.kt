/*
 * Turns a RecyclerView into a three-column keypad built from keys. Each click edits one text
 * buffer held by the click listener and then passes the whole current text to itemClick.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.page.travel.adapter.NumberAdapter
import com.page.travel.itemdecoration.ItemDecorationBottomAndRight

val keys: List<String> = listOf(
    "1", "2", "3",
    "4", "5", "6",
    "7", "8", "9",
    ".", "0", "删除"
)

fun RecyclerView.setupKeypad(itemClick: (String) -> Unit) {
    // Each setupKeypad call gets its own empty buffer, which lives as long as the click listener.
    val stringBuffer = StringBuffer()
    layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    addItemDecoration(
        ItemDecorationBottomAndRight(
            DimenUtils.toPx(1),
            DimenUtils.toPx(1),
            3
        )
    )
    val adapter = NumberAdapter().also { this.adapter = it }
    adapter.setList(keys.toMutableList())
    // Input is limited to 10 characters and at most two decimal places
    adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
        val equals = TextUtils.equals(keys[position], "删除")
        if (equals) {
            if (stringBuffer.isNotEmpty()) {
                stringBuffer.deleteCharAt(stringBuffer.length - 1)
            }
        } else {
            // Once the text is 10 characters long, further keys are ignored.
            if (stringBuffer.toString().length < 10) {
                stringBuffer.append(keys[position])
            }
            val str = stringBuffer.toString()
            if (str.contains(".")) {
                val s = str.split(".").toTypedArray()
                // Example: "12.34" plus "5" becomes "12.345", which has 3 digits after the dot, so
                // the last character is cut and the text is back to "12.34".
                if (s[1].length > 2) {
                    stringBuffer.replace(str.length - 1, str.length, "")
                }
            }
        }
        val value = stringBuffer.toString()
        itemClick(value)
    }
}
