package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

object IntentUtils {
    // 启动 Activity 的安全方法
    private fun startActivitySafely(context: Context, intent: Intent?): Boolean {
        return try {
            context.startActivity(intent)
            true // 启动成功
        } catch (e: Exception) {
            e.printStackTrace() // 捕获异常并输出日志
            false // 启动失败
        }
    }

    // 打开文件 URI
    fun openFileUri(uri: Uri?, context: Context?) {
        val intent = Intent()
        intent.action = StringDecoder.decode("") // 设置 Intent 的动作
        intent.setDataAndType(uri, StringDecoder.decode("")) // 设置文件的 URI 和类型
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 设置 Intent 的标志为新建任务

        // 如果 Android 版本大于等于 N（Nougat），添加权限标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 授予读取 URI 的权限
        }

        startActivitySafely(context!!, intent) // 安全启动 Activity
    }

    // 检查指定包名的应用是否已安装
    fun isPackageInstalled(context: Context?, pkgName: String?): Boolean {
        if (context != null && pkgName != null && !pkgName.isNullOrBlank()) {
            var packageInfo: PackageInfo? // 用于存储应用信息
            try {
                packageInfo = context.packageManager.getPackageInfo(pkgName, 0) // 获取包信息
            } catch (e: Exception) {
                e.printStackTrace() // 捕获异常并输出日志
                packageInfo = null // 将 packageInfo 设为 null
            }
            return packageInfo != null // 如果 packageInfo 不为空，返回 true
        } else {
            return false // 如果 context 或 pkgName 为空，返回 false
        }
    }

    fun openFileByPath(filePath: String?, context: Context?) {
        val file = File(filePath) // 创建文件对象
        val uri: Uri // 声明 URI 变量

        // 如果 Android 版本大于等于 N（Nougat），使用 FileProvider 获取 URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                context!!,
                context.packageName + StringDecoder.decode(""),
                file
            )
        } else {
            uri = Uri.fromFile(file) // 否则直接从文件创建 URI
        }
        openFileUri(uri, context) // 调用打开 URI 的方法
    }

    fun launchApp(context: Context, packageName: String?): Boolean {
        if (packageName == null || packageName.isNullOrBlank()) {
            return false // 包名为空，返回 false
        }
        val intent: Intent? =
            context.packageManager.getLaunchIntentForPackage(packageName) // 获取启动 Intent
        return startActivitySafely(context, intent) // 使用安全方法启动应用
    }
}
