/*
 * Routes URL strings to one of three outcomes: a reflective method call, an Activity launch, or a
 * new Fragment instance. The URL's leading prefix picks the outcome, and its host picks the
 * target. Configuration lives in this object's mutable fields, set either one at a time through
 * the setters or all together through configure with a ParamsBuilder. Only configure also
 * initializes GameNetSdk, which reads sandboxEnabled after it has been assigned. Reflection and
 * launch failures are printed and swallowed, so callers never see an exception; createFragment
 * returns an empty Fragment instead.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.const_.PageType
import com.torrerix.component.data.JsonAdapterBean
import com.torrerix.page_step.fragment.MineFragment
import com.relax.game.utils.net.GameNetSdk

/**
 * 路由工具类，用于处理页面跳转和功能执行
 */
object UrlRouter {
    
    // 配置参数
    private var apiBaseUrl: String = ""
    /**
     * Unlike configure, the single setters only change these fields and never re-initialize
     * GameNetSdk.
     */
    private var channelId: String = ""
    private var logEnabled: Boolean = true
    private var sandboxEnabled: Boolean = true
    private var packagePrefix: String = ""

    fun setApiBaseUrl(url: String) {
        apiBaseUrl = url
    }

    fun getApiBaseUrl(): String = apiBaseUrl

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun getChannelId(): String = channelId

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    /**
     * Changing this after configure does not reach GameNetSdk, which keeps the value passed when
     * configure last ran.
     */
    fun setSandboxEnabled(enabled: Boolean) {
        sandboxEnabled = enabled
    }

    fun isSandboxEnabled(): Boolean = sandboxEnabled

    fun setPackagePrefix(prefix: String) {
        packagePrefix = prefix
    }

    fun getPackagePrefix(): String = packagePrefix

    /**
     * Overwrites all five fields, so anything not set on the builder falls back to its defaults
     * (empty strings, true flags). The SDK is initialized last because initGameNetSdk reads the
     * sandboxEnabled field just assigned.
     */
    fun configure(params: ParamsBuilder) {
        this.apiBaseUrl = params.apiBaseUrl
        this.channelId = params.channelId
        this.logEnabled = params.logEnabled
        this.sandboxEnabled = params.sandboxEnabled
        this.packagePrefix = params.packagePrefix
        
        // 初始化GameNetSdk
        initGameNetSdk()
    }


    /**
     * Returns one of two decoded constants, chosen by the current logEnabled flag.
     */
    fun getEnvironment(): String = StringDecoder.decode(if (logEnabled) "" else "")

    fun isLogEnabled(): Boolean = logEnabled

    // 配置参数构建器
    class ParamsBuilder {
        /**
         * Defaults match the router's own field defaults, so configuring with an untouched builder
         * restores the router's initial state.
         */
        var apiBaseUrl: String = ""
        var channelId: String = ""
        var logEnabled: Boolean = true
        var sandboxEnabled: Boolean = true
        var packagePrefix: String = ""
        
        /**
         * Each with-method returns this same builder through apply, so calls can be chained before
         * passing it to configure.
         */
        fun withSandboxEnabled(enabled: Boolean) = apply { sandboxEnabled = enabled }
        fun withApiBaseUrl(url: String) = apply { apiBaseUrl = url }
        fun withChannelId(channelId: String) = apply { this.channelId = channelId }
        fun withPackagePrefix(prefix: String) = apply { this.packagePrefix = prefix }
        fun withLogEnabled(enabled: Boolean) = apply { logEnabled = enabled }
    }

