/*
 * Does the view work for one color-picker item: inflating its layout, rounding square cards, and
 * filling cards with a hex color.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.github.dhaval2404.colorpicker.R
import com.github.dhaval2404.colorpicker.model.ColorShape

internal object ColorPickerAdapterHelper {

    fun inflateItem(parent: ViewGroup): View {
        // Passing false attaches nothing yet; the parent only supplies the layout params.
        return LayoutInflater.from(parent.context)
            .inflate(
                R.layout.adapter_material_color_picker,
                parent,
                false
            )
    }

    fun applyShapeRadius(cardView: CardView, colorShape: ColorShape) {
        if (colorShape == ColorShape.SQAURE) {
            cardView.radius = cardView.context.resources.getDimension(R.dimen.color_card_square_radius)
        }
    }

    fun setCardColor(cardView: CardView, hexColor: String) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized string, such as a
        // hex value without its leading '#'.
        cardView.setCardBackgroundColor(Color.parseColor(hexColor))
    }
}
