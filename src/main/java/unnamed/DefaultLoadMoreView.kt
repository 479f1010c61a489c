/*
 * Supplies the concrete load-more footer by inflating one bundled layout and returning that
 * layout's four status child views by id, so the base class can switch between them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : LoadMoreViewBase() {
    /**
     * The layout inflated here must contain all four ids that the getters below look up from the
     * holder.
     */
    public override fun createItemView(parent: ViewGroup): View =
        parent.getItemView(R.layout.brvah_quick_view_load_more)

    public override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    public override fun getLoadCompleteView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    public override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)

    public override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)
}
