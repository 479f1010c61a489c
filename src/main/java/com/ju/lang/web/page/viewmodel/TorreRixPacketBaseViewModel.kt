/*
 * Base ViewModel that throttles repeated actions to one per five seconds, shows and hides a single
 * loading dialog, opens the packet activity and posts a lucky-draw request. requestLuckDraw builds
 * a JSON head that wraps a body of ad parameters and posts it through RequestNetData. On a 2xx
 * response that carries data, it parses a nested record and copies its counts into the
 * TorreRixPacketDataManager singleton through updateLuckData. It then hands the record, or null,
 * to the caller's callback.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketLuckData
import com.ju.lang.web.page.data.TorreRixPacketWatchVideoData
import com.ju.lang.web.page.dialog.TorreRixPacketLoadingDialog
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject
import unnamed.JsonCallback2
import unnamed.StringDecoder

open class TorreRixPacketBaseViewModel : ViewModel() {

    // 全局时间记录
    private var lastClickTime: Long = 0

    // 加载框
    private var loadingDialog: TorreRixPacketLoadingDialog? = null

    /**
     * 检查是否可以进行下一次操作（5秒判断）
     * @return 返回true表示可以执行操作，返回false表示在5秒内已经执行过操作
     */
    fun isThrottlePassed(): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        // For example, if the last accepted call was at 10,000 ms, a call at 14,999 returns false
        // without moving the mark, while one at 15,000 passes and resets it. The first call passes
        // because the mark starts at 0.
        if (currentTime - lastClickTime >= 5000) {
            // 当前可以执行动作，更新时间
            lastClickTime = currentTime
            return true
        }
        return false
    }

    fun updateLuckData(luckData: TorreRixPacketLuckData?) {
        // Each count is replaced only when both the record and that field are non-null; otherwise
        // the manager keeps its current value, so a null record changes nothing.
        TorreRixPacketDataManager.instance.currentVideoCount =
            luckData?.currentTimes ?: TorreRixPacketDataManager.instance.currentVideoCount
        TorreRixPacketDataManager.instance.nextTargetVideoCount =
            luckData?.nextTargetTimes ?: TorreRixPacketDataManager.instance.nextTargetVideoCount
        TorreRixPacketDataManager.instance.luckDrawCount =
            luckData?.luckDrawTimes ?: TorreRixPacketDataManager.instance.luckDrawCount
    }

    fun openPacketPage(activity: Activity) {
        activity.startActivity(Intent(activity, TorreRixPacketActivity::class.java))
    }

    fun showLoading(activity: Activity) {
        // Returns early while a dialog is held, so repeated calls never stack dialogs; hideLoading
        // clears the field so that the next call can create a new one.
        if (loadingDialog != null) return
        loadingDialog = TorreRixPacketLoadingDialog(activity)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun requestLuckDraw(
        adScene: Int,
        adSource: String? = null,
        adType: Int? = null,
        dupStatus: Boolean? = null,
        ecpm: Int? = null,
        callback: ((luckData: TorreRixPacketLuckData?) -> Unit)
    ) {
        val head: JSONObject = JSONObject()
        val body: JSONObject = JSONObject()
        body.put(StringDecoder.decode(""), adScene)
        // The optional ad fields are added only when they are non-null, so absent values are left
        // out of the body rather than sent as null.
        adSource?.let { body.put(StringDecoder.decode(""), it) }
        adType?.let { body.put(StringDecoder.decode(""), it) }
        dupStatus?.let { body.put(StringDecoder.decode(""), it) }
        ecpm?.let { body.put(StringDecoder.decode(""), it) }
        body.put(StringDecoder.decode(""), 2)
        head.put(StringDecoder.decode(""), StringDecoder.decode(""))
        head.put(StringDecoder.decode(""), body)
        RequestNetData.postRequest(head, object : JsonCallback2 {
            override fun callback(obj: JSONObject) {
                obj.apply {
                    val code = optInt(StringDecoder.decode(""))
                    // 大于等于200且小于300是成功
                    val isSuccess: Boolean = code in 200..299
                    val data = optString(StringDecoder.decode(""), "")
                    var luckData: TorreRixPacketLuckData? = null
                    // A non-2xx code or blank data leaves luckData null, and the callback still
                    // fires with null, so the caller gets an answer in every case.
                    if (isSuccess && data.isNotBlank()) {
                        // fastjson reads the outer object, and then Gson maps the string it holds
                        // under the looked-up key into TorreRixPacketWatchVideoData.
                        val dataJson = JSON.parseObject(data)
                        val isState = dataJson?.getString(StringDecoder.decode("")) ?: ""
                        if (isState.isNotEmpty()) {
                            val gosg: Gson = Gson()
                            val watchVideoData = gosg.fromJson(
                                isState,
                                TorreRixPacketWatchVideoData::class.java
                            )
                            luckData = watchVideoData.userLeLuckDrawRecord
                            updateLuckData(luckData)
                        }
                    }
                    callback.invoke(luckData)
                }
            }
        })
    }

}
