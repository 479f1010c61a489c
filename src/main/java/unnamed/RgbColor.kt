/*
 * Holds an RGB color as three ints, unpacks packed 0xRRGGBB ints, and returns hex text or
 * brightness-scaled and inverted copies.
 */
package unnamed

import java.awt.Color

class RgbColor(
    val r: Int = 0,
    val g: Int = 0,
    val b: Int = 0,
) {
    companion object {
        /**
         * Takes only the low 24 bits, so 0x123456 gives r=0x12, g=0x34, b=0x56 and any alpha byte
         * is dropped.
         */
        fun fromRgb(color: Int) = RgbColor(
            color shr 16 and 0xFF,
            color shr 8 and 0xFF,
            color and 0xFF
        )
    }

    override fun toString() =
        String.format("%06X", (0xFF and r shl 16) or (0xFF and g shl 8) or (0xFF and b))

    fun scaleBrightness(amount: Float): RgbColor {
        val hsb = FloatArray(3)
        Color.RGBtoHSB(r, g, b, hsb)

        val h = hsb[0] // Hue
        val s = hsb[1] // Saturation
        // Only brightness is multiplied; hue and saturation pass through unchanged.
        val brightness: Float = (hsb[2] * amount)

        return fromRgb(Color.HSBtoRGB(h, s, brightness))
    }

    /**
     * Each channel is masked to 0–255 first, so 0x10 becomes 0xEF.
     */
    fun invert() = RgbColor(
        255 - (0xFF and r),
        255 - (0xFF and g),
        255 - (0xFF and b),
    )
}
