/*
 * Drives a reward page's server calls and what follows them on screen: it posts requests for point
 * rewards, for the first page data, for a cash-out list and for withdrawing one item. Each reply
 * is unwrapped the same way. A 2xx status is checked, one field of the data string is read with
 * fastjson, and Gson maps that field to a bean. Results go into the shared
 * TorreRixPacketDataManager singleton, which other methods read back later. A draw result either
 * adds points locally or passes a WeChat binding check before the cash-out dialog opens, and ad
 * playback runs on a main-thread coroutine scope.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.data.TorreRixPacketAddRewardsData
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketCashListData
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketInitData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.dialog.TorreRixPacketBindWechatDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxResultDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessBidAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.data.net.RequestNetData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.AdLoadCallback
import unnamed.AnalyticsReporter2
import unnamed.JsonCallback2
import unnamed.StringDecoder

class TorreRixPacketViewModel : TorreRixPacketBaseViewModel() {

    /**
     * The scope uses the main dispatcher, so ad loading and dialogs run on the UI thread. Nothing
     * in this class cancels it, so launched work can outlive the view model.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The request always carries addType and type, with type defaulting to 0. It carries adSource,
     * adType and ecpm only when they are non-null, so the server finds them absent rather than
     * null. The callback gets null on a non-2xx code, on blank data or on an empty inner field.
     */
    fun addRewards(
        addType: Int,
        adSource: String? = null,
        adType: Int? = null,
        ecpm: Int? = null,
        type: Int? = null,
        callback: (TorreRixPacketAddRewardsData?) -> Unit
    ) {
        val mp = JSONObject()
        val child = JSONObject()
        child.put(StringDecoder.decode(""), addType)
        child.put(StringDecoder.decode(""), type ?: 0)
        adSource?.let { child.put(StringDecoder.decode(""), it) }
        adType?.let { child.put(StringDecoder.decode(""), it) }
        ecpm?.let { child.put(StringDecoder.decode(""), it) }
        mp.put(StringDecoder.decode(""), StringDecoder.decode(""))
        mp.put(StringDecoder.decode(""), child)
        RequestNetData.postRequest(mp, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                // Codes 200 through 299 count as success: 201 passes and 300 fails.
                val isSuc = code in 200..299
                val dataStr = jsonObject.optString(StringDecoder.decode(""), String())
                var dataBean: TorreRixPacketAddRewardsData? = null
                if (isSuc && dataStr.isNotBlank()) {
                    // The data string holds nested JSON. fastjson pulls one field out of it as
                    // text, and Gson maps that text to the bean. A null parse or a missing field
                    // gives an empty string, which leaves dataBean null.
                    val dataStr2 = JSON.parseObject(dataStr)?.getString(StringDecoder.decode("")) ?: String()
                    if (dataStr2.isNotEmpty()) {
                        dataBean = Gson().fromJson(dataStr2, TorreRixPacketAddRewardsData::class.java)
                        // The Elvis operator keeps the stored total, and below it the stored
                        // exchange rate, when the reply has no integral block or leaves these
                        // values out.
                        TorreRixPacketDataManager.instance.userTotalPoint =
                            dataBean.integral?.point ?: TorreRixPacketDataManager.instance.userTotalPoint
                        TorreRixPacketDataManager.instance.exchangeRate =
                            dataBean.integral?.exchangeRate ?: TorreRixPacketDataManager.instance.exchangeRate
                    }
                }
                callback.invoke(dataBean)
            }
        })
    }

    fun fetchInitData(onDone: () -> Unit) {
        // The requestIndex flag lets only one init request run at a time. After a success the flag
        // stays set, so later calls return at once and never invoke onDone.
        if (TorreRixPacketDataManager.instance.requestIndex) {
            return
        }
        // The flag is set before posting, so a second call made while this one is pending returns
        // early.
        TorreRixPacketDataManager.instance.requestIndex = true
        val mp = JSONObject()
        mp.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(mp, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                val isSuc = code in 200..299
                val dataStr = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuc && dataStr.isNotBlank()) {
                    val dataStr2 = JSON.parseObject(dataStr)?.getString(StringDecoder.decode("")) ?: ""
                    if (dataStr2.isNotEmpty()) {
                        val dataBean = Gson().fromJson(dataStr2, TorreRixPacketInitData::class.java)
                        TorreRixPacketDataManager.instance.initData = dataBean
                        // The WeChat data stored here is what checkBindWechat and bindWechat later
                        // test to decide whether the bind dialog is needed.
                        TorreRixPacketDataManager.instance.weChatData = dataBean?.weChat
                        updateLuckData(dataBean?.userLeLuckDrawRecord)
                    }
                    // onDone runs for any 2xx reply with non-blank data, even when the inner field
                    // was empty and nothing was stored.
                    onDone.invoke()
                    return
                }
                // The flag is cleared only on a non-2xx code or blank data, which lets a later
                // call retry.
                TorreRixPacketDataManager.instance.requestIndex = false
            }

        })
    }

    fun handleLuckResult(activity: Activity, luckResultData: TorreRixPacketLuckResultData?) {
        luckResultData?.let {
            // Type 2 is a points result: it is reported and added straight to the stored total.
            // Every other type goes through the WeChat check before the cash-out dialog, and null
            // data does nothing.
            if (it.type == 2) {
                AnalyticsReporter2.reportLuckDraw(StringDecoder.decode(""), StringDecoder.decode(""), it.point)
                TorreRixPacketDataManager.instance.userTotalPoint += it.point
            } else {
                checkBindWechat(activity, it.point, it.cashOutId)
            }
        }
    }

    private fun checkBindWechat(activity: Activity, point: Int, cashOutId: Long?) {
        val weChatData = TorreRixPacketDataManager.instance.weChatData
        // The bind dialog is needed only when neither avatar nor nickname is known
        if (weChatData?.avatarUrl.isNullOrEmpty() && weChatData?.nickname.isNullOrEmpty()) {
            AnalyticsReporter2.reportState(StringDecoder.decode(""))
            TorreRixPacketBindWechatDialog(activity) {
                if (it) {
                    AnalyticsReporter2.reportState(StringDecoder.decode(""))
                    showCashOutResult(activity, point, cashOutId)
                } else {
                    // A refused bind shows only a toast, and the cash-out dialog is not opened.
                    Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                }
            }.run {
                // Channels numbered 200 or above start binding directly. Lower channels show the
                // dialog first.
                if (CommonConfig.activityChannel.toInt() >= 200) {
                    bindWechat()
                } else {
                    show()
                }
            }
            return
        }
        showCashOutResult(activity, point, cashOutId)
    }

    private fun showCashOutResult(activity: Activity, point: Int, cashOutId: Long?) {
        AnalyticsReporter2.reportLuckDraw((StringDecoder.decode("")), StringDecoder.decode(""), point)
        // This counts the videos still needed to reach the next target. For example, a target of
        // 10 with 7 watched passes 3 to the dialog.
        val remainCount = TorreRixPacketDataManager.instance.nextTargetVideoCount - TorreRixPacketDataManager.instance.currentVideoCount
        TorreRixPacketTxResultDialog(activity, point, remainCount, cashOutId).show()
    }

    fun playQuickCompAd(activity: Activity, luckDraw: Boolean, callback: (TorreRixPacketAdResultData?) -> Unit) {
        // Loading is shown before the coroutine runs. If the init data or its ad config list is
        // missing, the coroutine ends without hiding it.
        showLoading(activity)
        scope.launch {
            val adData = TorreRixPacketDataManager.instance.initData ?: return@launch
            val fastEarnMoneyCompAdConfigList = adData.fastEarnMoneyCompAdConfigList ?: return@launch
            val adConfig = BusinessBidAdLoader.getBestAdConfig(fastEarnMoneyCompAdConfigList, activity)
            // An ad loads only when the chosen config's positionId differs from the decoded
            // constant. Otherwise loading is hidden and the caller gets null.
            if (adConfig.positionId != StringDecoder.decode("")) {
                BusinessAdLoader.loadAd(activity, adConfig, object : AdLoadCallback() {

                    override fun loaded() {
                        super.loaded()
                        // Loading is hidden both on load and on reward, so whichever event comes
                        // first clears it.
                        hideLoading()
                    }

                    override fun onAdRewarded(ecpm: Int?) {
                        super.onAdRewarded(ecpm)
                        hideLoading()
                        if (luckDraw) {
                            AnalyticsReporter2.reportState((StringDecoder.decode("")))
                        }
                    }

                    override fun onAdFinished() {
                        super.onAdFinished()
                        // The packet page is opened before the caller hears the result, on both
                        // branches.
                        openPacketPage(activity)
                        // When isAttached is set, the caller gets null. Otherwise it gets the
                        // ecpm, sameResource, adType and adPlatform values held by the callback
                        // object.
                        if (this.isAttached) {
                            callback.invoke(null)
                        } else {
                            callback.invoke(TorreRixPacketAdResultData(ecpm, sameResource, adType, adPlatform))
                        }
                    }

                })
                return@launch
            }
            hideLoading()
            callback.invoke(null)
        }
    }

    /**
     * The callback runs after every reply. The stored list is replaced only when the inner field
     * has data, so callers reading cashListData may still see an older list after a failure.
     */
    fun fetchCashList(callback: () -> Unit) {
        val mp = JSONObject()
        mp.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(mp, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                val isSuc = code in 200..299
                val dataStr = jsonObject.optString(StringDecoder.decode(""), String())
                if (isSuc && dataStr.isNotBlank()) {
                    val dataStr2 = JSON.parseObject(dataStr)?.getString(StringDecoder.decode("")) ?: String()
                    if (dataStr2.isNotEmpty()) {
                        TorreRixPacketDataManager.instance.cashListData= Gson().fromJson(dataStr2, TorreRixPacketCashListData::class.java)
                    }
                }
                callback.invoke()
            }
        })
    }

    fun cashItemTx(activity: Activity, id: Long, rule: String) {
        // A non-empty rule string is shown as a toast and stops the withdrawal before any binding
        // or request happens.
        if (rule.isNotEmpty()) {
            Toast.makeText(activity, rule, Toast.LENGTH_LONG).show()
            return
        }
        // Binding must succeed first. A refusal ends the flow after bindWechat's toast, and no
        // request is posted.
        bindWechat(activity) { ok ->
            if (!ok) return@bindWechat
            val mp = JSONObject()
            val child = JSONObject()
            child.put(StringDecoder.decode(""), id)
            mp.put(StringDecoder.decode(""), child)
            mp.put(StringDecoder.decode(""), StringDecoder.decode(""))
            RequestNetData.postRequest(mp, object : JsonCallback2 {
                override fun callback(jsonObject: JSONObject) {
                    val code = jsonObject.optInt(StringDecoder.decode(""))
                    val isSuc = code in 200..299
                    val dataStr = jsonObject.optString(StringDecoder.decode(""), String())
                    if (isSuc && dataStr.isNotBlank()) {
                        // fastjson's getIntValue yields 0 for an absent key, so -1 is used only
                        // when the parse itself returns null. A result code of 0 shows the fixed
                        // message, any other code shows the server's message, and non-2xx replies
                        // show nothing.
                        val resultCode = JSON.parseObject(dataStr)?.getIntValue(StringDecoder.decode("")) ?: -1
                        val msg = JSON.parseObject(dataStr)?.getString(StringDecoder.decode("")) ?: StringDecoder.decode("")
                        if (resultCode == 0) {
                            Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            })
        }
    }

    /**
     * This runs the same check as checkBindWechat but hands the result to the caller. When an
     * avatar or nickname is already stored, the callback receives true at once and no dialog
     * appears.
     */
    private fun bindWechat(activity: Activity, callback: (Boolean) -> Unit) {
        val weChatData = TorreRixPacketDataManager.instance.weChatData
        // The bind dialog is needed only when neither avatar nor nickname is known
        if (weChatData?.avatarUrl.isNullOrEmpty() && weChatData?.nickname.isNullOrEmpty()) {
            TorreRixPacketBindWechatDialog(activity) {
                if (!it) {
                    Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
                }
                callback.invoke(it)
            }.run {
                if (CommonConfig.activityChannel.toInt() >= 200) {
                    bindWechat()
                } else {
                    show()
                }
            }
            return
        }
        callback.invoke(true)
    }
}
