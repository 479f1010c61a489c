/*
 * Shows a figure derived from `money` and the remainder of 100 minus that amount, then waits for
 * the user to pick the confirm button or the underlined leave link. Both choices go through
 * `dismiss`, which passes the `confirmed` flag to `callback` and reports only once. `confirmed`
 * starts true, and only the leave link sets it to false before dismissing. All views are filled in
 * by `initViews` from `onViewCreated`, once the layout is inflated.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.SpanTagHandler
import unnamed.StringDecoder

class TorreRixPaymentRetainDialog(
    private val money: String,
    private val callback: (confirmed: Boolean) -> Unit
) : Fragment() {
    /**
     * Stays true unless the leave link is tapped, so tapping the confirm button reports true.
     */
    private var confirmed = true
    /**
     * Makes `dismiss` report only once, even if both controls are tapped or one is tapped twice.
     */
    private var dismissed = false
    private lateinit var confirmButton: AppCompatTextView

    private fun initViews(view: View) {
        // The `!!` means a missing `tv_btn` fails here, while the optional views below are skipped
        // through `?.`.
        confirmButton = view.findViewById(R.id.tv_btn)!!
        confirmButton.text = StringDecoder.decode("")
        confirmButton.setOnClickListener {
            dismiss()
        }
        val tv_title = view.findViewById<AppCompatTextView>(R.id.tv_title)
        tv_title?.text =
            HtmlCompat.fromHtml(
                StringDecoder.decode("") + money + StringDecoder.decode(""),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null,
                SpanTagHandler()
            )
        view.findViewById<AppCompatTextView>(R.id.tv_current_money)?.text =
            HtmlCompat.fromHtml(
                StringDecoder.decode("") + getCurrentMoney() + StringDecoder.decode(""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        initMoneyView(view)
        initLeaveButton(view)
    }

    // Remaining amount out of 100, or a fallback text when it is not positive.
    private fun getCurrentMoney(): String {
        // Computes 100 minus `money` at four decimals with half-up rounding, then removes matches
        // of the decoded pattern; for example, a `money` of "12.5" gives "87.5000" before the
        // replace.
        var currentMoney = Regex(StringDecoder.decode("")).replace(
            BigDecimal(100)
                .subtract(BigDecimal(money)).setScale(4, RoundingMode.HALF_UP).toPlainString(),
            ""
        )
        if (currentMoney.endsWith(StringDecoder.decode(""))) {
            currentMoney = currentMoney.replace(StringDecoder.decode(""), "")
        }
        // A `money` of 100 or more gives zero or a negative value here, so the decoded fallback
        // text is returned instead.
        if (currentMoney.toDouble() > 0) {
            return currentMoney
        }
        return StringDecoder.decode("")
    }

    private fun initLeaveButton(view: View) {
        val tv_leave = view.findViewById<AppCompatTextView>(R.id.tv_leave)!!
        // Reuses whatever text the layout gave `tv_leave` and underlines the whole of it.
        val content = tv_leave.text.toString()
        val spannableString = SpannableString(content).apply {
            setSpan(UnderlineSpan(), 0, content.length, 0)
        }
        tv_leave.text = spannableString
        tv_leave.setOnClickListener {
            // Set before `dismiss` so the callback receives false for this path.
            confirmed = false
            dismiss()
        }
    }

    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        callback.invoke(confirmed)
    }

    private fun initMoneyView(view: View) {
        val spannableStringBuilder = SpannableStringBuilder()
        val target = StringDecoder.decode("")
        spannableStringBuilder.append(target)
        val span = AbsoluteSizeSpan(SizeUtils.sp2px(21f))
        // Enlarges only the final character to 21sp, so the decoded text must not be empty, or the
        // span start would be -1.
        spannableStringBuilder.setSpan(span, target.length - 1, target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.text = spannableStringBuilder
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent ignores the container's layout params, which is why the
        // lint warning is suppressed.
        return inflater.inflate(R.layout.jl_payment_retain_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }
}
