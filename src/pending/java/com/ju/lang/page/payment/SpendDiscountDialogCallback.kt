/*
 * Opens the spend-discount dialog, built from discount items that the viewModel derives from its
 * current spend discount info. Unlocking an item plays a video ad that uses the spendAd ids rather
 * than paymentAd. When the ad completes, a banner dialog appears whose confirm action is
 * SpendDiscountBannerAction.
 */
package com.ju.lang.page.payment

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountDialog
import com.relax.game.business.data.BusinessAdData
import unnamed.StateReporter
import unnamed.StringDecoder

class SpendDiscountDialogCallback(private val activity: TorreRixSpendActivity) : () -> Unit{
    override fun invoke() {
        // The items are built once, when invoke runs, so the dialog does not refresh if the
        // discount info changes while it is open.
        val discountDialog = TorreRixSpendDiscountDialog(
            items = activity.viewModel.buildDiscountItems(activity.viewModel.getSpendDiscountInfo()),
            onUnlock = {
                StateReporter.reportResume(StringDecoder.decode(""))
                activity.viewModel.showVideoAd(
                    activity,
                    BusinessAdData(type = TorreRixAdType.FULL_VIDEO.type, adId = activity.spendAd.videoAdOne, 0),
                    interactionAdId = activity.spendAd.interactionAdOne
                ) {
                    val message: Spanned = HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    StateReporter.reportResume(StringDecoder.decode(""))
                    activity.showBannerDialog(
                        title = StringDecoder.decode(""),
                        message = message,
                        onConfirm = SpendDiscountBannerAction(activity)
                    )
                }
            }
        )
        // The dialog is shown through the activity's showFragment, and nothing further happens
        // here until the user taps unlock.
        activity.showFragment(discountDialog)
    }
}
