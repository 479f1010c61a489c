/*
 * Sets a view's background from BaseJsonViewData: a non-blank image URL wins and is loaded through
 * GlideUtils, otherwise two non-blank color strings become a top-to-bottom gradient, and otherwise
 * the existing background stays.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils

object BackgroundBinder {
    /**
     * 绑定背景
     */
    fun bindBackground(data: BaseJsonViewData, view: View) {
        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.loadImage(data.bgImgUrl, view)
        } else if (data.bgColorStart.isNotBlank() && data.bgColorEnd.isNotBlank()) {
            // Color.parseColor throws IllegalArgumentException on a color string it cannot parse,
            // and nothing here catches it.
            view.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(data.bgColorStart),
                    Color.parseColor(data.bgColorEnd)
                )
            )
        }
    }
}
