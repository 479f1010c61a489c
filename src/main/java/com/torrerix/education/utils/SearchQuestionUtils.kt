/*
 * Gates entry to the photo and text question-search screens behind two boolean flags read from
 * MMKV storage on every call. When the first flag is true, the second decides between opening the
 * screen and showing a short toast. When the first flag is false, a start dialog hands off to
 * AuthenticationUtil, and the two booleans it reports pick one of three result dialogs, of which
 * only one opens the screen. Photo search also routes through PermissionHelper before starting
 * CaptureSearchActivity. viewData supplies the theme colour and images, with fallbacks when they
 * are null.
 */
package com.torrerix.education.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.util.AuthenticationUtil
import com.torrerix.education.activity.CaptureSearchActivity
import com.torrerix.education.activity.TextSearchOperateActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.dialog.AuthenticationResultDialog
import com.torrerix.education.dialog.StartAuthenticationDialog
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.StringDecoder

/**
 * Holds no fields, so nothing is cached between calls and a flag change in storage takes effect on
 * the next call.
 */
object SearchQuestionUtils {

    /**
     * Sends a false boolean extra together with the whole viewData, which putExtra accepts only
     * because SearchQuestionsViewData is Parcelable or Serializable.
     */
    private fun jumpTextSearch(context: Context, viewData: SearchQuestionsViewData) {
        val intent = Intent(context, TextSearchOperateActivity::class.java).apply {
            putExtra(StringDecoder.decode(""), false)
            putExtra(StringDecoder.decode(""), viewData)
        }
        context.startActivity(intent)
    }

    /**
     * Takes both an activity and a context: the activity is what PermissionHelper receives, while
     * the context builds and starts the intent.
     */
    private fun jumpPhotoSearch(
        context: Context,
        activity: FragmentActivity,
        viewData: SearchQuestionsViewData
    ) {
        // The intent is built and started only inside the lambda passed as the last argument, so
        // the screen opens only if the helper invokes that lambda.
        PermissionHelper.requestPermission(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            {
                val intent = Intent(context, CaptureSearchActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                }
                context.startActivity(intent)
            }
        )
    }

    /**
     * 认证并跳转到拍照搜题页面
     */
    fun authenticationAndJumpPhotoSearch(
        context: Context,
        activity: FragmentActivity,
        viewData: SearchQuestionsViewData
    ) {
        // Defaults to false, so when nothing has been stored yet the flow takes the start-dialog
        // branch below.
        val isAuthentication = MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)
        if (isAuthentication) {
            // Read only when the first flag is true; true goes straight to the permission step,
            // false shows a toast and the method ends with no navigation.
            val isAuditing = MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)
            if (isAuditing) {
                jumpPhotoSearch(context, activity, viewData)
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } else {
            // A null theme colour falls back to a decoded default string, and a null background
            // URL falls back to an empty string; the same fallbacks are repeated for every dialog
            // below.
            val authenticationDialog = StartAuthenticationDialog(
                context = context,
                themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                bgImg = viewData.authenticationBgImgUrl ?: ""
            ) {
                // Runs only when StartAuthenticationDialog calls its trailing lambda, and the
                // result arrives later as two booleans in the callback.
                AuthenticationUtil.startAuthentication(
                    context,
                    viewData.themeColor ?: StringDecoder.decode(""),
                    viewData.authenticationBgImgUrl ?: ""
                ) { isAuthentication, isAudit ->
                    if (isAuthentication) {
                        // For example, (true, true) gives the success-image dialog whose callback
                        // opens photo search, while (true, false) gives the not-audited dialog
                        // with an empty callback. Any result with a false first value goes to the
                        // failure dialog.
                        val authenticationResultDialog = if (isAudit) {
                            AuthenticationResultDialog(
                                context = context,
                                titleStr = StringDecoder.decode(""),
                                contentStr = StringDecoder.decode(""),
                                bgUrl = viewData.authenticationSuccessImgUrl ?: "",
                                themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                                callback = { jumpPhotoSearch(context, activity, viewData) }
                            )
                        } else {
                            AuthenticationResultDialog(
                                context = context,
                                titleStr = StringDecoder.decode(""),
                                contentStr = StringDecoder.decode(""),
                                bgUrl = viewData.authenticationIsNotAuditImgUrl ?: "",
                                themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                                callback = {}
                            )
                        }
                        // Shown for both outcomes of the success branch; only the (true, true)
                        // dialog leads on to jumpPhotoSearch.
                        authenticationResultDialog.show()
                    } else {
                        val authenticationResultDialog = AuthenticationResultDialog(
                            context = context,
                            titleStr = StringDecoder.decode(""),
                            contentStr = StringDecoder.decode(""),
                            bgUrl = viewData.authenticationFailureImgUrl ?: "",
                            themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                            callback = {}
                        )
                        authenticationResultDialog.show()
                    }
                }
            }
            // The method returns right after showing the dialog, and any navigation happens later
            // from the dialog callbacks.
            authenticationDialog.show()
        }
    }

    /**
     * 认证并跳转到文字搜题页面
     */
    fun authenticationAndJumpTextSearch(
        context: Context,
        viewData: SearchQuestionsViewData
    ) {
        // Same two-flag check as the photo variant, but there is no permission step and no
        // activity parameter.
        val isAuthentication = MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)
        if (isAuthentication) {
            val isAuditing = MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)
            if (isAuditing) {
                // Opens the text screen directly with no further gate.
                jumpTextSearch(context, viewData)
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } else {
            val authenticationDialog = StartAuthenticationDialog(
                context = context,
                themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                bgImg = viewData.authenticationBgImgUrl ?: ""
            ) {
                AuthenticationUtil.startAuthentication(
                    context,
                    viewData.themeColor ?: StringDecoder.decode(""),
                    viewData.authenticationBgImgUrl ?: ""
                ) { isAuthentication, isAudit ->
                    if (isAuthentication) {
                        // The success dialog's callback calls jumpTextSearch, while the
                        // not-audited and failure dialogs carry empty callbacks and so never
                        // navigate.
                        val authenticationResultDialog = if (isAudit) {
                            AuthenticationResultDialog(
                                context = context,
                                titleStr = StringDecoder.decode(""),
                                contentStr = StringDecoder.decode(""),
                                bgUrl = viewData.authenticationSuccessImgUrl ?: "",
                                themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                                callback = { jumpTextSearch(context, viewData) }
                            )
                        } else {
                            AuthenticationResultDialog(
                                context = context,
                                titleStr = StringDecoder.decode(""),
                                contentStr = StringDecoder.decode(""),
                                bgUrl = viewData.authenticationIsNotAuditImgUrl ?: "",
                                themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                                callback = {}
                            )
                        }
                        authenticationResultDialog.show()
                    } else {
                        val authenticationResultDialog = AuthenticationResultDialog(
                            context = context,
                            titleStr = StringDecoder.decode(""),
                            contentStr = StringDecoder.decode(""),
                            bgUrl = viewData.authenticationFailureImgUrl ?: "",
                            themeColor = viewData.themeColor ?: StringDecoder.decode(""),
                            callback = {}
                        )
                        authenticationResultDialog.show()
                    }
                }
            }
            // As in the photo variant, the screen can only open later through a callback, never
            // before this call returns.
            authenticationDialog.show()
        }
    }

}
