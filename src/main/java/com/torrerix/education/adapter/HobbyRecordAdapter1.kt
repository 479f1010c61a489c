/*
 * Lists hobby tasks with their name, a cancel icon and a checkbox showing whether today is checked
 * in. The start of today is computed once, when the adapter is built, so rows are judged against
 * that day. The container, box and cancel views are child-click targets handled by the owning
 * screen.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.R
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationItemHobbyRecord1Binding
import unnamed.ImageLoader2
import unnamed.StringDecoder

//任务列表
class HobbyRecordAdapter1 :
    BaseQuickAdapter<HobbyCheckData, HobbyRecordAdapter1.ViewHolder>(R.layout.education_item_hobby_record1) {

    private var currentDay=0L
    init {
        addChildClickViewIds(R.id.container,R.id.box,R.id.cancel)
        currentDay= CalendarUtil.getDayStart(System.currentTimeMillis())

    }
    override fun convert(holder: ViewHolder, item: HobbyCheckData) {
        holder.binding.apply {
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(cancel)
            container.setText(item.name)
            // Only a status of exactly 1 for today ticks the box. A missing entry or any other
            // value clears it, which also resets recycled rows.
            if (item.map.containsKey(currentDay)) {
                val status=item.map[currentDay]
                if (status==1){
                    box.isChecked=true
                }else{
                    box.isChecked=false
                }
            }else{
                box.isChecked=false
            }

        }
    }


    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding=EducationItemHobbyRecord1Binding.bind(view)
    }
}
