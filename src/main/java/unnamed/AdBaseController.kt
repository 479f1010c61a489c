/*
 * Abstract ad controller that turns lifecycle events from the handle* methods into state reports,
 * and hands showing, readiness, release, destroy, ad info and params to an AdController2 provider
 * set through setAdProvider. loadAd and requestAd both go through showAd, which stores the
 * caller's callback and auto-show flag. Each event goes through reportState. That method stamps
 * the state onto the provider's AdInfo2, sends it to the stored callback, and also tells the
 * SDK-wide status callback. So a provider and a showAd call must come before events for the
 * caller's callback to hear anything.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.CallSuper
import com.google.gson.Gson
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState

/**
 * 广告控制基类
 */
abstract class AdBaseController(private val mContext: Context) : AdEventAdapter(), AdController {

    /**
     * Assigned only in showAd, so events before the first showAd reach only the SDK-wide status
     * callback.
     */
    private var callback: AdCallback? = null

    /**
     * Written by both showAd and withAutoLoad, and the last writer wins; loadAd and requestAd pass
     * false, so withAutoLoad(true) takes effect only when called after them.
     */
    private var autoShow = false
    private var adProvider: AdController2? = null
    /**
     * loadAd and requestAd differ only in ext, true here and false in requestAd; its meaning
     * belongs to the subclass's showAd.
     */
    override fun loadAd(position: String, callback: AdCallback) {
        showAd(position, autoShow = false, ext = true, callback)
    }

    override fun requestAd(position: String, callback: AdCallback) {
        showAd(position, autoShow = false, ext = false, callback)
    }

    override fun handleAdImpression() {
        reportState(TorreRixAdState.AD_SHOW_FAIL)
    }

    override fun handleAdError(msg: String?) {
        AppLogger3.logError( StringDecoder.decode("")+msg)
        reportState(TorreRixAdState.AD_SHOW_FAIL, msg)
    }

    override fun handleAdRewardEnd() {
        reportState(TorreRixAdState.AD_SHOWED)
    }

    override fun handleAdStart() {
        reportState(TorreRixAdState.VIDEO_FINISH)
    }

    override fun handleAdLoadError(msg: String?) {
        reportState(TorreRixAdState.AD_LOAD_FAIL,msg)
    }

    override fun handleAdLoaded() {
        reportState(TorreRixAdState.AD_LOADED)
        // Auto-show needs an Activity context; with any other Context the loaded ad waits for an
        // explicit show call.
        if (autoShow && mContext is Activity) {
            show(mContext)
        }
    }

    override fun show(activity: Activity) {
        // A destroyed or finishing activity is skipped silently, with no state reported.
        if (!activity.isDestroyed && !activity.isFinishing) {
            adProvider?.show(activity)
        }
    }

    fun setAdProvider(provider: AdController2?) {
        adProvider = provider
    }

    override fun handleAdRewardStart() {
        reportState(TorreRixAdState.STIMULATE_SUCCESS)
    }

    override fun handleAdClicked() {
        reportState(TorreRixAdState.AD_CLICKED)
    }

    fun getAdProvider(): AdController2? {
        return adProvider
    }

    override fun handleAdClosed() {
        reportState(TorreRixAdState.AD_CLOSED)
    }

    override val adInfo: AdInfo2?
        get() = if (adProvider != null) adProvider!!.getAdInfo() else null

    @CallSuper
    override fun showAd(position: String, autoShow: Boolean, ext: Boolean, callback: AdCallback) {
        this.callback = callback
        this.autoShow = autoShow
    }

    override fun release() {
        adProvider?.release()
    }

    override fun handleAdRewarded() {
        reportState(TorreRixAdState.REWARD_FINISH)
    }

    override fun handleSkippedVideo() {
        reportState(TorreRixAdState.SKIPPED_VIDEO)
    }

    /**
     * False whenever no provider has been set.
     */
    override fun isReady(): Boolean {
        return adProvider != null && adProvider?.isReady() == true
    }

    override fun handleAdShowFailed(msg: String?) {
        reportState(TorreRixAdState.STIMULATE_FAIL,msg)
    }

    @CallSuper
    override fun destroy() {
        adProvider?.destroy()
    }

    override fun withAutoLoad(auto: Boolean): AdController {
        autoShow = auto
        return this
    }

    override fun handleAdRewardCompleted() {
        reportState(TorreRixAdState.AD_EXTRA_REWARD)
    }

    /**
     * The argument is ignored; params are always read back from the provider.
     */
    override fun setParams(params: ObservableState) {
    }

    override val params: ObservableState?
        get() = adProvider?.getParams()

    /**
     * Mutates the provider's AdInfo2 in place, setting state and writing msg into adId (null when
     * there is no message), then passes that same object to the callback. If the provider gives no
     * info, the callback is skipped.
     */
    private fun reportState(state: TorreRixAdState, msg: String? = null) {
        val info = adProvider?.getAdInfo()
        if (info != null) {
            info.state = state
            info.adId = msg
            callback?.onAdStateChanged(info)
        }

      // In debug mode Gson serializes info, which may be null here.
      if (TorreRixAdSdk.instance.isDebug()) {
          val json = Gson().toJson(info)
          AppLogger3.logErrorWithTag(
              StringDecoder.decode(""),
              state.name + StringDecoder.decode("") + json
          )
      }
        // Runs for every state, even with no provider or callback.
        TorreRixAdSdk.instance.getAdStatusCallback()?.onAdStatusChanged(state)

    }

    fun getContext(): Context {
        return mContext
    }
}
