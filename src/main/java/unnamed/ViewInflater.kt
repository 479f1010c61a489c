package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Context 扩展函数：简化从 Context 中 inflate 布局为特定类型的 View
 *
 * @param id 布局资源ID
 * @param parent 父布局（可选，attachToRoot=false 时仅用于读取 LayoutParams）
 * @param attachToRoot 是否将 inflate 出的根节点 attach 到 [parent]（默认 false）
 * @return inflate 的 View（强制转换为泛型类型 T）；inflate 结果为 null 时抛出 NullPointerException
 *
 * @约束 调用方需确保 [id] 对应的布局根节点类型为 [T]，否则抛出 ClassCastException
 */
fun <T : View> Context.inflate3(@LayoutRes id: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): T {
    return LayoutInflater.from(this).inflate(id, parent, attachToRoot)?.let { it as T }
        ?: throw NullPointerException(StringDecoder.decode("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckUSZaHB5KOl5fVCFTKw8fbwIaGwEdNTVYUAgyRD5AATMQFRcWFh53Z1sfJHM/Giw1XxsUFRQLLVRALDpTMA=="))
}
