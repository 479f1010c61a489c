/*
 * Shows a two-section check-in list, with unfinished items on top and finished items below, each
 * in its own RecyclerView under a collapsible header. Setup data arrives as JSON through
 * setDataJson and must be in place before initView, which builds the adapters, applies the theme
 * color and date image, and then adds default items on first launch. Row checkbox taps move an
 * item between the two in-memory lists and refresh both adapters, while cancel taps delete it.
 * Both lists are written back through the view model in onPause, and the date icon opens
 * CheckInDateActivity with the same setup data.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.CheckInDateActivity
import com.torrerix.education.adapter.CheckInAdapter
import com.torrerix.education.data.CheckInDiary
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationViewCheckinDiaryBinding
import com.torrerix.education.viewmodel.CheckInDiaryViewModel
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.ToastHelper

class CheckInDiaryView : JsonBaseView {

    /**
     * Inflated without a parent, so nothing is shown until initView adds the root to this view.
     */
    private val binding =
        EducationViewCheckinDiaryBinding.inflate(LayoutInflater.from(context)) // 使用 binding 来获取布局元素

    /**
     * These two lists hold the data for both adapters, and every edit to them is followed by
     * setList so that click positions match list indices.
     */
    private var finishedList: MutableList<CheckInDiary> = mutableListOf()
    private var unfinishedList: MutableList<CheckInDiary> = mutableListOf()

    private var viewModel: CheckInDiaryViewModel = CheckInDiaryViewModel()
    private lateinit var viewData: CheckInDiaryViewData
    private lateinit var unfinishedAdapter: CheckInAdapter
    private lateinit var finishedAdapter: CheckInAdapter

    // 是否展开
    private var unfinishedExpanded = true
    /**
     * Each flag records whether its section is open. The toggles read and flip it, and loadData
     * clears it when the section's list is empty.
     */
    private var finishedExpanded = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    // 初始化布局
    override fun initView() {
        // Order matters here: setupLists creates the adapters that loadData fills, and both
        // setupLists and applyTheme read viewData, so setDataJson must already have run.
        addView(binding.root)
        setupLists()
        applyTheme()
        loadData()
    }

    /**
     * A stored flag, read with a default of true, marks the first launch.
     */
    fun loadData() {
        //第一次加载几条默认数据
        if (MmkvManager.getStore(context)
                .getBoolean(StringDecoder.decode(""), true)
        ) {
            // On first launch only, three default items are appended to whatever was loaded, and
            // the adapter is refreshed.
            unfinishedList.add(
                CheckInDiary(
                    title = StringDecoder.decode("")
                )
            )
            unfinishedList.add(
                CheckInDiary(
                    title = StringDecoder.decode("")
                )
            )
            unfinishedList.add(
                CheckInDiary(
                    title = StringDecoder.decode("")
                )
            )
            unfinishedAdapter.setList(unfinishedList)
        }
        // The flag is cleared on every call, so later loads skip the default items.
        MmkvManager.getStore(context)
            .putBoolean(StringDecoder.decode(""), false)
        // An empty section is marked collapsed and its arrow reset while its RecyclerView stays
        // visible. The next header tap therefore takes the expand branch and shows the empty-list
        // toast.
        if (unfinishedList.isEmpty()) {
            unfinishedExpanded = false
            binding.text1.rotation = 0f
        }
        if (finishedList.isEmpty()) {
            finishedExpanded = false
            binding.text2.rotation = 0f
        }
    }

    override fun onPause() {
        saveData()
    }

    /**
     * Finished items go through saveDiaries and unfinished items through saveDiaryItems, mirroring
     * loadDiaries and loadDiaryItems in setupLists.
     */
    fun saveData() {
        viewModel.saveDiaries(context, finishedList)
        viewModel.saveDiaryItems(context, unfinishedList)
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Gson parses the setup data, but this only replaces the field: adapters and theme set up
        // earlier keep the previous instance.
        val viewData = Gson().fromJson(dataJson, CheckInDiaryViewData::class.java)
        this.viewData = viewData
    }

    // 加载 RecyclerView
    private fun setupLists() {
        // 初始化列表
        finishedList = viewModel.loadDiaries(context)
        // Replaces the initial empty lists with stored ones before any adapter is built.
        unfinishedList = viewModel.loadDiaryItems(context)

        // 初始化适配器
        unfinishedAdapter = CheckInAdapter(viewData)
        // Both adapters share the same viewData instance.
        finishedAdapter = CheckInAdapter(viewData)

        // 设置适配器数据
        unfinishedAdapter.setList(unfinishedList)
        finishedAdapter.setList(finishedList)

        // 设置适配器
        binding.recycler1.adapter = unfinishedAdapter
        binding.recycler2.adapter = finishedAdapter

        // 设置布局管理器
        binding.recycler1.layoutManager = LinearLayoutManager(context)
        binding.recycler2.layoutManager = LinearLayoutManager(context)

        // 设置监听器
        setListeners()

    }

    // 应用主题
    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // recognizes.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.daiban.setTextColor(themeColor)
        binding.add.setTextColor(themeColor)
        binding.wancheng.setTextColor(themeColor)
        ImageLoader.with(context).load(viewData.dateImgUrl).into(binding.dateIcon)
    }

    // 设置监听器
    private fun setListeners() {
        // 点击 pendingButton 展开/收起 recyclerView1
        binding.daiban.setOnClickListener { toggleUnfinishedSection() }
        // 点击 finishButton 展开/收起 recyclerView2
        binding.wancheng.setOnClickListener { toggleFinishedSection() }

        // 点击 addButton 添加新的 CheckInDiary 到 unfinishedList
        binding.add.setOnClickListener { addDiary() }

        // 未完成清单的点击事件监听器
        unfinishedAdapter.setOnItemChildClickListener { adapter, view, position ->
            onUnfinishedItemClick(
                adapter,
                view,
                position
            )
        }

        // 已完成清单的点击事件监听器
        finishedAdapter.setOnItemChildClickListener { adapter, view, position ->
            onFinishedItemClick(
                adapter,
                view,
                position
            )
        }

        binding.dateIcon.setOnClickListener {
            openCheckInDate()
        }
    }

    // 切换未完成清单的展开状态
    private fun toggleUnfinishedSection() {
        // For example, while expanded, a tap hides recycler1, turns the arrow to 0 degrees and
        // sets the flag to false. The next tap shows the list again with the arrow at 90 degrees.
        if (unfinishedExpanded) {
            binding.recycler1.visibility = View.GONE
            binding.text1.setRotation(0f)
        } else {
            binding.recycler1.visibility = View.VISIBLE
            binding.text1.setRotation(90f)
            if (unfinishedList.isEmpty()) {
                ToastHelper.show(context, StringDecoder.decode(""), 600)
            }
        }
        unfinishedExpanded = !unfinishedExpanded
    }

    // 切换已完成清单的展开状态
    private fun toggleFinishedSection() {
        // Same logic as the unfinished section, applied to recycler2 and text2.
        if (finishedExpanded) {
            binding.recycler2.visibility = View.GONE
            binding.text2.setRotation(0f)
        } else {
            binding.recycler2.visibility = View.VISIBLE
            binding.text2.setRotation(90f)
            if (finishedList.isEmpty()) {
                ToastHelper.show(context, StringDecoder.decode(""), 600)
            }
        }
        finishedExpanded = !finishedExpanded
    }

    // 添加一个新的 CheckInDiary 到 unfinishedList
    private fun addDiary() {
        unfinishedList.add(
            CheckInDiary(
                title = StringDecoder.decode("")
            )
        )
        // Every added item gets the same default title.
        unfinishedAdapter.setList(unfinishedList) // 更新适配器中的数据
    }

    private fun openCheckInDate() {
        val intent = Intent(context, CheckInDateActivity::class.java)
        // The putExtra overload used here requires CheckInDiaryViewData to be Serializable or
        // Parcelable.
        intent.putExtra(StringDecoder.decode(""), viewData)
        context.startActivity(intent)
    }

    private fun onUnfinishedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes both adapter.data and unfinishedList, which stay in the same order
        // because every change is followed by setList.
        val item = adapter.data[position] as CheckInDiary
        when (view.id) {
            R.id.checkBox -> {
                // 勾选框点击事件逻辑
                item.isFinish = true
                unfinishedList.removeAt(position) // 从未完成列表中移除
                // For example, with unfinished [A, B, C], tapping the checkbox on B (position 1)
                // leaves unfinished as [A, C] and puts B at the head of the finished list.
                finishedList.add(0, item) // 添加到已完成列表开头
                unfinishedAdapter.setList(unfinishedList) // 更新未完成列表适配器
                finishedAdapter.setList(finishedList) // 更新已完成列表适配器
            }

            R.id.cancel -> {
                // 取消点击事件逻辑
                unfinishedList.removeAt(position) // 从未完成列表中移除
                unfinishedAdapter.setList(unfinishedList) // 更新未完成列表适配器

                //关闭侧滑菜单
                val slideLayout =
                    findViewById<SlideLayout>(R.id.check_in_SlideLayout)
                // findViewById searches this view's hierarchy for the swipe layout, and the safe
                // call does nothing if none is found.
                slideLayout?.setOpen(false, false)
            }
        }
    }

    private fun onFinishedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Mirrors onUnfinishedItemClick: unchecking moves the item to the head of the unfinished
        // list, and cancel deletes it without closing any swipe menu.
        val item = adapter.data[position] as CheckInDiary
        when (view.id) {
            R.id.checkBox -> {
                // 勾选框点击事件逻辑
                item.isFinish = false
                finishedList.removeAt(position) // 从已完成列表中移除
                unfinishedList.add(0, item) // 添加到未完成列表开头
                unfinishedAdapter.setList(unfinishedList) // 更新未完成列表适配器
                finishedAdapter.setList(finishedList) // 更新已完成列表适配器
            }

            R.id.cancel -> {
                // 取消点击事件逻辑
                finishedList.removeAt(position) // 从已完成列表中移除
                finishedAdapter.setList(finishedList) // 更新已完成列表适配器
            }
        }
    }
}
