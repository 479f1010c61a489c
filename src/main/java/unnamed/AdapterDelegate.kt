/*
 * Contract for one RecyclerView view type: it claims matching items with isForItem, then creates
 * and binds its own ViewHolder.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface AdapterDelegate<D: Any, VH: RecyclerView.ViewHolder> {

    fun getItemViewType(): Int

    fun isForItem(item: Any): Boolean

    fun createViewHolder(parent: ViewGroup): VH

    fun bindViewHolder(holder: VH, item: D, position: Int, context: Context)
}
