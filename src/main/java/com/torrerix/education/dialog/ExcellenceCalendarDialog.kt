/*
 * Lets the user pick a day from a month grid and returns it through the callback. initView
 * registers the observer on the view model's dateLiveData first, then wires the views, then binds
 * the starting month, so later period changes from the back and up buttons rebuild the grid and
 * header. The chosen timestamp lives in viewModel.selectedDate, seeded with date and overwritten
 * by each tapped cell, and the confirm button hands it to the callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.adapter.ExcellenceCalendarAdapter
import com.torrerix.education.databinding.EducationDialogExcellencePlanBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import java.util.Calendar
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ExcellenceCalendarDialog(
    context: Context,
    private var date: Long,
    private val lifecycleOwner: LifecycleOwner,
    private val color: String,
    private val callback: (Long) -> Unit
) : BaseDialog<EducationDialogExcellencePlanBinding>(context) {

    private val adapter = ExcellenceCalendarAdapter()
    private val viewModel = ExcellenceViewmodel()
    private var selectedIndex:Int = -1
    override fun inflateBinding(): EducationDialogExcellencePlanBinding {
        return EducationDialogExcellencePlanBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        observeViewModel()
        setupViews()
        bindData()
    }

    private fun setupViews() {
        // Seven columns per row, so each row of the grid holds seven date items.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.adapter = adapter
        binding.dateText.text = TimeUtils2.formatTimestamp(date)
        binding.backImage.setOnClickListener {
            viewModel.previousPeriod()
        }
        binding.upImage.setOnClickListener {
            viewModel.nextPeriod()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemClickListener {
                _, _, position ->
            viewModel.selectedDate = adapter.data[position].date
            adapter.setSelectedPosition(position)
        }
        binding.certainText.setOnClickListener {
            callback(viewModel.selectedDate)
            dismiss()
        }
    }

    private fun bindData() {
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.firstImage)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.secondImage)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.upImage)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.backImage)
        // Color.parseColor throws IllegalArgumentException when color is not a colour string it
        // can parse.
        binding.backgroundText.setBackgroundColor(Color.parseColor(color))
        // Seeding selectedDate means confirming without tapping a cell returns the original date.
        viewModel.selectedDate = date
        viewModel.dateData.postValue(date)
        refreshCalendar(date)
        binding.dateText.text = TimeUtils2.formatTimestamp(date)
        // 查找当前日期在日历中的位置
        for ((index, item) in adapter.data.withIndex()) {
            if(item.date == date){
                selectedIndex = index
                break
            }
        }
        adapter.setSelectedPosition(selectedIndex)
    }

    private fun refreshCalendar(timeStamp: Long) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timeStamp
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH 从0开始
        // Each refresh replaces the adapter's whole list with the dates of the month containing
        // timeStamp.
        val items = CalendarUtil.getMonthDates(year, month)
        adapter.setList(items)
    }

    private fun observeViewModel() {
        viewModel.dateLiveData.observe(lifecycleOwner) { timestamp ->
            binding.dateText.post { binding.dateText.text = TimeUtils2.formatTimestamp(timestamp) }
            refreshCalendar(timestamp)
        }
    }
}
