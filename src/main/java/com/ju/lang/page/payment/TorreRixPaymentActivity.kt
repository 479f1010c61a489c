/*
 * Payment page built on BaseActivity: it inflates its binding, takes its ad ids from
 * TorreRixPaymentAdHelper and hands the binding's containers to the base class in initView. When
 * the base class reports that the ads are finished, it shows the amount dialog. That dialog's
 * callback plays a full-screen video ad with videoAdOne and then offers interactionAdOne, and the
 * activity finishes after that.
 */
package com.ju.lang.page.payment

import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlActivityPaymentBinding
import com.relax.game.business.data.BusinessAdData

class TorreRixPaymentActivity : BaseActivity<JlActivityPaymentBinding>() {

    override fun inflateBinding(): JlActivityPaymentBinding = JlActivityPaymentBinding.inflate(layoutInflater)

    override fun createPaymentAd(): TorreRixPaymentAd = TorreRixPaymentAdHelper.getAdForSourceType()

    override fun initView() {
        firstSplashLayout = viewBinding.flAdContainer
        secondSplashLayout = viewBinding.flAdContainerAgain
        firstSplashBackupLayout = viewBinding.flHighPriceAdContainer
        loadingLayout = viewBinding.flBg
        contentContainer = viewBinding.flFragment
        loadingView = viewBinding.pvProgress
        // The progress view starts animating as soon as the views are assigned.
        viewBinding.pvProgress.startLoading()
    }

    /**
     * No ad setup of its own; the reward, click and show hooks below are empty as well.
     */
    override fun setupAds() {
    }

    override fun onAdsFinished() {
        showFragment(TorreRixPaymentAmountDialog {
            viewModel.showRewardAd(
                this,
                BusinessAdData(TorreRixAdType.FULL_VIDEO.type, ad.videoAdOne, 0),
                ad.interactionAdOne
            ) { finish() }
        })
    }

    override fun onReward(callback: () -> Unit) {
    }

    override fun onClick(callback: () -> Unit) {
    }

    override fun onShow(callback: () -> Unit) {
    }
}
