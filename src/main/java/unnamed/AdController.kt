/*
 * Declares an ad controller contract keyed by position strings: results go to an AdCallback,
 * parameters arrive as an ObservableState, the latest ad is exposed as AdInfo2, and withAutoLoad
 * returns the controller so setup calls can be chained.
 */
package unnamed

import android.app.Activity

/**
 * 广告控制器接口
 */
interface AdController {

    /**
     * 广告信息
     */
    val adInfo: AdInfo2?

    /**
     * 获取广告参数
     */
    val params: ObservableState?

    /**
     * 统一广告请求接口
     */
    fun loadAd(position: String, callback: AdCallback)

    /**
     * 统一广告请求接口
     */
    fun requestAd(position: String, callback: AdCallback)


    /**
     * 统一广告展示接口
     */
    fun showAd(position: String, autoShow: Boolean = true,ext:Boolean=false ,callback: AdCallback)

    /**
     * 是否自动加载
     */
    fun withAutoLoad(auto: Boolean): AdController

    fun show(activity: Activity)

    fun isReady(): Boolean

    /**
     * 设置额外参数
     */
    fun setParams(params: ObservableState)

    fun release()

    fun destroy()
}
