/*
 * In one deprecated call, gives the application context to three holders: FileReadUtils,
 * AppContextSetter and DatabaseProvider. The annotation sends callers to the global application
 * property instead.
 */
package unnamed

import android.content.Context

import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.util.FileReadUtils

import kotlin.ReplaceWith

/**
 * 统一初始化上下文和工具类
 * ----
 * 该类已废弃，请使用全局扩展属性 application 代替
 * @see com.torrerix.component.providers.application
 */
@Deprecated("该类已废弃，请使用全局扩展属性 application 代替", ReplaceWith("com.torrerix.component.providers.application"))
object AppInitializer {

    @Deprecated("该类已废弃，请使用全局扩展属性 application 代替", ReplaceWith("com.torrerix.component.providers.application"))
    fun init(context: Context) {
        // Each holder gets applicationContext rather than the argument, so passing an Activity
        // does not leave that Activity held by long-lived objects.
        FileReadUtils.context = context.applicationContext
        AppContextSetter.setContext(context.applicationContext)
        DatabaseProvider.setContext(context.applicationContext)
    }
}
