/*
 * Tracks load-more state for a BaseQuickAdapter and fires the registered OnLoadMoreListener when a
 * position comes within the preload threshold, with callers setting the loading flag themselves
 * around each load.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.LoadMoreListenerImp
import com.chad.library.adapter.base.listener.OnLoadMoreListener

open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>) : LoadMoreListenerImp {
    private var loadMoreListener: OnLoadMoreListener? = null
    private var loadMoreEnabled = false
    /**
     * Not range-checked; a negative value means no non-negative position triggers.
     */
    private var preloadCount = 1
    private var isLoading = false

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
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

    /**
     * Fires when position is at or below preloadCount: with the default of 1, positions 0 and 1
     * trigger and 2 does not. Nothing here sets isLoading, so without setLoading(true) every
     * qualifying call fires again.
     */
    fun maybeLoadMore(position: Int) {
        if (!loadMoreEnabled || isLoading) {
            return
        }
        if (position <= preloadCount) {
            loadMoreListener?.onLoadMore()
        }
    }
}
