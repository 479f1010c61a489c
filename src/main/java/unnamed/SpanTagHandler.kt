package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import org.xml.sax.XMLReader

/** Handles the <big> tag of the payment texts: its text is drawn half again as large. */
class SpanTagHandler : Html.TagHandler {
    private var start = -1

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals("big", ignoreCase = true)) return
        if (opening) {
            start = output.length
        } else if (start in 0..output.length) {
            output.setSpan(RelativeSizeSpan(1.5f), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = -1
        }
    }
}
