/*
 * Reports init outcome as a success flag, an int code and an error message that may be null.
 */
package unnamed

/**
 * SDK 初始化结果回调
 */
interface ResultCallback {
    fun onResult(success: Boolean, code: Int, errorMsg: String?)
}
