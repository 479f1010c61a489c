/*
 * Runs the lucky-wheel page's ads and network calls: it plays a bid-selected ad, loads banner and
 * interaction ads, fetches the luck ranking and posts a draw. The TorreRixPacketAdResultData that
 * playLuckCompAd gives its callback is the same type lottery takes to fill the draw request. Both
 * network calls accept only a code from 200 to 299 with a non-blank body, then pull one nested
 * field out with fastjson and parse it with Gson. A parsed draw result is passed to
 * updateLuckData, so the base class's state follows the server.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckListData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadCallback
import unnamed.AnalyticsReporter2
import unnamed.JsonCallback2
import unnamed.StringDecoder

class TorreRixPacketLuckDrawViewModel : TorreRixPacketBaseViewModel() {

    /**
     * Bound to the main dispatcher, so the ad loading and callbacks started here run on the UI
     * thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * 播放转盘界面广告
     */
    fun playLuckCompAd(
        activity: Activity,
        callback: (data: TorreRixPacketAdResultData?, showTranslate: Boolean) -> Unit
    ) {
        // The loading view shown here is hidden by the ad's loaded or rewarded callback, or by the
        // else branch when no ad position is returned.
        showLoading(activity)
        coroutineScope.launch {
            val initData = TorreRixPacketDataManager.instance.initData ?: return@launch
            val list = initData.turntableCompAdConfigList ?: return@launch
            val data = BusinessBidAdLoader.loadBidAd(list, activity)
            // A bid result whose positionId differs from the decoded constant goes on to load;
            // otherwise the callback gets (null, false) and no ad is shown.
            if (data.positionId != StringDecoder.decode("")) {
                BusinessAdLoader.loadAd(activity, data, object : AdLoadCallback() {
                    override fun loaded() {
                        super.loaded()
                        hideLoading()
                    }

                    override fun onAdReady() {
                        openPacketPage(activity)
                        // When isAttached is true the caller gets no result data. Otherwise it
                        // gets ecpm, sameResource, adType and adPlatform from the callback object.
                        // showTranslate is true on both paths.
                        if (isAttached) {
                            callback(null, true)
                        } else {
                            callback(
                                TorreRixPacketAdResultData(
                                    ecpm,
                                    sameResource,
                                    adType,
                                    adPlatform
                                ), true
                            )
                        }
                    }

                    override fun onAdRewarded(ecpm: Int?) {
                        super.onAdRewarded(ecpm)
                        hideLoading()
                        AnalyticsReporter2.reportState(StringDecoder.decode(""))
                    }
                })
            } else {
                hideLoading()
                callback(null, false)
            }
        }
    }

    /**
     * 加载banner广告
     */
    fun loadBannerAd(activity: Activity, adContainer: ViewGroup) {
        BusinessAdLoader.loadBanner(activity, adContainer, StringDecoder.decode(""))
    }

    /**
     * 互动广告
     */
    fun loadInteractionAd(activity: Activity) {
        BusinessAdLoader.loadAd(
            activity,
            BusinessAdData(TorreRixAdType.INTERACTION.type, StringDecoder.decode(""), 1),
            object : AdLoadCallback() {

            })
    }

    /**
     * 幸运榜
     */
    fun fetchLuckList(callback: (TorreRixPacketLuckListData) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
            override fun callback(json: JSONObject) {
                val code = json.optInt(StringDecoder.decode(""))
                // Inclusive range: 200 and 299 pass, 199 and 300 fail. On failure or a blank body
                // the callback is never called.
                val isOk = 200 <= code && 299 >= code
                val data = json.optString(StringDecoder.decode(""), "")
                if (isOk) {
                    if (!data.isBlank()) {
                        // The body string is parsed as a JSON object and one string field is read
                        // from it. A missing object or field falls back to "" before the Gson
                        // parse.
                        val juData = JSON.parseObject(data)
                            ?.getString(StringDecoder.decode("")) ?: ""
                        val list = Gson().fromJson(juData, TorreRixPacketLuckListData::class.java)
                        callback(list)
                    }
                }
            }
        })
    }

    /**
     * 抽奖
     */
    fun lottery(
        adResultData: TorreRixPacketAdResultData?,
        callback: (data: TorreRixPacketLuckResultData?) -> Unit
    ) {
        // The first argument is the constant 2. The trailing lambda builds and posts the second
        // request that carries the ad details.
        requestLuckDraw(
            2,
            adResultData?.adPlaform,
            adResultData?.adType,
            adResultData?.sameResource,
            adResultData?.ecpm
        ) {
            val jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val data = JSONObject()
            val adPlaform = adResultData?.adPlaform
            // The platform is added only when it is non-null and non-empty, and the ad type only
            // when it is non-null.
            if (!adPlaform.isNullOrEmpty()) {
                data.put(StringDecoder.decode(""), adPlaform)
            }
            adResultData?.adType?.let {
                data.put(StringDecoder.decode(""), it)
            }
            // ecpm defaults to 0. With a null adResultData, data holds only this ecpm of 0 and the
            // constant 1 below.
            data.put(StringDecoder.decode(""), adResultData?.ecpm ?: 0)
            data.put(StringDecoder.decode(""), 1)
            jsonObject.put(StringDecoder.decode(""), data)
            RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
                override fun callback(json: JSONObject) {
                    val code = json.optInt(StringDecoder.decode(""))
                    val isOk = 200 <= code && 299 >= code
                    val data = json.optString(StringDecoder.decode(""), "")
                    if (isOk) {
                        if (!data.isBlank()) {
                            val juData = JSON.parseObject(data)
                                ?.getString(StringDecoder.decode("")) ?: ""
                            val result =
                                Gson().fromJson(juData, TorreRixPacketLuckResultData::class.java)
                            // updateLuckData runs only when Gson returned an object. The callback
                            // below is still called when the result is null.
                            if (result != null) {
                                // 更新状态
                                updateLuckData(result.userLeLuckDrawRecord)
                            }
                            callback(result)
                        }
                    }
                }
            })
        }
    }
}
