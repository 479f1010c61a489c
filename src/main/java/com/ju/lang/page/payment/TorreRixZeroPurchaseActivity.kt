/*
 * Runs a one-shot ad-driven screen. It loads and shows a first splash ad, then a second splash ad,
 * then cycles through a chain of product dialogs, and ends on an exit splash. Static flags in
 * TorreRixPaymentDataManager gate this, so that only one instance proceeds at a time. A single
 * countdownJob is reused as the timeout for each splash phase. Each new phase cancels or replaces
 * the previous timer, so a stalled ad load still moves the flow forward. Between dialogs, the next
 * step is passed as the completion lambda of viewModel.showRewardAd, which chains the dialogs
 * through reward ads.
 */
package com.ju.lang.page.payment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseFirstDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseSecondDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseThirdDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.page.payment.viewmodel.TorreRixZeroPurchaseViewModel
import com.torrerix.component.util.GlideUtils
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.business.data.BusinessAdData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoadCallback
import unnamed.AdPositionManager
import unnamed.EcpmCallback
import unnamed.StateReporter
import unnamed.StringDecoder
import unnamed.WindowHelper

class TorreRixZeroPurchaseActivity : AppCompatActivity(R.layout.jl_activity_zero_purchase) {
    private lateinit var bgLayout: FrameLayout
    private lateinit var adContainer: FrameLayout
    private lateinit var secondSplashLayout: FrameLayout
    private lateinit var highPriceAdLayout: FrameLayout
    private lateinit var fragmentLayout: FrameLayout

    /**
     * Cycles through 1..3 in showNextDialog and wraps back to 1. It selects which report call is
     * made and is passed as the count to the product dialog.
     */
    private var dialogStep = 0
    /**
     * Starts true so that an instance that finishes in the duplicate-instance guard leaves the
     * shared static flags alone in onDestroy. It becomes false only after the guard has been
     * passed.
     */
    private var hasLaunched = true
    /**
     * One-shot guards: showContent and showSecondSplash return at once if their flag is set. The
     * flag is only set inside the posted block.
     */
    private var contentShown = false
    private var secondSplashShown = false
    /**
     * Set only by the exit splash load result. It is true only when a non-null ecpm was reported.
     */
    private var canShowExitSplash = false
    /**
     * Holds the active phase timeout: 5 s for the first splash, 10 s for the second and 3 s for
     * the exit splash. It is launched in GlobalScope, so it is not tied to the activity lifecycle
     * and stops only when cancelled here.
     */
    private var countdownJob: Job? = null

