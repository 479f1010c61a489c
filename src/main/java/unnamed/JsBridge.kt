package unnamed

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.torrerix.audit.TorreRixAuditSdk
import org.json.JSONObject

/**
 * WebView JavaScript 桥接对象
 *
 * 支持的方法：
 * - [getPheadString]：获取公共参数 JSON（同步）
 * - [downloadImageInPhotoByBase64]：保存 base64 图片
 * - [openUserAgreement] / [openPrivacyPage] / [userFeedback]：交由宿主桥接处理
 * - [deactivatingAccount]：账号注销
 */
class JsBridge() {
    /**
     * 获取公共参数（同步）
     *
     * 在公共参数 JSON 中附加宿主版本名（宿主桥接为空时为 null）后返回
     * @param jsonObject 可选的 JS 传入参数（未使用）
     * @return 公共参数 JSON 字符串
     */
    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject?): String =
        DeviceInfo.getSystemInfo().put(StringDecoder.decode(""), BridgeHolder.hostBridge?.getVersionName()).toString()

    /**
     * 打开用户协议页面
     *
     * 交由宿主桥接处理，宿主桥接为空时忽略
     * @param jsonObject JS 传入的参数（未使用）
     */
    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject) {
        BridgeHolder.hostBridge?.onReady()
    }

    /**
     * 打开隐私协议页面
     *
     * 交由宿主桥接处理，宿主桥接为空时忽略
     * @param jsonObject JS 传入的参数（未使用）
     */
    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject) {
        BridgeHolder.hostBridge?.onClosed()
    }

    /**
     * 打开用户反馈页面
     *
     * 交由宿主桥接处理，宿主桥接为空时忽略
     * @param jsonObject JS 传入的参数（未使用）
     */
    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        BridgeHolder.hostBridge?.reload()
    }

    /**
     * 保存 base64 图片
     *
     * 流程：
     * 1. 检查条件不满足时直接返回
     * 2. 解码图片并通过 [ImageSaver.saveBitmap] 保存
     * 3. 当前 Activity 存在时，通过 Toast 提示成功/失败
     *
     * @param jsonObject 包含 base64 图片数据的 JSON 对象
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        if (!ImageSaver.requestStoragePermission()) return
        val base64 = jsonObject.getString(StringDecoder.decode(""))
        val bitmap = ImageSaver.decodeBase64(base64)
        val activity = TorreRixAuditSdk.getInstance().topActivity
        val result = ImageSaver.saveBitmap(activity, bitmap)
        val toastText = StringDecoder.decode(if (result) "" else "")
        activity?.let { Toast.makeText(it, toastText, Toast.LENGTH_LONG).show() }
    }

    /**
     * 账号注销
     *
     * 通知宿主桥接执行登出，宿主桥接为空时忽略
     * @param jsonObject JS 传入的参数（未使用）
     */
    @JavascriptInterface
    fun deactivatingAccount(jsonObject: JSONObject) {
        BridgeHolder.hostBridge?.logout()
    }

}
