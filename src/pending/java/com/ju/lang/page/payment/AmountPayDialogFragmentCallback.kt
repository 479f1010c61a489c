/*
 * Plays a full-screen video ad, then an interstitial, and only then opens a banner dialog that
 * hands its confirm action to AmountPayBannerAction. All of its state is read from the activity it
 * was given, whose viewModel runs the ads and whose paymentAd supplies the ad ids.
 */
package com.ju.lang.page.payment

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class AmountPayDialogFragmentCallback(private val activity: TorreRixSpendActivity) : () -> Unit{
    override fun invoke() {
        StateReporter.reportResume(StringDecoder.decode(""))
        activity.viewModel.showVideoAd(
            activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, activity.paymentAd.videoAdOne, 0), activity.paymentAd.interactionAdOne
        ) {
            // The banner waits for both ads to finish, because it is nested inside the
            // interstitial's completion block.
            activity.viewModel.showInterstitialThen {
                StateReporter.reportResume(StringDecoder.decode(""))
                val message: Spanned = HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                activity.showBannerDialog(StringDecoder.decode(""), message, onConfirm = AmountPayBannerAction(activity))
            }
        }
    }
}
