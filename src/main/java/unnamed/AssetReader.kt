package unnamed

import android.content.Context

object AssetReader {

    /**
     * 读取 assets 目录下的文件内容
     *
     * @param context 上下文对象
     * @param fileName 文件路径
     * @return 文件内容字符串
     */
    fun readAsset(context: Context, fileName: String): String {
        // 使用 assets.open() 打开文件流，使用 use 函数自动管理资源
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
