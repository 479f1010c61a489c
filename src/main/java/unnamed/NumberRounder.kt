package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object NumberRounder {

    /**
     * Rounds a Double to the specified number of decimal places using RoundingMode.HALF_UP.
     */
    fun roundDouble(value: Double, decimalPlaces: Int): Double {
        return BigDecimal(value)
            .setScale(decimalPlaces, RoundingMode.HALF_UP)
            .toDouble()  // Convert back to Double
    }

    /**
     * Rounds a Float to the specified number of decimal places using RoundingMode.HALF_UP.
     */
    fun roundFloat(value: Float, decimalPlaces: Int): Float {
        return BigDecimal(value.toString())  // Convert Float to String
            .setScale(decimalPlaces, RoundingMode.HALF_UP)
            .toFloat()  // Convert back to Float
    }
}
