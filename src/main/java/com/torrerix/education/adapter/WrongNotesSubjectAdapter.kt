/*
 * Renders a list of subjects with their note counts, binding each row from `currentList`.
 * `setData` replaces that list outright, and `moveItem` reorders a copy of it during a drag.
 * `getCurrentList` exposes the reordered result to callers. Tapping a row does one of two things:
 * the entry whose `noteCount` is -1 opens the add-subject dialog, and any other entry starts
 * `WrongNotesListActivity` for that subject. Each row except the first carries a delete button,
 * scaled and faded in or out according to `dragEnabled`. Its taps go to the view model's
 * `deleteSubject` unless the list holds two or fewer entries.
 */
package com.torrerix.education.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.torrerix.education.R
import com.torrerix.education.activity.WrongNotesListActivity
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationItemWrongNoteSubjectBinding
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel

import unnamed.ImageLoader2
import unnamed.StringDecoder

/*
* 科目列表
* adapter
* */
class WrongNotesSubjectAdapter(
    private val viewData: WrongNotesViewData,
    private val addSubjectDialog: WrongNotesAddSubjectDialog,
    private val viewModel: WrongNotesViewModel,
    subjects: List<SubjectWithNoteCount> = listOf()
) : BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteSubjectBinding>(
    EducationItemWrongNoteSubjectBinding::inflate
) {

    /**
     * When true, rows show their delete button. `setDragEnabled` toggles this and rebinds every
     * row, so the show or hide animation runs on each visible item.
     */
    private var dragEnabled: Boolean = true
    /**
     * Duration in milliseconds, shared by all three animators in both `showWithAnimation` and
     * `hideWithAnimation`.
     */
    private val animDuration = 200L

    /**
     * Only `getItemCount` and `bindItem` read rows from this list. `moveItem` swaps in a new list
     * rather than mutating, so a list handed in here or through `setData` is left as given.
     */
    private var currentList = subjects

    @SuppressLint("NotifyDataSetChanged")
    fun setData(subjects: List<SubjectWithNoteCount>) {
        currentList = subjects
        notifyDataSetChanged()
    }

    fun getCurrentList() = currentList

    /**
     * Removes the item at `from`, then inserts it at `to`, in a copy. For [A,B,C,D],
     * `moveItem(1,3)` gives [A,C,D] after removal and [A,C,D,B] after insertion, which matches
     * `notifyItemMoved(1,3)`. An index outside the list throws.
     */
    fun moveItem(from: Int, to: Int) {
        val newList = currentList.toMutableList()
        val targetItem = newList.removeAt(from)
        newList.add(to, targetItem)
        currentList = newList
        // Only the moved item is reported, so the RecyclerView animates a single move instead of
        // redrawing every row.
        notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: EducationItemWrongNoteSubjectBinding,
        position: Int
    ) {
        super.bindItem(binding, position)
        val item = currentList[position]
        // The `when` is used as an expression with no `else`, so any new
        // `WrongNoteSubjectIconType` needs its own drawable branch here before this compiles.
        ImageLoader2.with(binding.icon).load(
            when (item.subject.subjectIcon) {
                WrongNoteSubjectIconType.Icon1 -> R.drawable.ic_wrong_notes_1
                WrongNoteSubjectIconType.Icon2 -> R.drawable.ic_wrong_notes_2
                WrongNoteSubjectIconType.Icon3 -> R.drawable.ic_wrong_notes_3
                WrongNoteSubjectIconType.Icon4 -> R.drawable.ic_wrong_notes_4
                WrongNoteSubjectIconType.Icon5 -> R.drawable.ic_wrong_notes_5
                WrongNoteSubjectIconType.Icon6 -> R.drawable.ic_wrong_notes_6
                WrongNoteSubjectIconType.Icon7 -> R.drawable.ic_wrong_notes_7
                WrongNoteSubjectIconType.Icon8 -> R.drawable.ic_wrong_notes_8
                WrongNoteSubjectIconType.Icon9 -> R.drawable.ic_wrong_notes_9
                WrongNoteSubjectIconType.Icon10 -> R.drawable.ic_wrong_notes_10
                WrongNoteSubjectIconType.Icon11 -> R.drawable.ic_wrong_notes_11
                WrongNoteSubjectIconType.Icon12 -> R.drawable.ic_wrong_notes_12
                WrongNoteSubjectIconType.Icon13 -> R.drawable.ic_wrong_notes_13
                WrongNoteSubjectIconType.Icon14 -> R.drawable.ic_wrong_notes_14
                WrongNoteSubjectIconType.Icon15 -> R.drawable.ic_wrong_notes_15
                WrongNoteSubjectIconType.Icon16 -> R.drawable.ic_wrong_notes_16
                WrongNoteSubjectIconType.Icon17 -> R.drawable.ic_wrong_notes_17
                WrongNoteSubjectIconType.Icon18 -> R.drawable.ic_wrong_notes_18
                WrongNoteSubjectIconType.Icon19 -> R.drawable.ic_wrong_notes_19
                WrongNoteSubjectIconType.Icon20 -> R.drawable.ic_wrong_notes_20
                WrongNoteSubjectIconType.IconAdd -> R.drawable.ic_add_cirle
            }
        ).into(binding.icon)

        binding.name.text = item.subject.subjectName
        // A count above 99 is replaced by a fixed decoded string instead of the number. For
        // example, 150 shows that string while 42 shows "42". Either way the text sits between a
        // decoded prefix and suffix.
        binding.count.text = buildString {
            append(StringDecoder.decode(""))
            if (item.noteCount > 99) {
                append(StringDecoder.decode(""))
            } else {
                append(item.noteCount)
            }
            append(StringDecoder.decode(""))
        }
        // `noteCount` -1 marks the add-subject entry, which shows no count at all.
        binding.count.visibility = if (item.noteCount == -1) View.GONE else View.VISIBLE
        // Holders are reused, so the listener is set again on every bind to capture this
        // position's item.
        binding.root.setOnClickListener {
            onItemClick(item, this, it)
        }

        // The first row's delete button is set GONE whatever `dragEnabled` is.
        binding.delete.visibility = if (position == 0) View.GONE else View.VISIBLE
        // This runs on every bind and starts from the view's current scale and alpha. Rebinding a
        // row already in the target state simply holds that state.
        if (dragEnabled) {
            showWithAnimation(binding.delete)
        } else {
            hideWithAnimation(binding.delete)
        }
        binding.delete.setOnClickListener {
            onAddIconClick(this, item, it)
        }
    }

    /**
     * Starts three independent animators together, each targeting the view property named by its
     * decoded string. They take scale X, scale Y and alpha from their current values to 0 over
     * `animDuration`.
     */
    private fun hideWithAnimation(view: View) {
        val animScaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.scaleX, 0f).apply {
            duration = animDuration
        }
        animScaleX.start()
        val animScaleY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.scaleY, 0f).apply {
            duration = animDuration
        }
        animScaleY.start()
        val anim2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.alpha, 0f).apply {
            duration = animDuration
        }
        anim2.start()
    }

    /**
     * Mirror of `hideWithAnimation`: the same three properties are driven from their current
     * values back to 1.
     */
    private fun showWithAnimation(view: View) {
        val animScaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.scaleX, 1f).apply {
            duration = animDuration
        }
        animScaleX.start()
        val animScaleY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.scaleY, 1f).apply {
            duration = animDuration
        }
        animScaleY.start()
        val anim2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.alpha, 1f).apply {
            duration = animDuration
        }
        anim2.start()
    }

    /**
     * noteCount 为 -1 的项弹出添加科目对话框，其余项打开错题列表
     * */
    private fun onItemClick(data: SubjectWithNoteCount, adapter: WrongNotesSubjectAdapter, view: View) {
        // For the -1 entry, the dialog opens only when `isEditState` holds false, so a null or
        // true value does nothing. Otherwise the intent carries `viewData` and the subject under
        // decoded keys and starts from the tapped view's context.
        if (data.noteCount == -1) {
            if (adapter.viewModel.isEditState.value == false) {
                adapter.addSubjectDialog.show()
            }
        } else {
            val ctx = view.context
            val intent = Intent(ctx, WrongNotesListActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), adapter.viewData)
            intent.putExtra(StringDecoder.decode(""), data.subject)
            ctx.startActivity(intent)
        }
    }

    /**
     * - 科目不超过两个时只弹出提示
     * - 否则删除该科目
     * */
    private fun onAddIconClick(adapter: WrongNotesSubjectAdapter, item: SubjectWithNoteCount, view: View) {
        // Size counts every entry in `currentList`. With two entries a tap only shows the toast.
        // With three, the subject goes to `deleteSubject`, and this adapter never removes the row
        // itself.
        if (adapter.currentList.size <= 2) {
            Toast.makeText(view.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            adapter.viewModel.deleteSubject(item.subject)
        }
    }

}
