/*
 * Runs the queue step of the pay-amount flow by playing the third payment video ad with the first
 * interaction ad. When the ad completes, it reports a resume event and shows a banner dialog.
 */
package com.ju.lang.page.payment

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class AmountPayQueueDialogFragmentCallback(private val activity: TorreRixSpendActivity) : () -> Unit{
    override fun invoke() {
        StateReporter.reportResume(StringDecoder.decode(""))
        activity.viewModel.showVideoAd(
            activity,
            BusinessAdData(type = TorreRixAdType.FULL_VIDEO.type, adId = activity.paymentAd.videoAdThree, 0),
            interactionAdId = activity.paymentAd.interactionAdOne
        ) {
            // This report and the banner dialog run only from the video ad's completion block, so
            // nothing happens until the ad finishes.
            StateReporter.reportResume(StringDecoder.decode(""))
            val message: Spanned = HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The trailing lambda is the confirm action, which moves the flow on to the user list
            // dialog.
            activity.showBannerDialog(
                title = StringDecoder.decode(""),
                message = message
            ) { activity.showUserListDialog() }
        }
    }
}
