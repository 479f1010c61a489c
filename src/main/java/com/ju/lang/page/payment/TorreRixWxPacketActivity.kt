/*
 * Packet page on BaseActivity, wired like the payment page but with no loading view. When the ads
 * finish, it shows the open dialog. That dialog's callback refreshes the point info and then shows
 * the wallet dialog with the last added points formatted. The wallet dialog hands back a bitmap,
 * which is drawn into the background image before a full-screen video ad plays with the
 * interaction ad, and the activity finishes after that.
 */
package com.ju.lang.page.payment

import android.view.View
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.dialog.TorreRixWxPacketOpenDialog
import com.ju.lang.page.payment.dialog.TorreRixWxWalletDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlActivityWxPacketBinding
import com.relax.game.business.data.BusinessAdData

class TorreRixWxPacketActivity : BaseActivity<JlActivityWxPacketBinding>() {

    override fun inflateBinding(): JlActivityWxPacketBinding = JlActivityWxPacketBinding.inflate(layoutInflater)

    override fun createPaymentAd(): TorreRixPaymentAd = TorreRixPaymentAdHelper.getAdForSourceType()

    override fun initView() {
        firstSplashLayout = viewBinding.flAdContainer
        secondSplashLayout = viewBinding.flAdContainerAgain
        firstSplashBackupLayout = viewBinding.flHighPriceAdContainer
        loadingLayout = viewBinding.ivBg
        // ivBg is the loading layout and is also reused later to show the wallet bitmap.
        contentContainer = viewBinding.flFragment
    }

    override fun setupAds() {
    }

    override fun onAdsFinished() {
        showFragment(TorreRixWxPacketOpenDialog {
            viewModel.refreshPointInfo {
                showFragment(TorreRixWxWalletDialog(viewModel.formatPoint(viewModel.lastAddPoint)) { bitmap ->
                    viewBinding.ivBg.setImageBitmap(bitmap)
                    // Made visible only once the bitmap is set, so the background appears with the
                    // wallet image already in it.
                    viewBinding.ivBg.visibility = View.VISIBLE
                    viewModel.showRewardAd(
                        this,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdOne, 0),
                        ad.interactionAdOne
                    ) { finish() }
                })
            }
        })
    }

    override fun onReward(callback: () -> Unit) {
    }

    override fun onClick(callback: () -> Unit) {
    }

    override fun onShow(callback: () -> Unit) {
    }
}
