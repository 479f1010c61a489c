/*
 * Fetches the user's risk profile and a reward-video indicator from signed endpoints and keeps the
 * results in the SceneAdExt_SP preferences. queryRiskInfo resets the stored daily reward-video
 * count when the last query was not today, then sends its request. On success it stores the limit
 * and the black/white flags and can chain queryIndicator with them. queryIndicator merges the
 * server's count into the local one by keeping the larger value. Both requests run asynchronously
 * with one retry, and failures are only logged.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

class SceneAdExtHelper(ctx: Context) : BaseApi(ctx) {

    /**
     * Both requests build complete signed URLs themselves, so no base URL is supplied.
     */
    override fun getBaseUrl(): String? = null

    @JvmField
    val context: Context = ctx

    fun queryRiskInfo(queryIndicator: Boolean) {

        val spUtils = PrefsStore2(context, "SceneAdExt_SP")

        // A stored time of 0 or below counts as never queried, which also triggers the daily reset
        // below.
        val lastQueryRiskInfoTime = spUtils.getLong("ext_last_query_time")

        // 上次获取风控信息日期不是今天时，重置奖励视频的曝光数量
        if (lastQueryRiskInfoTime <= 0L || !TimeUtils.isToday(lastQueryRiskInfoTime)) {
            spUtils.putInt(AppStartup.dateTag, 0)
        }

        val netEnv = ServiceLocator2.getService(AppEnvironment::class.java)

        // networkType 0 selects the test host; a missing AppEnvironment or any other type selects
        // production.
        val host =
            if (null != netEnv && netEnv.networkType == 0) "http://test-server.example/" else "https://prod-server.example/"

        val requestUrl = DeviceInfoHelper.buildSign(
            host,
            "publish_indicator_service",
            "/api/risk/queryUserRiskInfo"
        )

        JsonApiRequest.newBuilder(SdkFacade.getApplication())
            .setUrl(requestUrl)
            .setParams(JSONObject())
            .setListener { response ->
                AdLog.logInfo(
                    "ext",
                    "\u83b7\u53d6\u98ce\u9669\u7b49\u7ea7\u548c\u9650\u5236\u7b56\u7565 = " + response
                )
                if (response != null) {
                    spUtils.putString(
                        "ext_user_risk_info",
                        response.toString()
                    )
                }
                // With a null response the limit becomes -1 and both flags false, and these
                // defaults still overwrite the stored values.
                val rewardVideoLimitCount =
                    if (response != null) response.optInt(
                        "rewardVideoLimitCount",
                        -1
                    ) else -1
                val isBlack =
                    if (response != null) response.optBoolean("isBlack", false) else false
                val isWhite =
                    if (response != null) response.optBoolean("isWhite", false) else false
                spUtils.putInt(
                    "ext_reward_video_limit_count",
                    rewardVideoLimitCount
                )
                spUtils.putBoolean("ext_black", isBlack)
                spUtils.putBoolean("ext_white", isWhite)

                // The values just parsed, including the -1/false defaults, are passed on to
                // queryIndicator.
                if (queryIndicator) {
                    queryIndicator(rewardVideoLimitCount, isBlack, isWhite)
                }
            }
            .setErrorListener { e ->
                AdLog.logInfo(
                    "ext",
                    "\u83b7\u53d6\u98ce\u9669\u7b49\u7ea7\u548c\u9650\u5236\u7b56\u7565\u5931\u8d25 msg = " + e.localizedMessage
                )
            }
            .setRetryCount(1)
            .build3().executeAsync()

        // Runs as soon as the request is queued, not on success, so a failed query still marks
        // today as queried.
        spUtils.putLong("ext_last_query_time", System.currentTimeMillis())
    }

    fun queryIndicator(rewardVideoLimitCount: Int, isBlack: Boolean, isWhite: Boolean) {

        val spUtils = PrefsStore2(context, "SceneAdExt_SP")


        val jsonArray = JSONObject()
        // The request body is an object whose indicatorCodeList holds the single code 32002.
        jsonArray.put("indicatorCodeList", JSONArray(arrayOf("32002")))

        val netEnv = ServiceLocator2.getService(AppEnvironment::class.java)

        val host =
            if (null != netEnv && netEnv.networkType == 0) "http://test-server.example/" else "https://prod-server.example/"

        val requestUrl = DeviceInfoHelper.buildSign(
            host,
            "publish_indicator_service",
            "/api/indicator/queryIndicator"
        )

        val application: Application = SdkFacade.getApplication()
        // Sent through the queue from HttpQueues.getSecureQueue; the response is read as a JSON
        // array.
        JsonArrayNetTask.Builder(application, HttpQueues.getSecureQueue(application))
            .setUrl(requestUrl)
            .setParams(jsonArray)
            .setListener { response ->
                AdLog.logInfo("ext", "\u83b7\u53d6\u6307\u6807 = " + response)
                if (null != response && response.length() != 0) {
                    // Only the first array element is read.
                    val indicatorGroup = response[0] as JSONObject
                    val indicatorValue =
                        indicatorGroup.optInt("indicatorValue", -1)

                    val localRewardVideoCount = spUtils.getInt(AppStartup.dateTag)
                    val serverRewardVideoCount = indicatorValue
                    // Keeps the larger of the two counts, so the local count never goes down here:
                    // local 3 and server 5 store 5, while a missing indicatorValue (-1) leaves
                    // local 3 untouched.
                    val currentRewardVideoCount =
                        max(serverRewardVideoCount, localRewardVideoCount)
                    if (localRewardVideoCount != currentRewardVideoCount) {
                        spUtils.putInt(AppStartup.dateTag, currentRewardVideoCount)
                    }
                    // The risk values passed in are only logged here.
                    AdLog.logInfo("ext", "localRewardVideoCount = " + localRewardVideoCount)
                    AdLog.logInfo("ext", "serverRewardVideoCount = " + serverRewardVideoCount)
                    AdLog.logInfo("ext", "currentRewardVideoCount = " + currentRewardVideoCount)
                    AdLog.logInfo("ext", "rewardVideoLimitCount = " + rewardVideoLimitCount)
                    AdLog.logInfo("ext", "isBlack = " + isBlack)
                    AdLog.logInfo("ext", "isWhite = " + isWhite)
                }
            }
            .setErrorListener { e ->
                AdLog.logInfo("ext", "\u83b7\u53d6\u6307\u6807\u5931\u8d25 msg = " + e.localizedMessage)
            }
            .setRetryCount(1)
            .build3().executeAsync()
    }

}
