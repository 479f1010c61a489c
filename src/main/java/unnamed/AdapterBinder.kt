/*
 * Implementers get bind, wrapping any adapter in a fresh LoadMoreHelper.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

//扩展的接口写法
interface AdapterBinder {
    fun bind(baseQuickAdapter: BaseQuickAdapter<*,*>) = LoadMoreHelper(baseQuickAdapter)
}
