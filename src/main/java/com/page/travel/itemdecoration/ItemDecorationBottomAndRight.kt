package com.page.travel.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space under every item of a grid, and right of every item but those of the last column. */
class ItemDecorationBottomAndRight(private val bottom: Int, private val right: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom = bottom
        outRect.right = if ((position + 1) % spanCount == 0) 0 else right
    }
}
