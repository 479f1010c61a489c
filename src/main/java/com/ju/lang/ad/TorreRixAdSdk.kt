/*
 * Exposes one lazily created facade object that turns app calls into calls on SdkFacade, SdkBridge
 * and AppStartup, and turns their listener interfaces back into Kotlin lambdas. Both init paths
 * run buildConfig first. buildConfig copies a LaunchConfig into an AdLaunchConfig and also stores
 * the loader and debug flag that getAdLoader and isDebug read later. The status-callback field is
 * only stored here and returned to callers. Most other methods forward their arguments directly,
 * or copy a result object field by field into the type the caller receives.
 */
package com.ju.lang.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.ad.constants.TorreRixAdSource
import com.ju.lang.ad.constants.TorreRixAgreementState
import com.talratra.guang.base.beans.UserInfo
import com.talratra.guang.base.beans.ali.AliLoginResult
import com.talratra.guang.base.beans.ali.IAliCallback
import com.talratra.guang.base.beans.wx.IWxCallback
import com.talratra.guang.base.beans.wx.WxLoginResult
import org.json.JSONObject
import unnamed.AdActionListener
import unnamed.AdCacheQuery
import unnamed.AdLaunchConfig
import unnamed.AdLoader3
import unnamed.AdLoaderImpl
import unnamed.AdRequest
import unnamed.AdStatusListener
import unnamed.AppStartup
import unnamed.ChannelProfile
import unnamed.DeviceIds
import unnamed.Function3Callback
import unnamed.HashUtil
import unnamed.LaunchConfig
import unnamed.LogAppender
import unnamed.MaterialInfo2
import unnamed.PurchaseGateway
import unnamed.ResultCallback
import unnamed.SdkBridge
import unnamed.SdkFacade
import unnamed.StringDecoder
import unnamed.SyncSettings

/**
 * TorreRixAd SDK 的对外 facade，转调 [SdkFacade]、[SdkBridge] 等内部实现。
 */
@Suppress("unused")
class TorreRixAdSdk {

    /**
     * Filled by buildConfig from params.adLoader; stays null until init, initSdk or getAdLoader
     * runs.
     */
    private var settings: AdLoader3? = null

    /**
     * Taken from params.skipAd in buildConfig and read only by isDebug.
     */
    private var debug: Boolean = false

    /**
     * Only stored and returned by this class; setAdStatusCallbackOrNull can clear it,
     * setAdStatusCallback cannot.
     */
    private var adStatusCallback: AdStatusListener? = null

