package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>) : LoadMoreAware {
    private var loadMoreListener: LoadMoreListener? = null
    private var loadMoreEnabled = false
    private var preloadCount = 1
    private var isLoading = false

    override fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    fun setPreloadCount(count: Int) {
        preloadCount = count
    }

    fun getPreloadCount(): Int = preloadCount

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun isLoadMoreEnabled(): Boolean = loadMoreEnabled

    fun isLoading(): Boolean = isLoading

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun maybeLoadMore(position: Int) {
        if (!loadMoreEnabled || isLoading) {
            return
        }
        if (position <= preloadCount) {
            loadMoreListener?.onLoadMore()
        }
    }
}
