/*
 * Defines a load-more footer whose subclasses supply the item view and four status views, while
 * the base class decides which of them shows. Callers pass a holder and the current LoadMoreStatus
 * to updateStatusViews, which makes exactly one status view visible and hides the other three.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewBase {
    abstract fun createItemView(parent: ViewGroup): View

    open fun updateStatusViews(
        holder: BaseViewHolder,
        position: Int,
        loadMoreStatus: LoadMoreStatus
    ) {
        // Each branch sets all four views, so the result does not depend on what a recycled holder
        // showed before. For example, Fail leaves only the fail view VISIBLE. Any other status
        // leaves visibility as it was.
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), true)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), true)
                setViewVisible(getLoadEndView(holder), false)
            }

            LoadMoreStatus.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), true)
            }

            LoadMoreStatus.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getLoadCompleteView(holder), false)
                setViewVisible(getLoadFailView(holder), false)
                setViewVisible(getLoadEndView(holder), false)
            }

            else -> {
            }
        }
    }

    private fun setViewVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE means hidden views take no layout space, so the footer sizes
        // itself to the one visible view.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View
}
