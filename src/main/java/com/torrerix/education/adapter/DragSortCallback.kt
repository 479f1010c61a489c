/*
 * Drives drag-to-reorder for the wrong-notes subject list through ItemTouchHelper. Dragging stays
 * off until allowDrag is set, and the first row stays pinned. Each move goes to the adapter, and
 * when the drag ends the subjects after the pinned head are renumbered and passed to
 * onOrderChanged. Swiping is never enabled.
 */
package com.torrerix.education.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.data.SubjectWithNoteCount

class DragSortCallback(
    private val adapter: WrongNotesSubjectAdapter,
    var allowDrag: Boolean = false,   // ⚠️ 默认 false
    private val onOrderChanged: (List<SubjectWithNoteCount>) -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        if (!allowDrag) {
            return makeMovementFlags(0, 0)
        }
        val pos = viewHolder.absoluteAdapterPosition
        // Position 0 gets no drag flags, so the pinned first row can never be picked up.
        return if (pos == 0) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }
    }

    override fun isLongPressDragEnabled() = allowDrag

    override fun onMove(
        rv: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Refusing target 0 stops other rows from being dropped above the pinned first item.
        if (target.absoluteAdapterPosition == 0) return false
        adapter.moveItem(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(vh: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(vh, actionState)
        // The renumbered list is reported only on return to the idle state, so onOrderChanged runs
        // once when a drag is released, not on each onMove step.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            val newList = adapter.getCurrentList().drop(1) // 跳过固定的首项
            val total = newList.size
            // 按当前顺序降序分配权重：第一项最大，最后一项为 0
            val byRarity = newList.mapIndexed { index, item ->
                val new = item.subject.copy(
                    position = (total - 1 - index)
                )
                // For four subjects after the head, total is 4 and indexes 0 to 3 get positions 3,
                // 2, 1 and 0; copy keeps every other field of the subject and its wrapper.
                item.copy(subject = new)
            }
            onOrderChanged(byRarity)
        }
    }
}
