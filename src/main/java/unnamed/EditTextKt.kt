/*
 * Kotlin extensions for AppCompatEditText that wrap TextWatcher in optional lambdas and set
 * numeric input types and input filters. The filter setters replace the whole filters array rather
 * than adding to it, so calling setMaxLength after setDecimalFilter drops the decimal filter.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

/**
 * Each callback is optional, and a null lambda makes its TextWatcher method do nothing. Every call
 * adds another watcher, so repeated calls stack listeners.
 */
fun AppCompatEditText.addTextChangedListeners(
    beforeChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    onChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    afterChanged: ((Editable?) -> Unit)? = null
) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterChanged?.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged?.invoke(s, start, before, count)
        }
    })
}


fun AppCompatEditText.setNumericInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}

fun AppCompatEditText.setMaxLength(length: Int) {
    val fArray = arrayOfNulls<InputFilter>(1)
    fArray[0] = InputFilter.LengthFilter(length)
    filters = fArray
}

/**
 * Switches to decimal input first, then installs DecimalDigitsInputFilter with xiaoShuDian
 * followed by a length cap of maxLength.
 */
fun AppCompatEditText.setDecimalFilter(xiaoShuDian: Int, maxLength: Int) {
    setDecimalInputType()
    val fArray = arrayOfNulls<InputFilter>(2)
    fArray[0] = DecimalDigitsInputFilter(xiaoShuDian)
    fArray[1] = InputFilter.LengthFilter(maxLength)
    filters = fArray
}

fun AppCompatEditText.setDecimalInputType() {
    this.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
}