    private lateinit var adConfig: TorreRixPaymentAd
    private lateinit var exitAdConfig: TorreRixPaymentAd
    /**
     * Shows the reward ads between dialogs. This is a separate instance from
     * zeroPurchaseViewModel, which persists the product lists.
     */
    private val viewModel = TorreRixPaymentViewModel(null)
    private val zeroPurchaseViewModel = TorreRixZeroPurchaseViewModel()
    /**
     * Assigned in showZeroPurchaseDialog and then reused by showSpellOutDialog, so the spell-out
     * dialog shows the same product.
     */
    private lateinit var product: TorreRixZeroPurchaseProductData

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved fragment state is restored if
        // the activity is recreated; the flow always starts fresh.
        super.onCreate(null)
        // Missing extra defaults to 3, and an explicit 0 is also turned into 3 below, so the
        // stored countdown is never 0.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(StringDecoder.decode(""), 3)
        if (TorreRixPaymentDataManager.COUNT_DOWN_TIME == 0) {
            TorreRixPaymentDataManager.COUNT_DOWN_TIME = 3
        }
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringDecoder.decode(""), 1)
        dialogStep = 0

        // Resets the product lists before the first dialog, as showNextDialog does when the step
        // wraps past 3.
        TorreRixZeroPurchaseData.let {
            it.currentList.clear()
            it.reInitRandomList()
        }

        // DESTROY is true only after a previous instance passed this guard and then ran onDestroy.
        // While one is still alive, a new instance closes immediately and keeps hasLaunched true.
        if (!TorreRixPaymentDataManager.DESTROY) {
            // 上一个实例尚未销毁，直接关闭
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }

        exitAdConfig = TorreRixPaymentAdHelper.getAdForSourceType()
        adConfig = TorreRixPaymentAdHelper.createMinimalAd()

        hasLaunched = false
        // Clearing DESTROY here marks this instance as the live one until its own onDestroy sets
        // it back.
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0L
        StateReporter.reportStart(StringDecoder.decode(""))

        WindowHelper.setImmersive(window)
        hideVirtualButton()
        CommonConfig.advertShield = false
        bgLayout = findViewById(R.id.fl_bg)!!
        adContainer = findViewById(R.id.fl_ad_container)!!
        secondSplashLayout = findViewById(R.id.fl_ad_container_again)!!
        highPriceAdLayout = findViewById(R.id.fl_high_price_ad_container)!!
        fragmentLayout = findViewById(R.id.fl_fragment)!!
        val rootView = findViewById<ConstraintLayout>(R.id.root)!!
        GlideUtils.loadBackground(StringDecoder.decode(""), rootView)

        // The first splash load waits until BusinessHighAdLoader reports readiness; views are
        // bound above so the callbacks can use them.
        BusinessHighAdLoader.runWhenReady {
            loadFirstSplash()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the instance that passed the guard releases all ad positions and re-opens the gate
        // for a later instance.
        if (!hasLaunched) {
            AdPositionManager.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    /**
     * Last dialog of a round. goToApp plays a reward ad and starts the next round, and dismiss
     * leaves through the exit splash.
     */
    private fun showSpellOutSuccessDialog() {
        when (dialogStep) {
            1 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }

            2 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }

            3 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
        }
        showFragment(TorreRixZeroPurchaseThirdDialog(goToApp = {
            viewModel.showRewardAd(
                this,
                BusinessAdData(TorreRixAdType.FULL_VIDEO.type, adConfig.videoAdOne, 0),
                adConfig.interactionAdOne,
            ) {
                showNextDialog()
            }
        }, dismiss = {
            StateReporter.reportPause(StringDecoder.decode(""))
            showExitSplash()
        }))
    }

    private fun hideVirtualButton() {
        try {
            // Any exception from hiding the navigation bar is only printed, so screen setup
            // continues.
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadFirstSplash() {
        // A non-null ecpm means the first splash loaded, and it is shown. Null skips straight to
        // the second splash. Either result cancels the 5 s timer.
        AdPositionManager.loadAd(adConfig.firstSplash, this, adContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                countdownJob?.cancel()
                if (ecpm != null) {
                    // 广告加载完成，展示第一次开屏广告
                    showFirstSplash()
                } else {
                    // 广告加载失败，预加载第二次开屏广告
                    preLoadSecondSplash(true)
                }
            }
        })
        // If no load result arrives within 5 s, the flow falls through to the second splash as
        // though loading had failed.
        countdownJob = GlobalScope.launch {
            delay(5000)
            // 超时后强制预加载第二次开屏广告
            preLoadSecondSplash(true)
        }
    }

    private fun showNextDialog() {
        // Example: with dialogStep at 3, it becomes 4, exceeds 3, wraps to 1 and regenerates the
        // product lists for a new round.
        dialogStep += 1
        if (dialogStep > 3) {
            dialogStep = 1
            TorreRixZeroPurchaseData.let {
                it.currentList.clear()
                it.reInitRandomList()
            }
        }
        // 根据步骤显示相应弹窗
        Log.d(StringDecoder.decode(""),"${dialogStep}")
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+"${TorreRixZeroPurchaseData.randomList}")
        Log.d(StringDecoder.decode(""),StringDecoder.decode("")+"${TorreRixZeroPurchaseData.currentList}")
        // Only step 1 shows the first dialog and a reward ad before the product dialog; steps 2
        // and 3 go directly to it.
        when (dialogStep) {
            1 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
                showFragment(TorreRixZeroPurchaseFirstDialog(dismiss = {
                    viewModel.showRewardAd(this@TorreRixZeroPurchaseActivity,
                        BusinessAdData(TorreRixAdType.FULL_VIDEO.type, adConfig.videoAdOne, 0),
                        adConfig.interactionAdOne) {
                        showZeroPurchaseDialog()
                    }
                }))
            }

            2 -> {
                showZeroPurchaseDialog()
            }

            3 -> {
                showZeroPurchaseDialog()
            }
        }
    }

    private fun preLoadExitSplash() {
        // Releases both splash positions before the exit splash reuses adContainer.
        AdPositionManager.releaseAd(adConfig.firstSplash)
        AdPositionManager.releaseAd(adConfig.secondSplash)
        AdPositionManager.loadAd(exitAdConfig.exitSplash, this, adContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                canShowExitSplash = (ecpm != null)
            }
        })
    }

    /**
     * Replaces whatever dialog fragment is in fl_fragment. It commits synchronously and allows
     * state loss, so calls from ad callbacks after onSaveInstanceState do not throw for that
     * reason. A failed attempt is retried once with tryAgain false, and a second failure is only
     * printed.
     */
    private fun showFragment(fragment: Fragment, tryAgain: Boolean = true) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
            transaction.replace(R.id.fl_fragment, fragment)
            transaction.show(fragment)
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            if (tryAgain) {
                showFragment(fragment, false)
            }
        }
    }

    /**
     * showImmediately=true clears the first splash views and shows the second splash as soon as
     * its load result arrives. False only preloads it while the first splash is still on screen.
     */
    private fun preLoadSecondSplash(showImmediately: Boolean) {
        countdownJob?.cancel()
        if (showImmediately) {
            adContainer.post {
                adContainer.removeAllViews()
                highPriceAdLayout.removeAllViews()
                adContainer.visibility = View.GONE
                highPriceAdLayout.visibility = View.GONE
            }
        }
        AdPositionManager.loadAd(
            position = adConfig.secondSplash,
            activity = this,
            viewGroup = secondSplashLayout,
            adEcpmCallback = object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    // The timer is cancelled even when preloading, so after any load result only
                    // an explicit later call can show the second splash.
                    countdownJob?.cancel()
                    if (showImmediately) {
                        showSecondSplash(ecpm)
                    }
                }
            },
        )
        // After 10 s without a load result, the second splash is treated as failed and the content
        // is shown.
        countdownJob = GlobalScope.launch {
            delay(10000)
            showSecondSplash(null)
        }
    }

    private fun showContent() {
        // Besides switching the visible layers to the dialog container, this starts the exit
        // splash preload once content is reached.
        if (contentShown) return
        secondSplashLayout.post {
            contentShown = true
            secondSplashLayout.removeAllViews()
            secondSplashLayout.visibility = View.GONE
            highPriceAdLayout.removeAllViews()
            highPriceAdLayout.visibility = View.GONE

            bgLayout.visibility = View.GONE
            fragmentLayout.visibility = View.VISIBLE

            showNextDialog()
        }
        preLoadExitSplash()
    }

    private fun showExitSplash() {
        // Without a loaded exit splash, the activity closes at once.
        if (!canShowExitSplash) {
            finish()
            return
        }
        fragmentLayout.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        AdPositionManager.showAdWithHighPrice(this, adContainer, highPriceAdLayout, exitAdConfig.exitSplash, object : AdLoadCallback() {
            override fun onAdReady() {
                countdownJob?.cancel()
                finish()
            }
            // Once the exit ad has loaded, the 3 s fallback is dropped and finishing waits for
            // onAdReady.
            override fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                super.onAdLoaded(ecpm, sameResource, adType, adPlaform)
                countdownJob?.cancel()
            }
        })
        // Closes the activity after 3 s if the exit ad reports neither callback.
        countdownJob = GlobalScope.launch {
            delay(3000)
            finish()
        }
    }

    private fun showFirstSplash() {
        adContainer.post {
            AdPositionManager.showAdWithHighPrice(
                activity = this,
                adContainer = adContainer,
                highPriceAdContainer = highPriceAdLayout,
                position = adConfig.firstSplash,
                callback = object : AdLoadCallback() {
                    // onAdReady triggers a fresh second splash load that shows immediately.
                    // onAdLoaded only preloads it, which also cancels the 5 s timer.
                    override fun onAdReady() {
                        // 预加载并展示第二次开屏广告
                        preLoadSecondSplash(true)
                    }

                    override fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        preLoadSecondSplash(false)
                    }
                },
            )
        }
    }

    /**
     * A null ecpm (load failure or the 10 s timeout) skips the ad and goes straight to the
     * dialogs. Otherwise the dialogs start when the ad reports onAdReady.
     */
    private fun showSecondSplash(ecpm: Int?) {
        if (secondSplashShown) return
        secondSplashLayout.post {
            secondSplashShown = true
            secondSplashLayout.setVisibility(View.VISIBLE)
            if (ecpm == null) {
                // 第二次开屏广告加载失败，直接显示内容
                showContent()
            } else {
                AdPositionManager.showAdWithHighPrice(this, secondSplashLayout, highPriceAdLayout, adConfig.secondSplash, object : AdLoadCallback() {
                    override fun onAdReady() {
                        super.onAdReady()
                        showContent()
                    }
                })
            }
        }
    }

    /**
     * Picks a new random product and persists both lists through zeroPurchaseViewModel before
     * showing the product dialog in state 0. Its dismiss plays a reward ad and then continues to
     * the spell-out step.
     */
    private fun showZeroPurchaseDialog() {
        when (dialogStep) {
            1 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
            2 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
            3 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
        }
        product = TorreRixZeroPurchaseData.getRandomProduct()
        zeroPurchaseViewModel.saveCurrentList(this)
        zeroPurchaseViewModel.saveRandomList(this)
        showFragment(TorreRixZeroPurchaseSecondDialog(productData = product, state = 0, count = dialogStep, dismiss = {
            viewModel.showRewardAd(this@TorreRixZeroPurchaseActivity,
                BusinessAdData(TorreRixAdType.FULL_VIDEO.type, adConfig.videoAdOne, 0),
                adConfig.interactionAdOne) {
                showSpellOutDialog()
            }
        }))
    }

    /**
     * Shows the same product again in state 1. Its dismiss plays a reward ad and then moves on to
     * the success dialog.
     */
    private fun showSpellOutDialog() {
        when (dialogStep) {
            1 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
            2 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
            3 -> {
                StateReporter.reportPause(StringDecoder.decode(""))
            }
        }
        showFragment(TorreRixZeroPurchaseSecondDialog(productData = product, state = 1, count = dialogStep, dismiss = {
            viewModel.showRewardAd(this@TorreRixZeroPurchaseActivity,
                BusinessAdData(TorreRixAdType.FULL_VIDEO.type, adConfig.videoAdOne, 0),
                adConfig.interactionAdOne) {
                showSpellOutSuccessDialog()
            }
        }))
    }
}
