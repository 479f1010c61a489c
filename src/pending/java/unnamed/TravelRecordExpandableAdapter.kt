/*
 * Feeds an expandable list from a fixed list of GroupBean groups, each holding an optional
 * childList of ChildBean records. Group rows show a time, a money total and an arrow that turns
 * with the expansion state. Child rows show a remark or a name, an amount and an icon. Rows are
 * inflated once and reused through view holders kept in each view's tag. Tapping a child's action
 * view hands its project and record IDs to TravelSyncManager, waits a second, then posts true to
 * LiveDataHolder.successLiveData.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.torrerix.page_travel.R
import com.torrerix.page_travel.databinding.ItemChildBinding
import com.torrerix.page_travel.databinding.ItemGroupBinding
import com.page.travel.bean.ChildBean
import com.page.travel.bean.GroupBean

class TravelRecordExpandableAdapter(val groupList: List<GroupBean>) :
    BaseExpandableListAdapter() {
    override fun getChild(groupPosition: Int, childPosition: Int): ChildBean {
        // A group with a null childList yields a new empty ChildBean, but a childPosition out of
        // range still throws.
        return groupList[groupPosition].childList?.get(childPosition) ?: ChildBean()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child IDs are positions within their group, so child 2 of group 0 and child 2 of group 1
        // both get ID 2.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView: View? = convertView
        var holder: ChildViewHolder

        // A recycled view already carries its ChildViewHolder in its tag, so only new rows are
        // inflated and bound.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(parent?.context).inflate(R.layout.item_child, parent, false)
            holder = ChildViewHolder(convertView)
            convertView?.setTag(holder)
        } else {
            holder = convertView.getTag() as ChildViewHolder
        }

        val childBean: ChildBean? = groupList[groupPosition].childList?.get(childPosition)

        if (childBean != null) {
            // A non-empty recordRemark takes priority over the name.
            holder.binding.tvName.text =
                if (TextUtils.isEmpty(childBean.recordRemark)) childBean.name else childBean.recordRemark

            // A null money becomes 0.0 before it is formatted with 2 passed as the digit count.
            holder.binding.tvMoney
                .setText("¥" + NumberUtils.formatNumber(childBean.money?.toDouble() ?: 0.0, 2))
            holder.binding.ivIcon.setImageResource(childBean.iconId)

            // Below Android N a tap does nothing. Otherwise the sync call and the one-second sleep
            // both run inside the click callback before success is posted.
            holder.binding.actionView.setOnClickListener { v ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    TravelSyncManager.processRecord(
                        parent?.context!!, childBean.travelProjectId ?: "",
                        childBean.recordId ?: ""
                    )

                    Thread.sleep(1 * 1000)
                    LiveDataHolder.successLiveData.postValue(true)
                }
            }
        }

        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null childList counts as zero children.
        return groupList[groupPosition].childList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): GroupBean {
        return groupList.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView: View? = convertView
        var holder: GroupViewHolder

        if (convertView == null) {
            convertView =
                LayoutInflater.from(parent?.context).inflate(R.layout.item_group, parent, false)
            holder = GroupViewHolder(convertView)
            convertView?.setTag(holder)
        } else {
            holder = convertView.getTag() as GroupViewHolder
        }

        holder.binding.tvTime.setText(groupList[groupPosition].time)
        holder.binding.tvMoney
            .setText("¥" + NumberUtils.formatNumber(groupList[groupPosition].money?.toDouble() ?: 0.0, 2))

        // An expanded group shows the arrow at 0 degrees and a collapsed group shows it turned 180
        // degrees.
        if (isExpanded) {
            holder.binding.ivArrow?.setRotation(0f)
        } else {
            holder.binding.ivArrow?.setRotation(180f)
        }
        return convertView!!
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class ChildViewHolder(itemView: View) {
        val binding: ItemChildBinding = ItemChildBinding.bind(itemView)
    }

    inner class GroupViewHolder(itemView: View) {
        val binding: ItemGroupBinding = ItemGroupBinding.bind(itemView)
    }
}
