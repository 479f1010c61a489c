/*
 * Drives the payment screens: it shows a loading dialog while a reward ad loads, falls back to a
 * delayed interstitial if loading fails, and once the ad is ready runs the caller's callback and
 * opens one of three activities chosen by groupType. Point state lives in totalPoints,
 * lastAddPoint and exchangeRate. refreshPointInfo updates them from a network response, or by a
 * local increment when the response is unusable. formatPoint and accumulatePoints both read
 * exchangeRate, so their results depend on the last successful refresh.
 */
package com.ju.lang.page.payment.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentPointInfo
import com.ju.lang.page.payment.dialog.TorreRixPaymentLoadingDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdLoadCallback
import unnamed.AdPositionManager
import unnamed.JsonCallback2
import unnamed.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode

class TorreRixPaymentViewModel(val groupType: String?) : ViewModel() {
    private var loadingDialog: TorreRixPaymentLoadingDialog? = null
    var totalPoints = 0
    var lastAddPoint = 0
    /**
     * Serves as the divisor in formatPoint and the step in accumulatePoints; it stays 1 until a
     * successful refresh replaces it with the server value.
     */
    private var exchangeRate: Int = 1

    /**
     * Clearing the field after dismiss lets showLoadingDialog and every ad callback call this
     * again without touching a stale dialog.
     */
    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 播放插屏广告。
     *
     * @param activity 用于显示广告的Activity实例
     * @param interactionAd 插屏广告的广告ID
     */
    private fun playInteractionAd(activity: Activity, interactionAd: String) {
        // 使用协程在主线程中延迟播放插屏广告，延迟时间为3秒
        GlobalScope.launch(Dispatchers.Main) {
            // GlobalScope ties this 3-second wait to no lifecycle, so the load still starts with
            // the captured activity after the ViewModel is cleared.
            delay(3000) // 延迟3秒

            // 通过广告加载器加载插屏广告
            BusinessAdLoader.loadAd(
                activity,
                BusinessAdData(TorreRixAdType.INTERACTION.type, interactionAd, 0),
                object : BusinessAdLoader.AdListener {
                    // 空实现回调，无需处理
                    override fun loaded() {
                    }

                    override fun onAdShow(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    }

                    override fun loadError(ecpm: Int?) {
                    }
                })
        }
    }

    //显示loading
    private fun showLoadingDialog(activity: Activity) {
        // Dismisses any earlier dialog first, so the field refers to at most one shown loading
        // dialog.
        if (loadingDialog != null) {
            hideLoadingDialog()
        }
        loadingDialog = TorreRixPaymentLoadingDialog(activity)
        loadingDialog?.show()
    }

    /**
     * 加载并展示广告，加载失败时延迟播放插屏广告
     *
     * @param activity 用于获取当前Activity上下文的对象
     * @param ad 要展示的广告数据
     * @param interaction 失败时播放的插屏广告ID
     * @param onClose 广告就绪后执行的回调函数
     */
    fun showRewardAd(activity: Activity, ad: BusinessAdData,interaction:String,onClose: () -> Unit) {
        // The dialog stays up until the loader reports loaded or loadError; onAdReady does not
        // dismiss it.
        showLoadingDialog(activity)
        // 使用广告加载器加载广告
        BusinessAdLoader.loadAd(activity,ad,object : AdLoadCallback() {
            override fun loaded() {
                super.loaded()
                hideLoadingDialog()
            }

            // On failure the dialog closes and playInteractionAd waits 3 seconds before loading an
            // interstitial; neither onClose nor openNextPage runs on this path.
            override fun loadError(ecpm: Int?) {
                hideLoadingDialog()
                playInteractionAd(activity,interaction)
            }

            // onClose runs before navigation, so the caller's work finishes before the next
            // activity is started.
            override fun onAdReady() {
                // 广告就绪后执行回调并跳转下一页
                onClose.invoke()
                openNextPage(activity)
            }
        })
    }

    /**
     * 展示互动广告。
     *
     * 此方法用于调用AdPositionManager3类的loadAd方法，显示一个互动广告。
     *
     * @param activity Activity - 互动广告将在此Activity上显示。
     * @param interactionAd String - 互动广告的广告ID。
     */
    fun showInteractionAd(
        activity: Activity,
        interactionAd: String
    ) {
        // Passes null as the third argument, so this method observes no load result.
        AdPositionManager.loadAd(interactionAd, activity, null)
    }

    // 按兑换比例格式化积分
    fun formatPoint(point: Int): String {
        // Zero returns before the division, with a fixed decoded string.
        if (point == 0) return StringDecoder.decode("")
        // 按兑换比例换算，保留4位小数
        val pointBigDecimal = BigDecimal(point).divide(BigDecimal(exchangeRate), 4, RoundingMode.HALF_EVEN)
        // toPlainString avoids exponent notation. For example, point 1234 with exchangeRate 100
        // yields 12.3400 (scale 4, HALF_EVEN on ties) before the cleanup below.
        var value = pointBigDecimal.toPlainString()
        // 整理结果字符串
        value = value.replace(StringDecoder.decode("").toRegex(), "")
        // The suffix check guards a plain replace that removes every occurrence of the decoded
        // text, not only the trailing one.
        if (value.endsWith(StringDecoder.decode(""))) {
            value = value.replace(StringDecoder.decode(""), "")
        }
        return value
    }

