package unnamed

import com.android.build.gradle.api.BaseVariant

/**
 * 变体监听器：接收构建变体
 */
interface VariantListener {
    /**
     * 以构建变体回调该方法
     */
    fun onVariantReady(baseVariant: BaseVariant)
}