    /**
     * 导航到指定URL
     * 根据scheme和host处理不同的路由类型
     * 
     * @param context 上下文
     * @param url 目标URL
     * @param adapterBean 附加到目标 Intent 的参数
     */
    fun navigate(context: Context, url: String, adapterBean: JsonAdapterBean? = null) {
        // Only one prefix is handled here. Every other URL goes to openPage, which does nothing
        // for URLs matching none of its prefixes.
        when {
            url.startsWith(StringDecoder.decode("")) -> {
                val uri = Uri.parse(url)
                // A URL without a host yields an empty name, which is still passed to the
                // reflected call.
                val funName = uri.host ?: ""

                try {
                    // Calls a named method on a named class, passing two decoded arguments
                    // followed by the host. Any reflection failure is printed, and navigate
                    // returns normally.
                    ReflectUtils.reflect(StringDecoder.decode("")).method(StringDecoder.decode(""), StringDecoder.decode(""), funName)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            else -> {
                openPage(context, url, adapterBean)
            }
        }
    }


    /**
     * 统一的页面跳转方法
     * 根据不同的scheme和host处理跳转逻辑
     * 
     * @param context 上下文
     * @param url 目标URL
     * @param adapterBean 附加到目标 Intent 的参数
     */
    fun openPage(context: Context, url: String, adapterBean: JsonAdapterBean? = null) {
        // Prefixes are tested in order and the first match wins. A URL matching neither branch
        // launches nothing and raises no error.
        when {
            url.startsWith(StringDecoder.decode("")) -> {
                // The whole URL is passed as a single extra, leaving ComponentTabActivity to parse
                // it.
                val intent = Intent(context, ComponentTabActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), url)
                context.startActivity(intent)
            }

            url.startsWith(StringDecoder.decode("")) -> {
                val uri = Uri.parse(url)
                val host = uri.host ?: ""
                // This query value is attached only when the target is not ComponentTabActivity.
                val query = uri.getQueryParameter(StringDecoder.decode(""))
                
                // Hosts lacking the decoded prefix are ignored without any launch.
                if (host.startsWith(StringDecoder.decode(""))) {
                    try {
                        val intent = Intent().apply {
                            // The target Activity's class name is a decoded string followed by the
                            // raw host. If no such component exists, startActivity throws and the
                            // catch below absorbs it.
                            setComponent(ComponentName(context, StringDecoder.decode("") + host))
                        }
                        
                        // 处理 ComponentTabActivity 的特殊参数
                        if (host.contains(ComponentTabActivity::class.java.simpleName)) {
                            // Two substrings are stripped from mode. If the parameter is absent,
                            // mode is null and that null is still put as an extra.
                            val mode = uri.getQueryParameter(StringDecoder.decode(""))?.replace(StringDecoder.decode(""), "")?.replace(StringDecoder.decode(""), "")
                            // toBooleanStrictOrNull accepts only the exact strings true and false.
                            // Values such as True or 1 give null, so the extra is omitted.
                            val hide = uri.getQueryParameter(StringDecoder.decode(""))?.toBooleanStrictOrNull()
                            
                            hide?.let {
                                intent.putExtra(StringDecoder.decode(""), it)
                            }
                            intent.putExtra(StringDecoder.decode(""), mode)
                        } else {
                            intent.putExtra(StringDecoder.decode(""), query)
                        }
                        
                        // 添加适配器Bean数据
                        adapterBean?.let {
                            // The bean is added for both kinds of target, after the
                            // target-specific extras.
                            intent.putExtra(StringDecoder.decode(""), it)
                        }
                        
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 根据 URL 创建 Fragment 实例
     * 
     * @param url 目标 URL
     * @return Fragment 实例，如果创建失败返回空 Fragment
     */
    fun createFragment(url: String): Fragment{
        when {
            url.startsWith(StringDecoder.decode("")) -> {
                val uri = Uri.parse(url)
                val host = uri.host ?: ""
                val query = uri.getQueryParameter(StringDecoder.decode(""))
                
                // Hosts with the decoded prefix are turned into a class name. All other hosts fall
                // through to the PageType match below.
                if (host.startsWith(StringDecoder.decode(""))) {
                    try {
                        // 解析完整的 Fragment 类名
                        val fragmentClassName = resolveTargetClass(host)
                        // newInstance uses the class's no-argument constructor. A missing class, a
                        // missing constructor or a non-Fragment type throws, and an empty Fragment
                        // is returned.
                        val cls = ReflectUtils.reflect(fragmentClassName).newInstance().get<Fragment>()
                        cls.arguments = Bundle().apply {
                            putString(StringDecoder.decode(""), query)
                        }
                        return cls
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Fragment()
                    }
                }
                    // MINE is built directly and gets no arguments, while TRAVEL receives the
                    // query value. Unknown hosts yield an empty Fragment.
                    return when (host) {
                        PageType.MINE.type -> MineFragment()
                        PageType.TRAVEL.type -> {
                            try {
                                val cls = ReflectUtils.reflect(StringDecoder.decode(""))
                                    .newInstance().get<Fragment>()
                                cls.arguments = Bundle().apply {
                                    putString(StringDecoder.decode(""), query)
                                }
                                cls
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Fragment()
                            }
                        }
                        PageType.REAL_PAGE.type -> {
                            try {
                                val cls = ReflectUtils.reflect(StringDecoder.decode(""))
                                    .newInstance().get<Fragment>()
                                cls.arguments = Bundle().apply {
                                    // REAL_PAGE reads a separate query parameter, stripping two
                                    // substrings in the same pattern as mode in openPage. A
                                    // missing parameter stores null.
                                    putString(StringDecoder.decode(""), uri.getQueryParameter(StringDecoder.decode(""))?.replace(
                                        StringDecoder.decode(""),""
                                    )?.replace(
                                        StringDecoder.decode(""),""
                                    ))
                                }
                                cls
                            }catch (e: Exception){
                                e.printStackTrace()
                                Fragment()
                            }
                        }
                        else -> Fragment()
                    }
            }
            // The second prefix hands the complete URL, not a query value, to the reflectively
            // created Fragment.
            url.startsWith(StringDecoder.decode("")) -> {
                try {
                    val cls = ReflectUtils.reflect(StringDecoder.decode(""))
                        .newInstance().get<Fragment>()
                    cls.arguments = Bundle().apply {
                        putString(StringDecoder.decode(""), url)
                    }
                    return cls
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Fragment()
                }
            }
        }

        // Reached only when the URL matches neither prefix.
        return  Fragment()
    }

    /**
     * Tries five lookup tables in a fixed order, each returning an empty string on no match, and
     * keeps the first non-blank result. Order matters if a suffix appears in more than one table.
     * When none match, the result is a decoded prefix followed by the raw host: a host Foo becomes
     * that prefix plus Foo.
     */
    private fun resolveTargetClass(host: String): String {
        var target = resolveModuleName(host)
        if (target.isBlank()) {
            target = resolveEqualName(host)
            if (target.isBlank()) {
                target = resolveCompactName(host)
                if (target.isBlank()) {
                    target = resolveSwitchName(host)
                    if (target.isBlank()) {
                        target = resolveDirectName(host)
                        if (target.isBlank()) target = StringDecoder.decode("") + host
                    }
                }
            }
        }
        return target
    }

    /**
     * removePrefix returns the host unchanged when the prefix is absent, so the comparisons then
     * run against the full host.
     */
    private fun resolveModuleName(host: String): String {
        val prefix = StringDecoder.decode("")
        val suffix = host.removePrefix(StringDecoder.decode(""))
        return when {
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    private fun resolveEqualName(host: String): String {
        val prefix = StringDecoder.decode("")
        val suffix = host.removePrefix(StringDecoder.decode(""))
        return when {
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    private fun resolveCompactName(host: String): String {
        val prefix = StringDecoder.decode("")
        val suffix = host.removePrefix(StringDecoder.decode(""))
        return when {
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    /**
     * Same shape as the other resolvers, with ten entries, each mapping one exact suffix to the
     * shared prefix plus a class-name tail.
     */
    private fun resolveSwitchName(host: String): String {
        val prefix = StringDecoder.decode("")
        val suffix = host.removePrefix(StringDecoder.decode(""))
        return when {
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            suffix == StringDecoder.decode("") -> prefix + StringDecoder.decode("")
            else -> ""
        }
    }

    /**
     * Unlike the other resolvers, a match returns a complete decoded name with no shared prefix
     * prepended.
     */
    private fun resolveDirectName(host: String): String {
        val suffix = host.removePrefix(StringDecoder.decode(""))
        return when {
            suffix == StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
    }

    /**
     * 初始化GameNetSdk
     */
    private fun initGameNetSdk() {
        // The option flag is always true here, and the sandbox flag comes from the field configure
        // assigned just before this call.
        val sdkBuilder = GameNetSdk.Builder()
            .setSandboxEnabled(sandboxEnabled)
            .setOptionEnabled(true)
        
        GameNetSdk.initialize(sdkBuilder)
    }
}
