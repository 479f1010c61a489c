/*
 * Runs the speed step of the payment flow by playing the second payment video ad with the first
 * interaction ad. When the ad finishes, it shows a banner dialog whose confirm opens the
 * amount-pay queue dialog.
 */
package com.ju.lang.page.payment

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class SpeedDialogFragmentCallback(private val activity: TorreRixSpendActivity) : () -> Unit{
    override fun invoke() {
        StateReporter.reportResume(StringDecoder.decode(""))
        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(type = TorreRixAdType.FULL_VIDEO.type, adId = activity.paymentAd.videoAdTwo, 0),
            interactionAdId = activity.paymentAd.interactionAdOne
        ) {
            // The HTML message is parsed in legacy mode into a Spanned, so the banner can show
            // styled text.
            val message: Spanned = HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            StateReporter.reportResume(StringDecoder.decode(""))
            // Confirming here hands control to the queue dialog, whose own callback goes on to its
            // next ad.
            activity.showBannerDialog(
                title = StringDecoder.decode(""),
                message = message
            ) { activity.showAmountPayQueueDialog() }
        }
    }

}
