/*
 * Shows a rewarded ad for a single fixed placement from an Activity, either by showing an ad that
 * AdPositionManager already has ready or by loading a new one through TorreRixAdSdk. playVideo
 * raises a stored counter, shows a ProgressBarDialog, and marks the placement in pendingKeys so
 * that a repeat call returns early while the load is pending. One listener turns the SDK's state
 * changes into calls on the caller's BusinessAdLoader.AdLoadCallback and on the optional
 * AdCallback, and it dismisses the dialog along the way. Every caller shares this object's state.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.util.Log
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdController
import unnamed.AdInfo2
import unnamed.AdPositionManager
import unnamed.RewardPointsManager
import unnamed.StringDecoder

object VideoUtils {

    /**
     * This is the one placement that every call checks, loads and marks as pending.
     */
    private var placementId = StringDecoder.decode("")
    /**
     * Wall-clock milliseconds of the most recent AD_SHOWED event.
     */
    private var lastShowTime: Long = 0

    // 用来管理协程生命周期
    private val scope = CoroutineScope(Dispatchers.Main)

    // 用来存储所有正在播放的广告ID
    private val pendingKeys = mutableListOf<String>()

    /**
     * Holds the per-Activity counter and the payout-dialog flag that playVideo reads to cap the
     * counter.
     */
    private val adCounter: RewardPointsManager = RewardPointsManager()

    private val viewModel = EveryDayWorkViewModel()

    /**
     * 播放视频方法，支持加载并播放广告
     */
    fun playVideo(
        activity: Activity,
        adCallback: BusinessAdLoader.AdLoadCallback?,
        onCustomCallback: AdCallback? = null
    ) {
        // 检查是否已经有广告在播放，如果是则返回
        if (pendingKeys.contains(placementId)) return

        // 获取当前的计时值和对话框显示状态
        val countdown = adCounter.getCountdownTime(activity)
        val payoutShown = adCounter.isPayoutDialogShown(activity)
        // 增加倒计时
        val newCountdown = countdown + 1
        // The counter is capped at 5, or at 10 once the payout dialog has been shown.
        var maxLimit = 5
        if (payoutShown) {
            maxLimit = 10
        }
        // 更新倒计时
        if (newCountdown <= maxLimit) {
            // A value over the cap is never saved. For example, a stored 5 without the payout
            // dialog gives 6, which is not saved, so 5 remains. A stored 9 with the payout dialog
            // saves 10.
            adCounter.saveCountdownTime(newCountdown, activity)
        }

        // The dialog is dismissed on load, load failure, show, show failure or close.
        val dialog = ProgressBarDialog(activity)
        dialog.show()
        // Marked before loading, so a second call returns at the guard above. The mark is removed
        // on AD_LOADED or AD_LOAD_FAIL, or at once when the ad is already ready.
        pendingKeys.add(placementId)

        // 定义广告变量
        var adInstance: AdController? = null


        // 广告加载和显示状态回调
        val listener = object : unnamed.AdCallback {

            // Copied from adInfo.clicked at AD_SHOWED and later passed to onAdReward. Inside
            // AD_CLOSED a local of the same name shadows it, so that code uses this.checkSuccess.
            var checkSuccess: Boolean? = null

            // adInfo.price truncated at AD_SHOWED, so 12.7 becomes 12. It stays null if no price
            // arrives.
            var checkPrice: Int? = null

            override fun onAdStateChanged(info: AdInfo2) {
                when (info.state) {

                    TorreRixAdState.AD_LOADED -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                        dialog.dismiss()
                        // The mark is cleared before showing. The ad is shown only while the
                        // Activity is alive. Otherwise only adCallback hears of the failure.
                        pendingKeys.remove(placementId)

                        // 广告加载成功，尝试播放广告
                        if (!activity.isDestroyed && !activity.isFinishing)
                            adInstance?.show(activity)
                        else {
                            adCallback?.onAdFail()
                        }
                    }

                    TorreRixAdState.AD_LOAD_FAIL -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                        dialog.dismiss()
                        pendingKeys.remove(placementId)
                        adCallback?.onAdFail()
                        // A load failure reaches both callbacks.
                        onCustomCallback?.onLoadFailed()
                    }

                    // This case and the three below only log. The reward is decided at AD_CLOSED.
                    TorreRixAdState.VIDEO_FINISH -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                    }

                    TorreRixAdState.STIMULATE_SUCCESS -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                    }

                    TorreRixAdState.REWARD_FINISH -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                    }

                    TorreRixAdState.AD_EXTRA_REWARD -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                    }

                    TorreRixAdState.AD_SHOWED -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                        dialog.dismiss()
                        lastShowTime = System.currentTimeMillis()

                        adInstance?.adInfo?.price?.let {
                            checkPrice = it.toDouble().toInt()
                        }

                        adInstance?.adInfo?.clicked?.let {
                            checkSuccess = it
                        }

                        adCallback?.onAdShow(checkPrice)
                    }

                    // Both failures notify only adCallback.
                    TorreRixAdState.AD_SHOW_FAIL, TorreRixAdState.STIMULATE_FAIL -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                        dialog.dismiss()

                        adCallback?.onAdFail()
                    }

                    TorreRixAdState.AD_CLOSED -> {
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                        dialog.dismiss()

                        // 处理广告关闭后的操作
                        val type = adInstance?.adInfo?.type?.type
                        // success falls back to true when adInstance, adInfo or success is null,
                        // so a missing result counts as a reward. The type and the success value
                        // are read before destroy.
                        val checkSuccess = adInstance?.adInfo?.success ?: true
                        adInstance?.destroy()


                        when (checkSuccess) {
                            true -> {
                                onCustomCallback?.onReward(true)
                                adCallback?.let { callback ->
                                    callback.onAdReward(
                                        checkPrice,
                                        this.checkSuccess,
                                        type
                                    )
                                }
                            }

                            false -> {
                                // The failure callbacks are posted on the Main dispatcher instead
                                // of running inline.
                                scope.launch {
                                    adCallback?.onAdFail()
                                    onCustomCallback?.onReward(false)
                                }
                            }
                        }
                    }

                    // A skip notifies only onCustomCallback.
                    TorreRixAdState.SKIPPED_VIDEO -> {
                        onCustomCallback?.onAdDismissed()
                        Log.d(
                            StringDecoder.decode(""), StringDecoder.decode("")
                        )
                    }

                    else -> {}
                }
            }
        }

        // 判断广告是否加载完成
        if (AdPositionManager.isAdReady(placementId)) {
            // The listener is attached through AdPositionManager before show, so the show and
            // close events of the ready ad reach it.
            pendingKeys.remove(placementId)
            adInstance = AdPositionManager.getAdInstance(placementId)
            AdPositionManager.setAdListener(placementId, listener)
            adInstance?.show(activity)
        } else {
            // A new ad is created for this Activity. Its AD_LOADED event then calls show.
            adInstance = TorreRixAdSdk.instance.getAdLoader().createAd(activity)
            adInstance.loadAd(placementId, listener)
        }
    }

    // 定义回调接口
    interface AdCallback {
        /**
         * Called with true or false from AD_CLOSED. onAdDismissed is called on a skip and
         * onLoadFailed on a load failure.
         */
        fun onReward(isReward: Boolean)
        fun onAdDismissed()

        fun onLoadFailed()
    }
}