    companion object {
        /**
         * The synchronized lazy delegate runs the constructor once, even if several threads read
         * instance for the first time together.
         */
        val instance: TorreRixAdSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TorreRixAdSdk() }
    }

    /**
     * 将 [LaunchConfig] 转换为 SDK 内部使用的 [AdLaunchConfig]，同时记录其中的 adLoader 与 debug 标志。
     */
    private fun buildConfig(params: LaunchConfig): AdLaunchConfig {
        // Each build overwrites settings and debug, so the config from the most recent init or
        // initSdk call decides what getAdLoader and isDebug return.
        settings = params.adLoader
        debug = params.skipAd
        // Most setters copy the same-named field; renamed pairs include tickScheduler to
        // setStrategy, tagList to setTags, extraTags to setKeywords, targetActivity to
        // setActivityClass, shortcutClass to setPageClass and listener to setExposureListener.
        val b = AdLaunchConfig.newBuilder()
            .setClickUrl(params.clickUrl)
            .setSkipAd(params.skipAd)
            .setReady(params.ready)
            .setVisible(params.visible)
            .setDescription(params.description)
            .setMaxCount(params.maxCount)
            .setAppName(params.appName)
            .setPageIndex(params.pageIndex)
            .setShowCloseButton(params.showCloseButton)
            .flagEnabled(params.flagEnabled)
            .setPageName(params.pageName)
            .flagOff(params.flagOff)
            .flagDefault(params.flagDefault)
            .setAdType(params.adType)
            .setAutoPlay(params.autoPlay)
            .setAppKey(params.appKey)
            .setCacheEnabled(params.cacheEnabled)
            .setRepeatable(params.repeatable)
            .setItems(params.items)
            .setRequired(params.required)
            .setClickable(params.clickable)
            .setSdkVersion(params.sdkVersion)
            .setFinished(params.finished)
            .setTemplate(params.template)
            .setSummary(params.summary)
            .setLogoUrl(params.logoUrl)
            .setSceneName(params.sceneName)
            .setTags(params.tagList)
            .setDetail(params.detail)
            .setOpen(params.open)
            .setBatchSize(params.batchSize)
            .setHost(params.host)
            .setStrategy(params.tickScheduler)
            .setSkipOnError(params.skipOnError)
            .setAlias(params.alias)
            .setAction(params.action)
            .setTag(params.tag)
            .setLegacy(params.legacy)
            .setRedirectUrl(params.redirectUrl)
            .setWaterfall(params.waterfall)
            .hostName(params.hostName)
            .extraTag(params.extraTag)
            .setChannelName(params.channelName)
            .setDelay(params.delay)
            .setCaption(params.caption)
            .setWeight(params.weight)
            .setActivityClass(params.targetActivity)
            .setImageUrl(params.imageUrl)
            .setSubTitle(params.subtitle)
            .setPreload(params.preload)
            .setConfigs(params.configs)
            .setKeywords(params.extraTags)
            .setAppToken(params.appToken)
            .setBrief(params.brief)
            .setSilent(params.silent)
            .setButtonText(params.buttonText)
            .setExtra(params.extra)
            .setFooter(params.footer)
            .setCategory(params.category)
            .setTitle(params.title)
            .setKeepScreenOn(params.keepScreenOn)
            .titleAlt(params.titleAlt)
            .setStyle(params.style)
            .setPageClass(params.shortcutClass)
            .setShowTitle(params.showTitle)
            .setAutoClose(params.autoClose)
            .setLinkUrl(params.linkUrl)
            .setBannerUrl(params.bannerUrl)
            .setExposureListener(params.listener)
            .setCount(params.count)
            .batchCount(params.batchCount)
            .setCoverUrl(params.coverUrl)
            .setHint(params.hint)
        // preloadFlag 固定为 false
        b.preloadFlag(false)
        // preloadFlag is applied last, so no LaunchConfig field can turn it on.
        return b.build()
    }

    fun setDisable(application: Application, disable: Boolean) {
        SdkFacade.initFlags(application, disable)
    }

    // ===== 全局上报 / 配置入口 =====

    /** 上报广告来源（[TorreRixAdSource]）。 */
    fun reportAdSource(source: TorreRixAdSource) {
        // The numeric source type is sent as its decimal string, with null as the second argument.
        SdkFacade.requestData(source.type.toString(), null)
    }

    fun onPause(activity: Activity) {
        SdkBridge.releaseActivity(activity)
    }

    fun onDestroy(activity: Activity) {
        SdkBridge.initActivity(activity)
    }

    fun onResume(activity: Activity) {
        SdkFacade.checkPrivacyActivity(activity)
    }

    fun init(application: Application, params: LaunchConfig) {
        // Initializes through SdkFacade.initSdk; initSdk below uses AppStartup instead, and both
        // pass the same built config.
        SdkFacade.initSdk(application, buildConfig(params))
    }

    fun initSdk(app: Application, params: LaunchConfig) {
        // The init result is sent to EmptyCallback, so callers of this path never see success or
        // error codes.
        AppStartup.initDefault(app, buildConfig(params), EmptyCallback)
    }

    /** 占位回调：忽略初始化结果。 */
    private object EmptyCallback : ResultCallback {
        /**
         * Ignores every result, including failures.
         */
        override fun onResult(success: Boolean, code: Int, errorMsg: String?) {}
    }

    fun isReady(): Boolean {
        return SdkFacade.isReady()
    }

    fun isAdEnabled(): Boolean {
        return SdkFacade.isStateReady()
    }

    /** 是否运行在当前进程。 */
    fun checkPermission(context: Context): Boolean {
        // Returns SdkFacade.isCurrentProcess, whatever the method name suggests.
        return SdkFacade.isCurrentProcess(context)
    }

    fun checkPrivacy(activity: Activity, callback: (Boolean) -> Unit) {
        // onComplete always reports true; onLoginState passes its flag through, so false can reach
        // the caller only from onLoginState.
        SdkFacade.showAd(activity, object : AdRequest {
            override fun onComplete() { callback.invoke(true) }
            override fun onLoginState(isAppUnusable: Boolean) { callback.invoke(isAppUnusable) }
        })
    }

    fun observeAdState(owner: LifecycleOwner?, callback: (Int, Double, Long) -> Unit) {
        // Function3Callback adapts the three-argument lambda; a null owner is forwarded unchanged.
        SdkFacade.observeAdCache(owner, Function3Callback(callback))
    }

    fun reportPosition(posId: String, posName: String, sourceId: String, placeId: String) {
        SdkFacade.logEvent(posId, posName, sourceId, placeId)
    }

    fun putExtra(code: Int, value: String) {
        SdkFacade.reportErrorCode(code, value)
    }

    // ===== Builder =====

    fun createBuilder(): PurchaseGateway {
        return PurchaseGateway()
    }

    fun newParamsBuilder(): AdCacheQuery {
        return AdCacheQuery()
    }

    // ===== 配置状态查询 =====

    /** 返回当前的 [AdLoader3]，未配置时使用默认实现。 */
    fun getAdLoader(): AdLoader3 {
        if (settings == null) {
            // The default loader is created on first use and then kept, so repeated calls return
            // the same object until buildConfig assigns another.
            settings = AdLoaderImpl()
        }
        return settings!!
    }

    fun isDebug(): Boolean {
        return debug
    }

    fun transformData(data: String): String {
        return SdkFacade.signBody(data)
    }

    fun getDeviceId(context: Context): String {
        return SdkFacade.resolveDeviceId(context)
    }

    fun setAdStatusCallback(adStatusCallback: AdStatusListener) {
        // Takes a non-null listener; use setAdStatusCallbackOrNull to clear the field.
        this.adStatusCallback = adStatusCallback
    }

    fun getAdStatusCallback(): AdStatusListener? {
        return adStatusCallback
    }

    fun setAdStatusCallbackOrNull(callback: AdStatusListener?) {
        this.adStatusCallback = callback
    }

    fun getSdkVersion(): Int {
        // Returns SdkFacade.getMustangUserNum unchanged.
        return SdkFacade.getMustangUserNum()
    }

    fun getChannelName(): String {
        val deviceKey = SdkFacade.getDeviceKey()
        // An empty device key is replaced by StringDecoder's result; any non-empty key is returned
        // as it is.
        return if (deviceKey.length == 0) StringDecoder.decode("") else deviceKey
    }

    fun getJsonInfo(): JSONObject {
        return SdkFacade.buildDeviceInfo()
    }

    fun verifySha(shaText: String): Boolean {
        // The text is hashed by HashUtil.encodeSha first, and only the hash is passed to
        // SdkFacade.isAppInstalled.
        val hash = HashUtil.encodeSha(shaText)
        return SdkFacade.isAppInstalled(hash)
    }

    fun getAdInfo(): DeviceIds? {
        val info: ChannelProfile? = SdkFacade.getPrefsHelper()
        // Copies six fields in the order kind, code, type, region, channel, label; the result is
        // null whenever the prefs helper returns null.
        return if (info != null) DeviceIds(
            info.kind, info.code, info.type,
            info.region, info.channel, info.label
        ) else null
    }

    fun getProductSign(prdId: String): String {
        return SdkFacade.transformText(prdId)
    }

    fun queryAdResult(resultCode: Int, callback: (MaterialInfo2) -> Unit) {
        // Each onConfig call copies the 24 SyncSettings fields by position into a new
        // MaterialInfo2, so this argument order must match that constructor.
        val appender = object : LogAppender {
            override fun onConfig(info: SyncSettings) {
                callback.invoke(MaterialInfo2(
                    info.isRemoved, info.message, info.packageName, info.versionName,
                    info.token, info.appId, info.description, info.showTip,
                    info.enableSync, info.delayMillis, info.forceLogout, info.targetUrl,
                    info.userId, info.code, info.type, info.region,
                    info.channel, info.kind, info.label, info.sdkVersion,
                    info.appName, info.appVersion, info.logicNature, info.extras
                ))
            }
        }
        // The appender is registered under resultCode, and the lambda runs once for each config it
        // delivers.
        SdkFacade.registerLogAppender(resultCode, appender)
    }

    /** 登录成功后回调用户 userId，缺失时回调空串。 */
    fun requestUserId(callback: (String) -> Unit) {
        SdkFacade.setWxCallback(object : IWxCallback {
            override fun loginCallback(bean: UserInfo?) {
                // A null bean or a null userId both give the caller an empty string.
                callback.invoke(bean?.userId ?: "")
            }
            // WeChat authorization results are ignored here.
            override fun onWxLoginAuthorizeResult(wxLoginResult: WxLoginResult?) {}
        })
    }

    /** 支付宝登录：成功时回调用户 id，失败时回调错误信息。 */
    fun loginAli(activity: Activity, callback: (Boolean, String) -> Unit) {
        SdkFacade.aliLoginSimple(activity, object : IAliCallback {
            override fun onLoginFailure(message: String?) {
                // A null failure message becomes an empty string.
                callback.invoke(false, message ?: "")
            }
            override fun onLoginSuccessful(aliLoginResult: AliLoginResult?) {
                // A null result or a null aliUserId gives the caller true with an empty string.
                callback.invoke(true, aliLoginResult?.aliUserId ?: "")
            }
        })
    }

    fun start() {
        SdkFacade.startSync()
    }

    fun applyJsonConfig(context: Context, json: JSONObject) {
        SdkBridge.reportJson(context, json)
    }

    fun getStatusCode(): Int {
        val versionCode = SdkFacade.getCodeVersion()
        // Non-positive codes fall back to 31002; for example, 0 returns 31002 and 7 returns 7.
        return if (versionCode > 0) versionCode else 31002
    }

    // ===== 隐私协议对外拉起入口 =====

    fun requestAgreement(activity: Activity, callback: (TorreRixAgreementState) -> Unit) {
        SdkFacade.showActionDialog(activity, object : AdActionListener {
            override fun onComplete() {
                callback.invoke(TorreRixAgreementState.USER_AGREE)
            }
            override fun onError(type: Int) {
                // The type is matched against each constant's value, and the first match is
                // delivered; a type that matches no constant never invokes the callback.
                for (state in TorreRixAgreementState.values()) {
                    if (state.value == type) {
                        callback.invoke(state)
                        return
                    }
                }
            }
        })
    }

    /**
     * 以 DSL 块方式构建 [LaunchConfig]。
     */
    fun buildParams(block: LaunchConfig.LaunchConfigBuilder.() -> Unit): LaunchConfig {
        val builder = LaunchConfig.LaunchConfigBuilder()
        // A new builder is used on each call, so settings from earlier calls never carry over;
        // build runs after the block returns.
        block.invoke(builder)
        return builder.build()
    }
}
