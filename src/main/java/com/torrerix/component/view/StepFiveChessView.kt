/*
 * Shows two images, and tapping either one opens StepFiveChessSizeDialog, with mode 1 for the
 * first and 2 for the second, once authenticateThen lets it through. setDataJson must run before
 * initView, because the image URLs and the click handlers read viewData. authenticateThen either
 * decides from two stored flags or goes through a start dialog, then AuthenticationUtil, then one
 * of three result dialogs. Of those three, only the audited-success dialog is handed the action.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ComponentStepFiveChessViewBinding
import com.torrerix.component.dialog.AuthenticationResultDialog
import com.torrerix.component.dialog.StartAuthenticationDialog
import com.torrerix.component.dialog.StepFiveChessSizeDialog
import com.torrerix.component.util.AuthenticationUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 五子棋组件
 */
class StepFiveChessView : JsonBaseView {
    private val binding: ComponentStepFiveChessViewBinding
    private var viewData: StepFiveChessViewData? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The layout is inflated without a parent, and initView attaches its root with addView.
        // Calling initView a second time would try to add a root that already has a parent.
        binding = ComponentStepFiveChessViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        addView(binding.root)
        // If setDataJson has not run, viewData is null and both loads get a null URL.
        ImageLoader.with(context).load(viewData?.pveImgUrl).into(binding.stepFiveChessPve)
        ImageLoader.with(context).load(viewData?.pvpImgUrl).into(binding.stepFiveChessPvp)
        binding.stepFiveChessPve.setOnClickListener {
            // 判断用户是否认证
            viewData?.let { data ->
                authenticateThen(context, data) {
                    // The dialog reads the viewData field when the action runs, not the captured
                    // data, so a later setDataJson changes what it receives.
                    StepFiveChessSizeDialog(context, 1, viewData).show()
                }
            }
            // Tracking runs on every tap, even when viewData is null or authentication blocks the
            // action.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.stepFiveChessPvp.setOnClickListener {
            // 判断用户是否认证
            viewData?.let { data ->
                authenticateThen(context, data) {
                    StepFiveChessSizeDialog(context, 2, viewData).show()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Runs action only once the user is allowed in. Otherwise it shows a toast or a result dialog
     * that is given no action.
     */
    fun authenticateThen(
        context: Context,
        viewData: StepFiveChessViewData,
        action: () -> Unit
    ) {
        // A missing key reads as false, which sends the user to the start dialog.
        val skipDialog =
            MmkvManager.getStore(context).getBoolean(StringDecoder.decode(""), false)
        if (skipDialog) {
            // 已跳过认证弹框时，根据第二个标记决定能否进入
            val allowed = MmkvManager.getStore(context).getBoolean(StringDecoder.decode(""), false)
            // The second flag also defaults to false. So if the first flag is true and the second
            // key is missing, the user only sees the toast.
            if (allowed) {
                action()
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } else {
            // Missing theme colour or background URL fall back to a decoded default and an empty
            // string.
            val themeColor = viewData.themeColor ?: StringDecoder.decode("")
            val authenticationBgImgUrl = viewData.authenticationBgImgUrl ?: ""
            StartAuthenticationDialog(
                context,
                themeColor,
                authenticationBgImgUrl
            ) {
                // 开始认证
                AuthenticationUtil.startAuthentication(
                    context,
                    viewData.themeColor ?: StringDecoder.decode(""),
                    viewData.authenticationBgImgUrl ?: ""
                ) { isSuccess, isAudit ->
                    if (isSuccess) {
                        // Only isSuccess true with isAudit true leads to action. For example,
                        // (true, false) shows the not-audited dialog with an empty callback.
                        if (isAudit) {
                            // 认证成功
                            val authenticationSuccessImgUrl =
                                viewData.authenticationSuccessImgUrl ?: ""
                            val themeColor = viewData.themeColor ?: StringDecoder.decode("")
                            // action is passed as this dialog's callback, so it runs only when the
                            // dialog calls it.
                            AuthenticationResultDialog(
                                context,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                authenticationSuccessImgUrl,
                                themeColor,
                                { action() }
                            ).show()
                        } else {
                            val authenticationIsNotAuditImgUrl =
                                viewData.authenticationIsNotAuditImgUrl ?: ""
                            val themeColor = viewData.themeColor ?: StringDecoder.decode("")
                            AuthenticationResultDialog(
                                context,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                authenticationIsNotAuditImgUrl,
                                themeColor,
                                {}
                            ).show()
                        }
                    } else {
                        // 认证失败
                        val authenticationFailureImgUrl =
                            viewData.authenticationFailureImgUrl ?: ""
                        val themeColor = viewData.themeColor ?: StringDecoder.decode("")
                        // The failure dialog gets an empty callback, so action never runs on this
                        // path.
                        AuthenticationResultDialog(
                            context,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            authenticationFailureImgUrl,
                            themeColor,
                            {}
                        ).show()
                    }
                }
            }.show()
        }
    }

    override fun setDataJson(dataJson: String) {
        // There is no blank check here. Gson returns null for empty input, which leaves viewData
        // null so both taps do nothing except tracking.
        viewData = Gson().fromJson(dataJson, StepFiveChessViewData::class.java)
    }

    // 以下方法不需要实现
    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * View JSON is ignored by this component.
     */
    override fun setViewJson(viewJson: String) {
    }

    fun initData() {
    }

    fun initListener() {
    }

}
