/*
 * Hosts a payment screen behind a chain of splash ads. On create it inflates the subclass's
 * binding, takes over the shared TorreRixPaymentDataManager flags, and loads a first splash once
 * BusinessHighAdLoader is ready. The first splash moves on to a second splash when it shows, when
 * it fails, or when a 5-second timer runs out. The second splash is either shown or skipped after
 * a 10-second timer, and finishSplash then reveals contentContainer and calls onAdsFinished. Both
 * stages share one splashJob timer, and each stage cancels it before acting.
 */
package com.ju.lang.page.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdCallbackSet
import unnamed.AdLoadCallback
import unnamed.AdPositionManager
import unnamed.EcpmCallback
import unnamed.StringDecoder
import unnamed.WindowHelper

/**
 * T is the subclass's binding type, returned by inflateBinding and set as the content view before
 * any setup runs.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),AdCallbackSet {

    /**
     * The lateinit layouts are not assigned here, so initView has to assign them before
     * loadFirstSplash and the splash callbacks use them.
     */
    protected lateinit var firstSplashLayout: FrameLayout
    protected lateinit var secondSplashLayout: FrameLayout
    protected lateinit var firstSplashBackupLayout: FrameLayout
    protected lateinit var loadingLayout: View
    protected lateinit var contentContainer: FrameLayout
    protected var loadingView: TorreRixPaymentLoadingProgressView? = null

    protected lateinit var ad: TorreRixPaymentAd
    /**
     * A single timeout shared by both splash stages; starting a stage replaces it, and any eCPM
     * callback cancels it.
     */
    private var splashJob: Job? = null
    private var secondSplashShown: Boolean = false
    private var adPresented: Boolean = false
    private var exitAdLoaded: Boolean = false
    lateinit var viewBinding: T
    protected val viewModel = TorreRixPaymentViewModel(null)
    /**
     * Stays true for an instance that quits at the DESTROY check, so that instance's onDestroy
     * leaves the shared ads and flags alone.
     */
    private var initialized = true

    private fun preViewInit() {
        // When the intent lacks these extras, the defaults are a countdown of 3 and a type of 1.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(StringDecoder.decode(""), 3)

        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringDecoder.decode(""), 1)
        // another instance has not been destroyed yet
        if (!TorreRixPaymentDataManager.DESTROY) {
            // This early exit happens before createPaymentAd, so ad stays uninitialised in this
            // instance.
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }
        this.ad = createPaymentAd()
        initialized = false
        // While DESTROY is false, any later instance finishes at the check above, until this
        // instance's onDestroy sets it back to true.
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0

        initView()
        WindowHelper.setImmersive(window)
        hideNavigationBar()
        CommonConfig.advertShield = false
        // Only the first splash waits for the loader to be ready; setupAds runs straight away.
        BusinessHighAdLoader.runWhenReady {
            loadFirstSplash()
        }
        setupAds()
        onReward {
            onClose {
                onShow {

                    onClick { }
                }
            }
        }
    }

    abstract fun initView()

    fun loadFirstSplash() {
        AdPositionManager.loadAd(
            ad.firstSplash,
            this,
            firstSplashLayout,
            object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    // Cancels the 5-second fallback, so this result alone decides the next step.
                    splashJob?.cancel()
                    if (ecpm != null) {
                        showFirstSplash()
                    }else {
                        // A null eCPM is treated as no fill, so this skips straight to the second
                        // splash and clears the first splash views.
                        loadSecondSplash(true)
                    }
                }

            }
        )
        // fall back to the second splash if the first one does not load in time
        splashJob = GlobalScope.launch(Dispatchers.Main) {
            // If no eCPM arrives within 5000 ms, the second splash is started anyway; this runs on
            // Main because it touches views.
            delay(5000)
           loadSecondSplash(true)
        }
    }

    fun preloadSplashAds() {
        AdPositionManager.releaseAd(ad.firstSplash)
        AdPositionManager.releaseAd(ad.secondSplash)
        AdPositionManager.loadAd(
            ad.exitSplash,
            this,
            firstSplashLayout,
            object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    // Only records whether the exit splash filled; nothing shown here reads it.
                    exitAdLoaded = (ecpm != null)
                }

            })
    }

    open fun showFirstSplash() {
        // Posted so that the show runs on the layout's UI thread after any pending layout pass.
        firstSplashLayout.post {
            loadingView?.pauseLoading()
            AdPositionManager.showAdWithHighPrice (
                this@BaseActivity,
                firstSplashLayout,
                firstSplashBackupLayout,
                ad.firstSplash,
                object : AdLoadCallback() {
                    override fun onAdReady() {
                        loadSecondSplash(true)
                    }

                    override fun loadError(ecpm: Int?) {
                        // With need false, the first splash views are kept and the second splash
                        // result is ignored, so only its 10-second timer moves on through
                        // onSecondSplashReady(null).
                        loadSecondSplash(false)
                    }
                }
            )
        }
    }

    fun finishSplash() {
        // The first caller to get through posts the teardown; adPresented is set inside the post.
        if (adPresented) return
        secondSplashLayout.post {
            adPresented = true
            secondSplashLayout.removeAllViews()
            secondSplashLayout.visibility = View.GONE
            firstSplashBackupLayout.removeAllViews()
            firstSplashBackupLayout.visibility = View.GONE
            loadingLayout.visibility = View.GONE
            contentContainer.visibility = View.VISIBLE
            onAdsFinished()
        }
        // Called outside the post, so the splash ads are released and the exit ad starts loading
        // straight away.
        preloadSplashAds()
    }

    abstract fun onAdsFinished()

    fun showFragment(fragment: Fragment) {
        // The commit runs synchronously and does not throw if state has already been saved.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
            .replace(contentContainer.id, fragment)
            .commitNowAllowingStateLoss()
    }

    abstract fun createPaymentAd(): TorreRixPaymentAd
    abstract fun setupAds()

    override fun onClose(callback: () -> Unit) {

    }

    abstract fun inflateBinding(): T;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding()
        setContentView(viewBinding.root)
        preViewInit()

    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the instance that got past the DESTROY check clears all ads and re-arms FIRST_START
        // and DESTROY for the next launch.
        if (!initialized) {
            AdPositionManager.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    fun loadSecondSplash(need: Boolean) {
        splashJob?.cancel()
        if (need) {
            loadingView?.post {
                loadingView?.resumeLoading()
            }
            // Hides the first splash so the second one has the screen while the loading view runs
            // again.
            firstSplashLayout.removeAllViews()
            firstSplashBackupLayout.removeAllViews()
            firstSplashLayout.visibility = View.GONE
            firstSplashBackupLayout.visibility = View.GONE
        }

        AdPositionManager.loadAd(
            ad.secondSplash,
            this,
            secondSplashLayout,
            object : EcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    splashJob?.cancel()
                    // With need true, an eCPM result shows the ad, and a null eCPM ends the splash
                    // through onSecondSplashReady.
                    if (need) onSecondSplashReady(ecpm)
                }
            }

        )
        // give up on the second splash if it does not load in time
        splashJob = GlobalScope.launch {
            // No dispatcher is given, so this timer runs off the main thread; onSecondSplashReady
            // posts its view work to the layout.
            delay(10000)
            onSecondSplashReady(null)
        }
    }

    fun onSecondSplashReady(ecpm: Int?) {
        // Once the second splash has been handled, later calls from the timer or the callback do
        // nothing.
        if (secondSplashShown) return

        secondSplashLayout.post {
            loadingView?.stopLoading()
            secondSplashShown = true
            secondSplashLayout.visibility = View.VISIBLE
            // A null eCPM means the timer fired or nothing filled, so the screen goes straight to
            // the content.
            if (ecpm == null) {
                finishSplash()
            } else {
                AdPositionManager.showAdWithHighPrice (
                    this@BaseActivity,
                    secondSplashLayout,
                    firstSplashBackupLayout,
                    ad.secondSplash,
                    object : AdLoadCallback() {
                        override fun onAdReady() {
                            super.onAdReady()
                            // The content is revealed only when the second ad reports it is ready.
                            finishSplash()
                        }
                    }
                )
            }
        }
    }
    fun hideNavigationBar() {
        // Any exception from hiding the bar is printed and otherwise ignored, so setup continues.
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
