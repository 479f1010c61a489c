/*
 * Input filter that judges each edit by the whole text it would produce, not by the inserted
 * characters alone.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * 限制整数部分最多 digitsBeforeZero 位、小数点后最多 decimalDigits 位
 */
class DecimalInputFilter(private val digitsBeforeZero: Int, private val decimalDigits: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Splices the replacement into the current text and splits it at the first dot. With
        // limits 3 and 2, '12.34' passes, while '1234', '1.234' and '1..' (its decimal part holds
        // a dot) return '' and block the edit. Returning null keeps the input as typed.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val dot = result.indexOf('.')
        val intPart = if (dot == -1) result else result.substring(0, dot)
        val decimalPart = if (dot == -1) "" else result.substring(dot + 1)
        if (intPart.length > digitsBeforeZero || decimalPart.length > decimalDigits || decimalPart.contains('.')) {
            return ""
        }
        return null
    }
}
