/*
 * Shows a grid of saved words with add and delete buttons, plus per-label record counts from the
 * learning report database. The host must call setDataJson before initView, since initView builds
 * the adapter and theme from viewData. It must also call initView before onResume, which uses the
 * adapter. onResume reloads the word list from the view model and the add and delete dialogs edit
 * that same list in place, and onPause writes it back through the view model.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.LeaningBottleAdapter
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.data.ReportData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewLeaningBottleBinding
import com.torrerix.education.dialog.LeaningBottleAddOrDelDialog
import com.torrerix.education.viewmodel.StepGreatViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class LeaningBottleView : JsonBaseView {
    private lateinit var adapter: LeaningBottleAdapter
    private val binding: EducationViewLeaningBottleBinding
    private var items: MutableList<String> = ArrayList()
    private lateinit var viewData: LeaningBottleViewData
    private val viewModel: StepGreatViewModel

    override fun setViewJson(str: String) {
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        this.viewModel = StepGreatViewModel()
        // The binding is inflated without a parent and is attached to this view only when initView
        // adds its root.
        this.binding = EducationViewLeaningBottleBinding.inflate(LayoutInflater.from(context))
    }

    override fun setDataJson(str: String) {
        this.viewData = Gson().fromJson(str, LeaningBottleViewData::class.java) as LeaningBottleViewData
    }

    override fun setDataListJson(str: String) {
    }

    override fun onResume() {
        // Replaces the in-memory list with the stored one on every resume, so edits carry over
        // only through the save in onPause.
        this.items = this.viewModel.loadWords(context)
        val writableDatabase = LearningReportDataBase(context).writableDatabase
        val allLearningReports: List<ReportData> = LearningReportDao.getReportData(writableDatabase)
        // 按标签统计记录条数，忽略没有标签的记录
        val labelCounts: MutableMap<String, Int> = LinkedHashMap()
        // For example, reports titled A, B, A plus one with a null title give {A=2, B=1}, and the
        // LinkedHashMap keeps keys in first-seen order.
        for (report in allLearningReports) {
            val label = report.title
            if (label != null) {
                labelCounts[label] = labelCounts.getOrDefault(label, 0) + 1
            }
        }
        adapter.setCounts(labelCounts)
        adapter.setList(items)
        // The empty image is shown only when no words were loaded.
        binding.emptyImage.visibility = if (items.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun onPause() {
        this.viewModel.saveWords(context, this.items)
    }

    override fun initView() {
        addView(binding.getRoot())
        this.adapter = LeaningBottleAdapter(this.viewData)
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        binding.recyclerView.setAdapter(this.adapter)
        setupTheme()
        initClick()
    }

    private fun setupTheme() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a recognised color
        // string.
        binding.addButton.setBackgroundColor(Color.parseColor(this.viewData.themeColor))
        ImageLoader2.with(context).load(this.viewData.empImgUrl).into(this.binding.emptyImage)
    }

    private fun initClick() {
        binding.addButton.setOnClickListener { v: View? ->
            if (items.size != 9) {
                // The add dialog opens only while the list does not hold exactly nine words, and
                // at nine the toast below is shown instead. Mode 1 is passed here, and the
                // callback appends the returned string and hides the empty image.
                val dialog = LeaningBottleAddOrDelDialog(
                    context, 1,
                    items, viewData
                ) { item: String ->
                    items.add(item)
                    adapter.setList(items)
                    binding.emptyImage.visibility = View.INVISIBLE
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
                dialog.show()

                return@setOnClickListener
            }
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        binding.deleteButton.setOnClickListener { v: View? ->
            if (this.items.isEmpty()) {
                // With nothing to delete, a toast is shown instead of the dialog.
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Mode 2 is passed here. The callback removes the first matching entry and shows the
            // empty image again once the list is empty.
            val dialog = LeaningBottleAddOrDelDialog(
                context, 2,
                this.items, this.viewData
            ) { groupName: String ->
                items.remove(groupName)
                adapter.setList(items)
                binding.emptyImage.visibility = if (items.isEmpty()) View.VISIBLE else View.INVISIBLE
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
            dialog.show()

        }
    }

    override fun onRelease() {
    }
}
