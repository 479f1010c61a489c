/*
 * Reads facts about apps through the PackageManager reached from a Context: this app's version
 * code and version name, and another package's icon and label. Every method except getVersionCode
 * catches lookup failures, prints the stack trace and returns an empty string or null instead of
 * throwing.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object AppInfoUtils {
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context): Int {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // This reads the deprecated int versionCode, which is why the warning is suppressed. A
        // failed lookup reaches the caller as the declared exception.
        return packageInfo.versionCode
    }

    fun getVersionName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName also falls back to an empty string.
            packageInfo?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getAppIcon(context: Context?, packageName: String?): Drawable? {
        return when {
            // Both arguments must be non-null; otherwise null is returned without any lookup.
            context != null && packageName != null -> {
                try {
                    // 可以通过 context 获取到 packageManager 本质是通过 packageManager 去获取的
                    val packageManager = context.packageManager
                    val applicationIcon =
                        packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager)
                    applicationIcon
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            else -> null
        }
    }

    /** 获取指定包名 App 的名称 */
    fun getAppName(context: Context, packageName: String): String {
        try {
            val packageManager: PackageManager = context.getPackageManager()
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)
            // The CharSequence label is cast to String; if the lookup or the cast fails, the catch
            // leads to the empty string returned below.
            return packageManager.getApplicationLabel(packageInfo) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
