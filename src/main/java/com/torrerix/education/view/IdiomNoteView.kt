/*
 * Shows a saved-idiom notebook as a horizontal row of tag chips above a vertical idiom list, and
 * keeps both the tag selection and the idiom list as JSON in MMKV. loadData rebuilds typeItems and
 * idiomAccList from storage and asks IdiomAccViewModel to filter them; the LiveData observers in
 * initViews then update the adapters and the empty placeholder. In edit mode, mask taps collect
 * positions and names in the pending-delete lists. Leaving edit mode hands those lists to the view
 * model, whose deletedList result is saved and reloaded. setDataJson must run before initView,
 * because all setup is skipped while viewData is null.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeContent
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomNoteAddActivity
import com.torrerix.education.adapter.IdiomNoteAdapter
import com.torrerix.education.adapter.IdiomTypeAddAdapter
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationViewIdiomNoteBinding
import com.torrerix.education.dialog.AddIdiomTypeDialog
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus2
import unnamed.MmkvManager

/**
 * Registers itself on EventBus2 in initView and unregisters in onRelease, so those two calls must
 * stay paired.
 */
class IdiomNoteView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    // 使用viewBinding
    private val binding = EducationViewIdiomNoteBinding.inflate(LayoutInflater.from(context))

    // 标签adapter
    private lateinit var typeAdapter: IdiomTypeAddAdapter

    // 标签文本
    private var typeItems = mutableListOf<BaseMultiItemData>()

    // 新建成语list
    private var idiomAccList = mutableListOf<IdiomAccData>()

    // 需要删除的标签
    private var deleteTypeNames = mutableListOf<String>()

    // 删除的标签所在位置
    private var deleteTypePositions = mutableListOf<Int>()

    // 选中的成语位置
    private var selectedIdiomPositions = mutableListOf<Int>()

    // 当前标签
    private var currentType = ""

    // mmkv
    private lateinit var mmkv: MMKV

    // 传递的viewData
    private var viewData: IdiomNoteViewData? = null

    // 延迟初始化ViewModel
    private val viewModel by lazy {
        IdiomAccViewModel()
    }

    // 延迟初始化idiomNoteAdapter
    private val idiomNoteAdapter by lazy {
        IdiomNoteAdapter()
    }

    /**
     * The binding is inflated without a parent, so its root has to be attached here before
     * anything is visible.
     */
    init {
        // 将binding.root添加到当前布局中
        addView(binding.root)
    }

    override fun initView() {
        EventBus2.getDefault().register(this)
        // mmkv is lateinit and is read by loadData and the observers, so it must be assigned
        // before initViews runs.
        mmkv = MmkvManager.getMmkv(context)
        initViews()
    }

    private fun initViews() {
        binding.apply {

            // 初始化视图
            viewData?.let {
                // This block runs only when setDataJson has already supplied viewData; typeAdapter
                // is also created in here, so later code relies on that order. Color.parseColor
                // throws on a malformed colour string.
                tvEdit.setBackgroundColor(Color.parseColor(it.themeColor))
                idiomIvAdd.setBgColor(Color.parseColor(it.themeColor))

                // 观察 LiveData
                viewModel.filteredList.observe(this@IdiomNoteView) { list ->
                    if (list.isEmpty()) {
                        // filteredList carries the result of filterByType. An empty result shows
                        // the placeholder and leaves the adapter holding its previous rows.
                        emptyContainer.visibility = VISIBLE
                        idiomRv.visibility = INVISIBLE
                    } else {
                        emptyContainer.visibility = INVISIBLE
                        idiomRv.visibility = VISIBLE
                        idiomNoteAdapter.setList(list)
                    }
                };viewModel.deleteAllResult.observe(this@IdiomNoteView) { response ->
                    mmkv.putString("", response)
                    // Stores the view model's response string and then rebuilds both lists from
                    // storage.
                    loadData()
                }
                // deletedList is shared by both deleteByPositions calls, so the type of the first
                // element picks the branch. An empty result has no first element and takes the
                // idiom branch, for example deleting every idiom stores an empty JSON array.
                viewModel.deletedList.observe(this@IdiomNoteView) { list ->
                    when (list.firstOrNull()) {
                        is BaseMultiItemData -> {
                            // Passes the full idiom list and the names of the removed tags to the
                            // view model before the tag list is replaced.
                            viewModel.deleteAllDataByType(idiomAccList, deleteTypeNames)
                            typeItems = list as MutableList<BaseMultiItemData>
                            // A size of two or less means only one title plus the trailing
                            // IdiomNoteTypeContent item remain, so that first title becomes
                            // selected. With a longer list, the first title is selected only when
                            // the current tag was deleted, and currentType is then reset.
                            if (list.size <= 2) {
                                (typeItems[0] as IdiomNoteTypeTitle).isSelect = true
                            } else {
                                val selectedTypes = typeItems.filterIsInstance<IdiomNoteTypeTitle>()
                                val isCurrentTypeExists = selectedTypes.any { return@any it.title == currentType }
                                if (!isCurrentTypeExists) {
                                    (typeItems[0] as IdiomNoteTypeTitle).isSelect = true
                                    currentType = ""
                                }
                            }
                            // The selection must be saved before loadData, because loadData
                            // rebuilds typeItems from storage and would otherwise restore the
                            // deleted tags.
                            saveTypeSelection()
                            loadData()
                            // These lists are cleared only after the reload, because the stored
                            // positions refer to the list before the deletion.
                            deleteTypeNames = mutableListOf() // 清空删除的名称列表
                            deleteTypePositions = mutableListOf() // 清空删除的位置列表
                        }
                        is IdiomAccData, null -> {
                            // The surviving idioms are persisted before loadData reads them back.
                            // Their indices have shifted, so the pending selection is discarded.
                            idiomAccList = list as MutableList<IdiomAccData>
                            mmkv.putString("", Gson().toJson(idiomAccList))
                            loadData()
                            selectedIdiomPositions = mutableListOf()
                        }
                    }
                }

                // Opens the add screen with a true flag and the current tag, where an existing
                // idiom is opened with false plus its text.
                idiomIvAdd.setOnClickListener {
                    val intent = Intent(context, IdiomNoteAddActivity::class.java)
                    intent.putExtra("", viewData)
                    intent.putExtra("", true)
                    intent.putExtra("", currentType)
                    context.startActivity(intent)
                }

                // Enters edit mode by showing the delete masks in both lists; a full notify is
                // used because every row changes.
                tvEdit.setOnClickListener {
                    // 进入编辑模式
                    tvDelete.visibility = VISIBLE
                    tvEdit.visibility = INVISIBLE
                    idiomNoteAdapter.setMaskVisible(true)
                    typeAdapter.setMaskVisible(true)
                    idiomNoteAdapter.notifyDataSetChanged()
                    typeAdapter.notifyDataSetChanged()
                }

                // Leaving edit mode also commits the deletion, idioms first and then tags. Each
                // result comes back through the deletedList observer.
                tvDelete.setOnClickListener {
                    // 退出编辑模式
                    tvDelete.visibility = INVISIBLE
                    tvEdit.visibility = VISIBLE
                    idiomNoteAdapter.setMaskVisible(false)
                    typeAdapter.setMaskVisible(false)
                    idiomNoteAdapter.notifyDataSetChanged()
                    typeAdapter.notifyDataSetChanged()

                    // 删除选中的条目
                    viewModel.deleteByPositions(idiomAccList, selectedIdiomPositions)
                    viewModel.deleteByPositions(typeItems, deleteTypePositions)
                }

                // Created before loadData, because loadData calls typeAdapter.setList and would
                // hit the uninitialised lateinit otherwise.
                typeAdapter = IdiomTypeAddAdapter(viewData!!)

                // 加载数据
                loadData()

                // 初始化 RecyclerView
                initRecyclerViews()
            }
        }
    }

    private fun initRecyclerViews() {
        binding.apply {
            // 初始化标签列表
            typeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            typeRv.adapter = typeAdapter
            // BaseQuickAdapter fires the child click listener only for view IDs registered here.
            typeAdapter.addChildClickViewIds(R.id.typeContainer, R.id.addTypeRoot, R.id.ivMask)
            typeAdapter.setOnItemChildClickListener { adapter, view, position ->
                onTypeItemClick(this@IdiomNoteView, adapter, view, position)
            }
            typeAdapter.setList(typeItems)

            // 初始化成语列表
            idiomRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            idiomRv.setAdapter(idiomNoteAdapter)
            idiomNoteAdapter.addChildClickViewIds(R.id.idiom_layout1, R.id.ivMask)
            idiomNoteAdapter.setOnItemChildClickListener { adapter, view, position ->
                onIdiomItemClick(this@IdiomNoteView, adapter, view, position)
            }

            // Repeats the visibility choice from loadData and filters again, so filteredList
            // updates the idiom list once its adapter is attached.
            if (idiomAccList.isEmpty()) {
                emptyContainer.visibility = VISIBLE
                idiomRv.visibility = INVISIBLE
            } else {
                emptyContainer.visibility = INVISIBLE
                idiomRv.visibility = VISIBLE
                viewModel.filterByType(idiomAccList, currentType)
            }
        }
    }

    /**
     * Resets typeItems and rebuilds it from storage, along with idiomAccList, then refreshes the
     * tag adapter and requests filtering.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadData() {
        // 获取标签数据
        val tabJson = mmkv.getString("", "")
        typeItems = mutableListOf()
        // 获取成语数据
        val jsonStr = mmkv.getString("", "")
        // When nothing is stored, idiomAccList keeps its current in-memory contents.
        if (jsonStr != "") {
            val gson = Gson()
            idiomAccList = gson.fromJson(jsonStr, object : TypeToken<MutableList<IdiomAccData>>() {}.type)
        }
        if (tabJson != "") {
            val gson = Gson()
            // Gson keeps the JSON key order, so chips appear in their saved order. A title marked
            // true becomes currentType; for example {"A":false,"B":true} gives chips A and B with
            // currentType B.
            val storedTypes = gson.fromJson<Map<String, Boolean>>(tabJson, object : TypeToken<Map<String, Boolean>>() {}.type)
            storedTypes.forEach { (key, value) ->
                typeItems.add(IdiomNoteTypeTitle(key, value))
                if (value) {
                    currentType = key
                }
            }
            viewModel.filterByType(idiomAccList, currentType)

        } else {
            // With no saved tags, a single selected default title is created.
            typeItems.add(IdiomNoteTypeTitle("", true))   // 添加默认选中的标签
        }
        // This non-title item is always appended after every title, so title positions come before
        // it.
        typeItems.add(IdiomNoteTypeContent())

        // Saving right away persists the default title on the first run.
        saveTypeSelection()

        if (idiomAccList.isNotEmpty()) {
            binding.idiomRv.visibility = VISIBLE
            binding.emptyContainer.visibility = GONE
            viewModel.filterByType(idiomAccList, currentType)
        } else {
            binding.idiomRv.visibility = INVISIBLE
            binding.emptyContainer.visibility = VISIBLE
        }
        typeAdapter.setList(typeItems)
    }

    /**
     * Enforces single selection by clearing every title flag, then marking the clicked item if it
     * is a title.
     */
    private fun onTypeItemClick(view: IdiomNoteView, adapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
        when (clickedView.id) {
            R.id.typeContainer -> {
                view.typeItems.filterIsInstance<IdiomNoteTypeTitle>().forEach {
                    it.isSelect = false
                }

                if (view.typeItems[position] is IdiomNoteTypeTitle) {
                    (view.typeItems[position] as IdiomNoteTypeTitle).isSelect = true
                    view.currentType = (view.typeItems[position] as IdiomNoteTypeTitle).title
                    view.saveTypeSelection()
                }

                // Position 0 shows the whole idiom list. Other tags show only idioms whose useType
                // contains currentType. Both paths set the adapter directly instead of going
                // through the view model.
                if (position == 0) {
                    if (view.idiomAccList.isEmpty()) {
                        view.binding.emptyContainer.visibility = VISIBLE
                        view.binding.idiomRv.visibility = INVISIBLE
                    } else {
                        view.binding.emptyContainer.visibility = INVISIBLE
                        view.binding.idiomRv.visibility = VISIBLE
                        view.idiomNoteAdapter.setList(view.idiomAccList)
                    }
                } else {
                    if (view.idiomAccList.isEmpty()) {
                        view.binding.emptyContainer.visibility = VISIBLE
                        view.binding.idiomRv.visibility = INVISIBLE
                    } else {
                        view.idiomAccList.filter { it.useType.contains(view.currentType) }.toMutableList().apply {
                            if (this.isEmpty()) {
                                view.binding.emptyContainer.visibility = VISIBLE
                                view.binding.idiomRv.visibility = INVISIBLE
                            } else {
                                view.binding.emptyContainer.visibility = INVISIBLE
                                view.binding.idiomRv.visibility = VISIBLE
                                view.idiomNoteAdapter.setList(this)
                            }
                        }
                    }
                }
                view.typeAdapter.setList(view.typeItems) // 刷新视图
            }

            R.id.addTypeRoot -> {
                // The dialog gets viewData but not the lists; any change it makes has to come back
                // through storage and a reload.
                val dialog = AddIdiomTypeDialog(view.context, view.viewData)
                dialog.show()
            }

            // Toggles the delete mark and keeps the position and name lists in step, adding on
            // mark and removing on unmark.
            R.id.ivMask -> {
                (view.typeItems[position] as IdiomNoteTypeTitle).isSelectDelete = !(view.typeItems[position] as IdiomNoteTypeTitle).isSelectDelete

                if (((view.typeItems[position] as IdiomNoteTypeTitle)).isSelectDelete) {
                    view.deleteTypePositions.add(position)
                    view.deleteTypeNames.add((view.typeItems[position] as IdiomNoteTypeTitle).title)
                } else {
                    view.deleteTypePositions.remove(position)
                    view.deleteTypeNames.remove((view.typeItems[position] as IdiomNoteTypeTitle).title)
                }

                view.typeAdapter.setList(view.typeItems) // 刷新视图
            }
        }
    }

    /**
     * A row tap opens the add screen with a false flag, the current tag and the idiom text.
     */
    private fun onIdiomItemClick(view: IdiomNoteView, adapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
        when (clickedView.id) {
            R.id.idiom_layout1 -> {
                val intent = Intent(view.context, IdiomNoteAddActivity::class.java)
                intent.putExtra("", view.viewData)
                intent.putExtra("", false)
                intent.putExtra("", view.currentType)
                intent.putExtra("", (adapter.getItem(position) as IdiomAccData).idiom)
                view.context.startActivity(intent)
            }

            // The adapter position belongs to the filtered list, so the idiom is matched by text
            // in the full list and its full-list index is stored. For example, filtered row 0 may
            // be index 3 in idiomAccList, and 3 is recorded. Every entry with the same text is
            // toggled.
            R.id.ivMask -> {
                val idiom = (adapter.getItem(position) as IdiomAccData).idiom
                view.idiomAccList.forEachIndexed { index, idiomAccData ->
                    if (idiomAccData.idiom == idiom) {
                        idiomAccData.isSelect = !idiomAccData.isSelect
                        if (idiomAccData.isSelect) {
                            view.selectedIdiomPositions.add(index)
                        } else {
                            view.selectedIdiomPositions.remove(index)
                        }
                    }
                }
                // Refiltering redraws the rows so the toggled mark becomes visible.
                view.viewModel.filterByType(view.idiomAccList, view.currentType)
            }
        }
    }

    private fun saveTypeSelection() {
        // mutableMapOf keeps insertion order, so saved chips keep their order. Duplicate titles
        // collapse to one key, and the last one's flag wins.
        val typeSelectionMap = mutableMapOf<String, Boolean>()
        typeItems.filterIsInstance<IdiomNoteTypeTitle>().forEach { item ->
            typeSelectionMap[item.title] = item.isSelect
        }
        val gson = Gson()
        val json = gson.toJson(typeSelectionMap)
        mmkv.putString("", json)
    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed data; nothing is drawn until initView runs.
        viewData = Gson().fromJson(dataJson, IdiomNoteViewData::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        if (event?.event == "") {
            selectedIdiomPositions = mutableListOf()
            deleteTypePositions = mutableListOf()
            deleteTypeNames = mutableListOf()
            loadData()
        }
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRelease() {
        // Pairs with the registration in initView so the bus stops delivering events to this view.
        EventBus2.getDefault().unregister(this)
    }

}
