/*
 * Supplies a default way to wrap any BaseQuickAdapter in a new AdapterBinding.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterBinder2 {
    fun createBinding(baseQuickAdapter: BaseQuickAdapter<*, *>): AdapterBinding = AdapterBinding(baseQuickAdapter)
}
