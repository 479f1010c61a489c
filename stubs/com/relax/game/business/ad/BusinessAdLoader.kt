// Stand-in for the com.relax.game business SDK's ad loader (the SDK and the ad networks behind it are not
// served by any registry). A requested ad loads, shows as a plain view over the activity and closes,
// reporting each step through the SDK's own listener callbacks; its eCPM is worked out from the request.
package com.relax.game.business.ad

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.relax.game.business.data.BusinessAdData

object BusinessAdLoader {

    interface AdListener : AdLoadCallback {
        fun loaded() {}
        fun loadError(ecpm: Int?) {}
        fun onAdShow(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
        fun onAdRewarded(ecpm: Int?) {}
        fun onAdClosed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
    }

    /** What a page hears from a rewarded video it plays: a failure, the showing (with its eCPM) and the reward. */
    interface AdLoadCallback {
        fun onAdFail() {}
        fun onAdShow(ecpm: Int?) {}
        fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {}
        fun onAdLoaded(ecpm: Int?) {}
        fun onAdReady(ecpm: Int?) {}
        fun onAdClicked() {}
        fun onAdShow() {}
        fun onAdSkipped() {}
        fun onAdError(ecpm: Int?) {}
        fun onAdFailed(errorCode: Int?) {}
        fun onAdFailed(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
        fun onAdClosed(ecpm: Int?) {}
        fun onAdPrice(ecpm: Int?) {}
        fun onAdEcpm(ecpm: Int?) {}
        fun onEcpmReceived(ecpm: Int?) {}
    }

    interface AdCallback : AdLoadCallback
    interface VideoAdListener : AdLoadCallback
    interface RewardAdListener : AdLoadCallback
    interface OnRewardListener : AdLoadCallback
    interface AdLoadedListenerAdapter : AdLoadCallback

    interface AdLoadListener : AdListener {
        fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
        fun onAdFailed() {}
        fun onAdFinished() {}
        fun onEcpmUpdated(ecpm: Int?) {}
        fun onAdFinishedWithInfo(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {}
    }

    const val PLATFORM = "standin"

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** The price a request bids: its type and position weigh in, so equal requests bid alike. */
    fun ecpmOf(adData: BusinessAdData): Int = 100 + adData.type * 10 + (adData.adId.hashCode() and 0x3f)

    @JvmStatic
    fun loadAd(activity: Activity, adData: BusinessAdData, listener: AdListener) {
        handler.post {
            if (activity.isFinishing || activity.isDestroyed) {
                listener.loadError(null)
                (listener as? AdLoadListener)?.onAdFailed()
                return@post
            }
            val ecpm = ecpmOf(adData)
            listener.loaded()
            (listener as? AdLoadListener)?.apply {
                onAdLoaded(ecpm, false, adData.type, PLATFORM)
                onEcpmUpdated(ecpm)
            }
            val view = show(activity, null)
            listener.onAdShow(ecpm, false, adData.type, PLATFORM)
            handler.post {
                listener.onAdRewarded(ecpm)
                (view.parent as? ViewGroup)?.removeView(view)
                listener.onAdClosed(ecpm, false, adData.type, PLATFORM)
                (listener as? AdLoadListener)?.apply {
                    onAdFinished()
                    onAdFinishedWithInfo(ecpm, false, adData.type, PLATFORM)
                }
            }
        }
    }

    @JvmStatic
    fun showAd(activity: Activity, positionId: String, listener: AdListener) {
        loadAd(activity, BusinessAdData(0, positionId, 0), listener)
    }

    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup, positionId: String) {
        handler.post {
            container.removeAllViews()
            show(activity, container)
        }
    }

    /** The ad itself: a plain labelled view, in [container] or over the activity's content. */
    internal fun show(activity: Activity, container: ViewGroup?): TextView {
        val view = TextView(activity).apply {
            text = "AD"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
        }
        val parent = container ?: activity.findViewById(android.R.id.content)
        parent?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }
}
