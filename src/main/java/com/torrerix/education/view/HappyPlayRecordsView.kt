/*
 * Shows saved game records in a vertical list whose data comes from HappyPlayViewModel. initView
 * attaches the layout, creates the adapter and sends icon clicks to a rename dialog. onRefresh
 * then reloads the records, fills the adapter and sends row clicks to a detail screen. setDataJson
 * must supply viewData before a row is tapped, because that object is added to the detail intent.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.HappyPlayRecordsActivity
import com.torrerix.education.adapter.HappyPlayRecordsAdapter
import com.torrerix.education.databinding.EducationViewHappyPlayRecordsBinding
import com.torrerix.education.dialog.HappyStringDialog
import com.torrerix.education.viewmodel.HappyPlayViewModel
import java.io.Serializable
import unnamed.StringDecoder

// 游戏记录列表：点击条目查看详情，点击图标可重命名记录
class HappyPlayRecordsView: JsonBaseView {
    /**
     * Inflated without a parent; initView adds its root to this view.
     */
    private val binding: EducationViewHappyPlayRecordsBinding = EducationViewHappyPlayRecordsBinding.inflate(LayoutInflater.from(context))
    /**
     * Created in initView, so onRefresh and the rename callback both depend on initView having run
     * first.
     */
    private lateinit var adapter: HappyPlayRecordsAdapter

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Each refresh reads the records again and replaces the row click listener, so row clicks
     * index into this newest list.
     */
    override fun onRefresh() {
        val model = HappyPlayViewModel()
        val list = model.getDataList(context)
        adapter.setList(list)
        if(list.isNotEmpty()) {
            binding.tip.visibility = View.GONE
        }
        adapter.setOnItemClickListener { _, _, position ->
            openRecordDetail(list, position)
        }

        binding.recycler.adapter = adapter
    }

    fun onRecycle() {

    }

    /**
     * Parsed from the data JSON and passed on unchanged to the detail screen.
     */
    private lateinit var viewData: BaseJsonViewData

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun initView() {
        addView(binding.root)

        val model = HappyPlayViewModel()
        val list = model.getDataList(context)

        adapter = HappyPlayRecordsAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Child clicks act on the list read here in initView, not on lists read later by
        // onRefresh.
        adapter.setOnItemChildClickListener { _, view, position ->
            onRenameClick(list, position, view.id)
        }
    }

    /**
     * Puts three extras in the intent: the view data, the tapped record (cast to Serializable) and
     * its position in the list.
     */
    private fun openRecordDetail(countDataList: MutableList<HappyPlayScoreView.countData>, position: Int) {
        val intent = Intent(context, HappyPlayRecordsActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewData)
        intent.putExtra(StringDecoder.decode(""), countDataList[position] as Serializable)
        intent.putExtra(StringDecoder.decode(""),position)
        context.startActivity(intent)
    }

    private fun onRenameClick(countDataList: MutableList<HappyPlayScoreView.countData>, position: Int, viewId: Int) {
        // Only the icon with id happy_play_img3 opens the dialog; all other child clicks are
        // ignored.
        if (viewId == R.id.happy_play_img3) {
            // The dialog opens with the current name filled in. Its callback changes the record in
            // place, saves it at the same position through a new view model, and sets the list on
            // the adapter again so the row redraws.
            HappyStringDialog(context, countDataList[position].name) {
                countDataList[position].name = it
                val model = HappyPlayViewModel()
                model.updateData(context, countDataList[position], position)
                adapter.setList(countDataList)
            }.show()
        }
    }

    fun onClear() {

    }
}