    // 跳转下一页
    fun openNextPage(activity: Activity) {
        // A null or empty groupType opens TorreRixPaymentActivity, a value equal to the decoded
        // key opens TorreRixSpendActivity, and any other value opens TorreRixWxPacketActivity.
        val intentTemp: Intent = if (groupType.isNullOrEmpty()) {
            Intent(activity, TorreRixPaymentActivity::class.java)
        } else if (groupType == StringDecoder.decode("")) {
            Intent(activity, TorreRixSpendActivity::class.java)
        } else {
            Intent(activity, TorreRixWxPacketActivity::class.java)
        }

        // Both extras are read from TorreRixPaymentDataManager when navigation happens, so the
        // next page gets whatever values they hold at that moment.
        intentTemp.putExtra(StringDecoder.decode(""), TorreRixPaymentDataManager.COUNT_DOWN_TIME)
        intentTemp.putExtra(StringDecoder.decode(""), TorreRixPaymentDataManager.FROM_TYPE)
        activity.startActivity(intentTemp)
    }

    //刷新支付信息
    fun refreshPointInfo(end: () -> Unit) {
        // 实现网络请求逻辑
        val param = JSONObject()
        val param1 = JSONObject()
        // groupType is added to the nested object only when it is non-empty; totalPoints is always
        // sent, so the request carries the current running total.
        if (groupType.isNullOrEmpty()) {

        } else {
            param1.put(StringDecoder.decode(""), groupType)
        }
        param1.put(StringDecoder.decode(""), totalPoints)
        param.put(StringDecoder.decode(""), param1)
        param.put(StringDecoder.decode(""), StringDecoder.decode(""))
        RequestNetData.postRequest(requestData = param, callback = object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                // Any 2xx code counts as success, but a blank response still falls into the local
                // fallback branch.
                val success = (200..299).contains(code)
                val response = jsonObject.optString(StringDecoder.decode(""), "")
                if (success && !response.isBlank()) {
                    // 将返回的 JSON 字符串转换为 TorreRixPaymentPointInfo 对象
                    val parsed: com.alibaba.fastjson.JSONObject? = com.alibaba.fastjson.JSON.parseObject(response)
                    // The response text is parsed with fastjson, and one field holding a further
                    // JSON string is handed to Gson. If that field is missing, the state is left
                    // untouched and the fallback is not taken.
                    val data = parsed?.getString(StringDecoder.decode("")) ?: ""
                    if (data.isNotEmpty()) {
                        val gson = Gson()
                        val pointInfo = gson.fromJson(
                            data,
                            TorreRixPaymentPointInfo::class.java
                        )
                        pointInfo?.let {
                            // totalPoints accumulates across refreshes, while lastAddPoint and
                            // exchangeRate are overwritten with the latest values.
                            totalPoints += it.addPoint
                            lastAddPoint = it.addPoint
                            exchangeRate = it.exchangeRate
                        }
                    }
                } else {
                    // 未获取到数据时做模拟递进
                    if (totalPoints == 0) {
                        // The first fallback sets 88 points and later ones add 2, for example 0 →
                        // 88 → 90 → 92, with lastAddPoint set to 2 and exchangeRate unchanged.
                        totalPoints = 88
                    } else {
                        totalPoints += 2
                    }
                    lastAddPoint = 2
                }
                // end is called after either branch completes, so callers can refresh their UI
                // here.
                end()
            }
        })

    }

    fun accumulatePoints() {
        // Adds one exchangeRate unit: with a rate of 100, each call raises totalPoints by 100,
        // which formatPoint shows as one more whole unit.
        totalPoints += exchangeRate
    }

    fun calculateRemainder(money: String): String {
        // 从100中减去输入的值
        val hundred = BigDecimal(100)
        // BigDecimal throws NumberFormatException when money is not decimal text.
        val inputValue = BigDecimal(money)
        // For example, money 12.5 gives 87.5000 before cleanup, while money of 100 or more gives
        // zero or a negative value, which returns the fixed fallback string below.
        var remainderStr =
            hundred.subtract(inputValue).setScale(4, RoundingMode.HALF_UP).toPlainString()
        // 整理结果字符串
        remainderStr = remainderStr.replace(StringDecoder.decode("").toRegex(), "")
        if (remainderStr.endsWith(StringDecoder.decode(""))) {
            remainderStr = remainderStr.replace(StringDecoder.decode(""), "")
        }
        return if (remainderStr.toDouble() > 0) remainderStr else StringDecoder.decode("") // 小于等于0时返回默认值

    }

}
