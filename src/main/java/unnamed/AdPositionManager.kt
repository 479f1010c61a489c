/*
 * Keeps one ad controller per position string in a singleton, with its loading, ready, ecpm and
 * listener state held in parallel maps keyed by that position. loadAd creates a controller through
 * the TorreRixAdSdk loader and requests an ad. The request callback updates the flags, delivers
 * the price once to a pending EcpmCallback, and forwards every state to whatever listener is
 * registered for the position at that moment. showAd and showAdWithHighPrice install such a
 * listener, which turns states into BusinessAdLoader.AdLoadListener calls, and then show the
 * stored controller. Call loadAd before showing; with no stored controller, a show reports
 * finished at once.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessHighAdLoader

object AdPositionManager {
    private val logTag = StringDecoder.decode("")

    // 广告位实例存储
    private var adInstances = mutableMapOf<String, AdController>()
    /**
     * loadingFlags is true from requestAd until a loaded, load-failed or play-failed state;
     * readyFlags is set true on load and false on failure or close.
     */
    private var loadingFlags = mutableMapOf<String, Boolean>()
    private var readyFlags = mutableMapOf<String, Boolean>()
    private var ecpmValues = mutableMapOf<String, Int>()
    private var adListeners = mutableMapOf<String, AdCallback>() // 广告监听器存储

    // 广告 ECPM 回调管理
    private val ecpmCallbacks = mutableMapOf<String, EcpmCallback>()

    /**
     * 销毁所有广告实例
     */
    fun destroyAll() {
        // Destroys each stored controller before the maps are emptied, so no controller is dropped
        // while still live.
        for (position in adInstances.keys) {
            adInstances[position]?.destroy()
        }
        adInstances.clear()
        loadingFlags.clear()
        readyFlags.clear()
        adListeners.clear()
    }

    /**
     * 检查指定广告位是否已就绪
     */
    fun isAdReady(position: String): Boolean {
        val adController = adInstances[position]
        return when{
            // A missing or no-longer-ready controller is removed from the map, so the next loadAd
            // builds a new one. The result is true only if the controller is ready and the ready
            // flag is true.
            adController == null || !adController.isReady() ->{
                readyFlags.remove(position)
                adInstances.remove(position)
                false
            }
            else->
                // 检查广告是否已就绪
                readyFlags.containsKey(position) && readyFlags[position] == true
        }
    }

    /**
     * 获取指定广告位的广告实例
     */
    fun getAdInstance(position: String): AdController? = adInstances[position]

    /**
     * 加载指定广告位的广告
     */
    fun loadAd(
        position: String,
        activity: Activity,
        viewGroup: ViewGroup?,
        adEcpmCallback: EcpmCallback? = null
    ) {
        // 如果有回调，则保存回调
        adEcpmCallback?.let { ecpmCallbacks[position] = it }

        // 已在加载中，直接返回
        if (isLoading(position)) return

        // 检查广告是否已就绪
        if (isAdReady(position)) {
            getAdInstance(position)?.let { adController ->
                adController.adInfo?.let {
                    // Re-emits AD_LOADED to the listener, so a caller waiting on state sees the ad
                    // as loaded without a new request.
                    it.state = TorreRixAdState.AD_LOADED
                    adListeners[position]?.onAdStateChanged(it)
                }
            }
            // Replays the cached price, so a second loadAd on a ready position gets the same ecpm
            // without a new request. The callback is then removed, so it fires at most once.
            val int = ecpmValues[position]
            ecpmCallbacks[position]?.onAdEcpm(int)
            ecpmCallbacks.remove(position)
            return
        }

        // 清理旧的广告状态
        readyFlags.remove(position)
        // Cleared before the new request, so a failed load leaves no price from the previous ad
        // behind.
        ecpmValues.remove(position)

        // 创建新的广告实例
        val adController = if (viewGroup != null) {
            // The createAd overload depends only on whether a container was passed; showAd can
            // still set the container later through params.
            TorreRixAdSdk.instance.getAdLoader().createAd(activity, viewGroup)
        } else {
            TorreRixAdSdk.instance.getAdLoader().createAd(activity)
        }

        adInstances[position] = adController
        // Marking the position as loading makes later loadAd calls for it return early, after
        // storing their EcpmCallback, which replaces the earlier one and receives this request's
        // result.
        loadingFlags[position] = true

        // 重新加载广告
        adController.requestAd(position, object : AdCallback {
            // Flags are updated first, then the event is logged and passed to the listener looked
            // up at this moment, so a listener installed later by showAd receives the play events.
            override fun onAdStateChanged(info: AdInfo2) {
                when (info.state) {
                    TorreRixAdState.AD_LOADED -> {
                        loadingFlags[position] = false
                        readyFlags[position] = true
                        // 获取广告出价
                        val price = getAdInstance(position)?.adInfo?.price?.toInt() ?: 0
                        ecpmValues[position] = price
                        // 通知价格回调
                        ecpmCallbacks[position]?.onAdEcpm(price)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_LOAD_FAIL -> {
                        loadingFlags[position] = false
                        readyFlags[position] = false
                        // A failure reaches the pending ecpm callback as null, which is distinct
                        // from a loaded price of 0.
                        ecpmCallbacks[position]?.onAdEcpm(null)
                        ecpmCallbacks.remove(position)
                    }
                    TorreRixAdState.AD_CLOSED-> {
                        // After a close the ready flag is false, so isAdReady returns false and
                        // the next loadAd requests a fresh ad.
                        readyFlags[position] = false
                    }
                    TorreRixAdState.AD_PLAY_FAILED ->{
                        loadingFlags[position] = false
                        readyFlags[position] = false
                    }
                    else -> {}
                }
                AppLogger.info(StringDecoder.decode(""), "$position:${info.state.name}")
                adListeners[position]?.onAdStateChanged(info)
            }
        })
    }

    /**
     * 释放指定广告位的广告
     */
    fun releaseAd(position: String) {
        // Destroys and forgets only this position's controller, flags and listener; other
        // positions are untouched.
        adInstances[position]?.destroy()
        adInstances.remove(position)
        loadingFlags.remove(position)
        readyFlags.remove(position)
        adListeners.remove(position)
    }

    /**
     * 设置广告监听器
     */
    fun setAdListener(position: String, adListener: AdCallback) {
        adListeners[position] = adListener
    }

    /**
     * 移除广告监听器
     */
    fun removeAdListener(position: String) {
        adListeners.remove(position)
    }

    /**
     * 检查广告是否正在加载
     */
    fun isLoading(position: String): Boolean = loadingFlags[position] == true

    /**
     * 展示广告，出价后交给高价广告加载器处理
     */
    fun showAdWithHighPrice(
        activity: Activity,
        adContainer: ViewGroup,
        highPriceAdContainer: ViewGroup,
        position: String,
        callback: BusinessAdLoader.AdLoadListener
    ) {
        val adController = getAdInstance(position)
        // The container is set on the stored controller's params before show, so the display uses
        // the container passed here rather than the one given to loadAd.
        adController?.params?.container=adContainer
        // Replaces any listener for the position; loadAd's request callback forwards every state
        // to it.
        setAdListener(position, object : AdCallback {
            override fun onAdStateChanged(info: AdInfo2) {
                when (info.state) {
                    // A click and AD_NO_CONFIG count as finished, while network errors, config
                    // errors and incomplete play count as failed.
                    TorreRixAdState.AD_CLICKED -> callback.onAdFinished()
                    TorreRixAdState.AD_LOAD_HIGH -> {
                        // The caller gets the price truncated to Int. The raw price then goes to
                        // BusinessHighAdLoader together with the separate high-price container.
                        callback.onEcpmUpdated(info.price?.toInt())
                        // 使用高价广告处理器
                        BusinessHighAdLoader.handleHighPrice(
                            activity,
                            position,
                            highPriceAdContainer,
                            info.price,
                            callback
                        )
                    }
                    TorreRixAdState.AD_PLAY_COMPLETE -> callback.onAdFinished()
                    TorreRixAdState.AD_NO_COMPLETE -> callback.onAdFailed()
                    TorreRixAdState.AD_NETWORK_ERROR -> callback.onAdFailed()
                    TorreRixAdState.AD_NO_CONFIG -> callback.onAdFinished()
                    TorreRixAdState.AD_CONFIG_ERROR -> callback.onAdFailed()
                    else -> {}
                }
            }
        })
        adController?.show(activity)
        // With no stored controller, the caller is told the ad finished, not failed, and the
        // listener set above stays registered.
        if(adController==null)
        {
            callback.onAdFinished()
        }
    }

    /**
     * 展示指定广告位的广告
     */
    fun showAd(
        activity: Activity,
        adContainer: ViewGroup,
        position: String,
        callback: BusinessAdLoader.AdLoadListener
    ) {
        val adController = getAdInstance(position)
        adController?.params?.container=adContainer
        // Uses the same state mapping as showAdWithHighPrice, except that AD_LOAD_HIGH only
        // reports the price and nothing is handed on.
        setAdListener(position, object : AdCallback {
            override fun onAdStateChanged(info: AdInfo2) {
                when (info.state) {
                    TorreRixAdState.AD_CLICKED -> callback.onAdFinished()
                    TorreRixAdState.AD_LOAD_HIGH -> {
                        callback.onEcpmUpdated(info.price?.toInt())
                    }
                    TorreRixAdState.AD_PLAY_COMPLETE -> callback.onAdFinished()
                    TorreRixAdState.AD_NO_COMPLETE -> callback.onAdFailed()
                    TorreRixAdState.AD_NETWORK_ERROR -> callback.onAdFailed()
                    TorreRixAdState.AD_NO_CONFIG -> callback.onAdFinished()
                    TorreRixAdState.AD_CONFIG_ERROR -> callback.onAdFailed()
                    else -> {}
                }
            }
        })

        adController?.show(activity)
        // As in showAdWithHighPrice, a position with no loaded controller ends as finished, so the
        // caller continues.
        if(adController==null)
        {
            callback.onAdFinished()
        }
    }
}
