/*
 * An InputFilter that limits how many characters may follow the first '.' or ',' in the field.
 * Returning "" rejects the typed text, and returning null accepts it unchanged.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter : InputFilter {
    
    private val decimalDigits: Int
    
    /**
     * Constructor
     *     限制小数点(.) or (,)后最多输入多少位
     * @param decimalDigits 小数点后最多输入的位数
     */
    constructor(decimalDigits: Int) {
        this.decimalDigits = decimalDigits
    }
    
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // dotPos ends as the index of the first separator in the current text, or -1 if there is
        // none.
        var dotPos = -1
        val len: Int = dest.length
        for (i in 0 until len) {
            val c: Char = dest[i]
            if (c == '.' || c == ',') {
                dotPos = i
                break
            }
        }
        
        // Rejects source equal to a decoded constant when the edit is an insertion at position 0.
        if (source == StringDecoder.decode("") && dstart == 0 && dend == 0) {
            return ""
        }
        
        // Once a separator exists, two decoded constants are refused, and edits ending at or
        // before the separator pass without a length check.
        if (dotPos >= 0) {
            if (source == StringDecoder.decode("") || source == StringDecoder.decode("")) {
                return ""
            }
            if (dend <= dotPos) {
                return null
            }
            // len - dotPos counts the separator itself. With decimalDigits 2, "3.1" gives 3 - 1 =
            // 2, which is not above 2, so a digit is accepted. "3.14" gives 3, so further digits
            // are rejected.
            if (len - dotPos > decimalDigits) {
                return ""
            }
        }
        return null
    }
}
