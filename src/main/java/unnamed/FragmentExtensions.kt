package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Fragment 扩展函数：简化 [FragmentManager] 的事务操作
 *
 * 开启事务并交给 [block] 配置，随后以 commitNowAllowingStateLoss 立即提交
 */
inline fun FragmentManager.inTransaction(block: (FragmentTransaction) -> Unit) {
    beginTransaction()
        .also(block)
        .commitNowAllowingStateLoss()
}
