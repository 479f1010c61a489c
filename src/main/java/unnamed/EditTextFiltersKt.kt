/*
 * Extension functions limit EditText input by replacing the whole filters array with one filter
 * and adding a TextWatcher that trims the text after each edit; each call adds another watcher.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

fun EditText.setDecimalFilter(digitsBeforeZero:Int, decimalDigitsMaxLength:Int) {
    filters = arrayOf(DecimalInputFilter(digitsBeforeZero, decimalDigitsMaxLength))

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val dotIndex = text.indexOf('.')
            if (dotIndex != -1) {
                val decimalLength = text.length - dotIndex - 1
                // E.g. limit 2 and "3.14159": the dot is at 1 and there are 5 decimals, so
                // delete(4, 7) leaves "3.14"; the delete fires this callback again, which then
                // finds nothing to trim.
                if (decimalLength > decimalDigitsMaxLength) {
                    s?.delete(dotIndex + decimalDigitsMaxLength + 1, text.length)
                }
            }
        }
    })
}

fun EditText.setMaxLengthFilter(maxLength: Int) {
    filters = arrayOf( InputFilter.LengthFilter(maxLength))

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // This also fires at exactly maxLength, so the toast shows as soon as the limit is
            // reached, and then the delete removes nothing.
            if (text.length >= maxLength) {
                ToastHelper.show(context, "最大输入${maxLength}个字噢",1000)
                s?.delete(maxLength, text.length)
            }
        }
    })
}
