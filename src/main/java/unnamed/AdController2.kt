/*
 * Contract to load an ad, show it on an activity, report readiness and info, and release or
 * destroy it.
 */
package unnamed

import android.app.Activity

/**
 * 广告提供者：加载并展示一个广告位的广告
 */
interface AdController2 {
    fun load()

    fun show(activity: Activity)

    fun isReady(): Boolean

    fun getAdInfo(): AdInfo2?

    fun getParams(): ObservableState?

    fun release()

    fun destroy()
}
