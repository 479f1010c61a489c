/*
 * A custom view that shows a study column split into three stages (primary, junior, high), each
 * with its own idiom and poem lists, and stores daily study state in MMKV. Construction inflates
 * the binding and caches all six lists: idioms come from JSON assets, and poems come from MMKV or
 * from assets. initView registers with EventBus2 and wires the tabs; a tab click sets currentStage
 * and redraws the images, the visible container and the tab colours. Clicking the poem or idiom
 * image sends the current stage's cached list as JSON to a list activity, while checkDailyReset
 * and onPause record daily progress through IdiomDataViewModel. setDataJson must run before
 * initView, because setupViews does nothing without viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomListActivity
import com.torrerix.education.activity.PoemsListActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import com.torrerix.education.databinding.EducationViewStudyColumn2Binding
import com.torrerix.education.viewmodel.IdiomDataViewModel
import com.torrerix.education.viewmodel.IdiomDataViewModelFactory
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DateUtils3
import unnamed.DayLearnDao
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TextHelper
import java.lang.reflect.Type

class StudyColumnView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent and attached to this view in init through addView.
     */
    private val binding = EducationViewStudyColumn2Binding.inflate(LayoutInflater.from(context))

    // 数据缓存
    private var primaryIdioms: List<ColumnIdiomItem> = ArrayList<ColumnIdiomItem>()
    private var juniorIdioms: List<ColumnIdiomItem> = ArrayList<ColumnIdiomItem>()
    private var highIdioms: List<ColumnIdiomItem> = ArrayList<ColumnIdiomItem>()
    /**
     * Poem caches are filled by loadStageData at construction and can later be replaced by
     * onMessageEvent for the current stage.
     */
    private var primaryPoems: List<PoemsDataItem> = ArrayList<PoemsDataItem>()
    private var juniorPoems: List<PoemsDataItem> = ArrayList<PoemsDataItem>()
    private var highPoems: List<PoemsDataItem> = ArrayList<PoemsDataItem>()
    /**
     * Chooses which cached lists, images and highlighted tab are used; every when block compares
     * it against a decoded stage key.
     */
    private var currentStage = StringDecoder.decode("").toString()

    /**
     * Shared MMKV instance that holds the start timestamps and the per-stage poem JSON.
     */
    private val mmkv: MMKV = MmkvManager.getInstance3(context)

    init {
        this.addView(binding.root)
        loadAllData() // 初始化时加载所有数据
    }

    /**
     * Runs from init, so every cache is filled before initView. Idioms always come from assets,
     * while poems go through loadStageData, which prefers the copy stored in MMKV.
     */
    private fun loadAllData() {
        primaryIdioms = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode("").toString(), ColumnIdiom::class.java
        )
        juniorIdioms = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode("").toString(), ColumnIdiom::class.java
        )
        highIdioms = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode("").toString(), ColumnIdiom::class.java
        )


        // 预加载诗词数据
        loadStageData(StringDecoder.decode("").toString())
        loadStageData(StringDecoder.decode("").toString())
        loadStageData(StringDecoder.decode("").toString())
    }

    /**
     * Registration happens before setupViews, so events are received even when setupViews returns
     * early for lack of viewData.
     */
    override fun initView() {
        EventBus2.getDefault().register(this) // 绑定 EventBus
        setupViews()
    }

    /**
     * The database is opened lazily, only when the view model factory first needs the DAO.
     */
    private val daoLazy: Lazy<DayLearnDao> = lazy {
        DayLearnIdiomPoemDatabase.getInstance(context).dao
    }
    private val dao: DayLearnDao
        get() = daoLazy.value
    /**
     * getActivity() is called during construction, but the view model is built only on first
     * access, in the host activity's viewModelStore. It is therefore shared with anything else
     * that uses that store and survives this view.
     */
    private val viewModelLazy = getActivity().let { activity ->
        ViewModelLazy(
            IdiomDataViewModel::class,
            { activity.viewModelStore },
            { IdiomDataViewModelFactory(dao) })
    }
    private val viewModel: IdiomDataViewModel
        get() = viewModelLazy.value


    /**
     * Set on every onResume and checked in onPause.
     */
    private var reportPending = false // 用于上报标记的状态变量

    override fun onResume() {
        reportPending = true // 标记需要上报
    }

    /**
     * Reads the stored start time and the JSON list of reported idioms, then reports the start of
     * today, that start time and the idiom count. An empty or missing JSON string counts as zero.
     */
    override fun onPause() {
        val startTime = mmkv.getLong(
            StringDecoder.decode("").toString(),
            0L
        )
        val reportedIdiomsJson = MmkvManager.getInstance3(context).getString(
            StringDecoder.decode("").toString(), ""

        )

        // 解析已上报的成语列表
        val reportedIdioms: List<ColumnIdiomItem> = if (!reportedIdiomsJson.isNullOrEmpty()) {
            val gson = Gson()
            // The anonymous TypeToken keeps the generic List type, so Gson builds ColumnIdiomItem
            // objects instead of generic maps.
            val type: Type = object : TypeToken<List<ColumnIdiomItem?>?>() {
            }.getType()
            gson.fromJson(reportedIdiomsJson, type)
        } else {
            ArrayList<ColumnIdiomItem>()
        }

        if (reportPending) {
            viewModel.updatePoemAndIdiom(
                DateUtils3.getStartOfDay(), startTime,
                reportedIdioms.size.toLong()
            )

        }
    }

    /**
     * Delivered on the main thread, so swapping a cached list happens on the same thread as the
     * click handlers that read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // The safe call makes a null event fail the comparison, so nothing is reloaded.
        if (StringDecoder.decode("") == event?.event) {
            // 更新当前阶段的诗词数据
            val poemsJson: String? = mmkv.getString(
                (currentStage + StringDecoder.decode("")).toString(), ""

            )
            // Only the current stage's list is re-read from MMKV; the other stages keep their
            // cached lists.
            when (currentStage) {
                StringDecoder.decode("") -> {
                    primaryPoems = Gson().fromJson<List<PoemsDataItem>>(
                        poemsJson, object :
                            TypeToken<List<PoemsDataItem?>?>() {
                        }.type
                    )
                }

                StringDecoder.decode("") -> {
                    juniorPoems = Gson().fromJson<List<PoemsDataItem>>(
                        poemsJson, object :
                            TypeToken<List<PoemsDataItem?>?>() {
                        }.type
                    )
                }

                StringDecoder.decode("") -> {
                    // PoemsListTypeToken captures the same List<PoemsDataItem?> type as the
                    // anonymous tokens in the other branches.
                    highPoems = Gson().fromJson<List<PoemsDataItem>>(
                        poemsJson, PoemsListTypeToken().type
                    )
                }
            }
        }
    }

    /**
     * Balances the registration in initView, so the bus stops delivering events to this view.
     */
    override fun onRelease() {
        EventBus2.getDefault().unregister(this) // 解绑 EventBus
    }

    private var viewData: StudyColumnViewData? = null

    /**
     * Only stores the parsed data; nothing is drawn until setupViews and updateStageViews read
     * viewData.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson<StudyColumnViewData?>(
            dataJson,
            StudyColumnViewData::class.java
        )
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Without viewData this returns before any listener is set, so the tabs and images stay inert.
     */
    private fun setupViews() {
        val data: StudyColumnViewData = viewData ?: return

        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed; the
        // same colour is applied to all three stage containers.
        binding.primaryView.setBackgroundColor(Color.parseColor(data.themeColor))

        binding.juniorView.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.highView.setBackgroundColor(Color.parseColor(data.themeColor))


        // 检查每日重置
        checkDailyReset()
        // 更新所有阶段视图
        updateStageViews()
        //点击标签
        binding.tvPrimary.setOnClickListener {
            currentStage = StringDecoder.decode("").toString()
            updateStageViews()
        }
        binding.tvJunior.setOnClickListener {
            currentStage = StringDecoder.decode("").toString()
            updateStageViews()
        }
        binding.tvHigh.setOnClickListener {
            currentStage = StringDecoder.decode("").toString()
            updateStageViews()
        }
// 设置点击事件
        binding.ivPoem.setOnClickListener { openPoemsList() }
        binding.ivIdiom.setOnClickListener { openIdiomList() }
    }

    /**
     * If the stored timestamp is not from today, two MMKV entries are cleared and a new row with
     * zero counters for the start of today is inserted. After that, the current time is written
     * under two keys in every case.
     */
    private fun checkDailyReset() {
        val lastStartTime: Long =
            mmkv.getLong(StringDecoder.decode("").toString(), 0L)

        // Example: on first use the stored value defaults to 0L, which is not today, so a fresh
        // day row is inserted.
        if (!DateTimeUtil.isToday(lastStartTime)) {
            mmkv.putLong(StringDecoder.decode("").toString(), 0L)
            mmkv.putString(StringDecoder.decode("").toString(), "")
            viewModel.insertNewData(
                DayLearnIdiomPoemEntity(
                    0L, 0L, 0L, 0L, DateUtils3.getStartOfDay()
                )
            )
        }
        // Written after the check, so later calls on the same day find today's timestamp and skip
        // the reset.
        mmkv.putLong(
            StringDecoder.decode("").toString(),
            System.currentTimeMillis()
        )
        mmkv.putLong(
            StringDecoder.decode("").toString(),
            System.currentTimeMillis()
        )

    }

    /**
     * The MMKV key is the stage plus a suffix. When the stored value is empty, including the
     * default returned for a missing key, the stage's asset is loaded under the stage name plus a
     * suffix; otherwise the stored JSON is parsed.
     */
    private fun loadStageData(stage: String) {
        val poemsJson: String? = mmkv.getString(
            (stage + StringDecoder.decode("")).toString(), ""

        )
        // Kotlin's nullable equals compares by value here, so only an actual empty string takes
        // the asset path.
        if (poemsJson.equals("")) {
            // 初始化诗词数据
            when (stage) {
                StringDecoder.decode("") -> {
                    primaryPoems = TextHelper.loadJsonAsset(
                        context,
                        stage + StringDecoder.decode("").toString(),
                        PoemsData::class.java
                    )
                }

                StringDecoder.decode("") -> {
                    juniorPoems = TextHelper.loadJsonAsset(
                        context,
                        stage + StringDecoder.decode("").toString(),
                        PoemsData::class.java
                    )
                }

                StringDecoder.decode("") -> {
                    highPoems = TextHelper.loadJsonAsset(
                        context,
                        stage + StringDecoder.decode("").toString(),
                        PoemsData::class.java
                    )
                }
            }
        } else {

            when (stage) {
                StringDecoder.decode("") -> {
                    primaryPoems = Gson().fromJson<List<PoemsDataItem>>(
                        poemsJson, object :
                            TypeToken<List<PoemsDataItem?>?>() {
                        }.type
                    )
                }

                StringDecoder.decode("") -> {
                    juniorPoems = Gson().fromJson<List<PoemsDataItem>>(
                        poemsJson, object :
                            TypeToken<List<PoemsDataItem?>?>() {
                        }.type
                    )
                }

                StringDecoder.decode("") -> {
                    highPoems = Gson().fromJson<List<PoemsDataItem>>(
                        poemsJson, object :
                            TypeToken<List<PoemsDataItem?>?>() {
                        }.type
                    )
                }
            }
        }
    }


    /**
     * All containers are hidden and all tab colours reset before the viewData check, so the reset
     * happens even when nothing is shown afterwards.
     */
    private fun updateStageViews() {
        // 隐藏所有视图
        binding.primaryView.visibility = GONE
        binding.juniorView.visibility = GONE
        binding.highView.visibility = GONE
        // 重置标签颜色
        binding.tvPrimary.setTextColor(Color.parseColor(StringDecoder.decode("").toString()))
        binding.tvJunior.setTextColor(Color.parseColor(StringDecoder.decode("").toString()))
        binding.tvHigh.setTextColor(Color.parseColor(StringDecoder.decode("").toString()))

        // 根据当前阶段显示对应视图
        val data: StudyColumnViewData = viewData ?: return
        // At most one branch matches, so one container is shown, one tab is highlighted and both
        // images are loaded for that stage.
        when (currentStage) {
            StringDecoder.decode("") -> {
                GlideUtils.loadImage(data.primaryPoemImg, binding.ivPoem)
                GlideUtils.loadImage(data.primaryIdiomImg, binding.ivIdiom)
                binding.primaryView.visibility = visibility
                binding.tvPrimary.setTextColor(
                    Color.parseColor(StringDecoder.decode("").toString())
                )
            }

            StringDecoder.decode("") -> {
                GlideUtils.loadImage(data.juniorPoemImg, binding.ivPoem)
                GlideUtils.loadImage(data.juniorIdiomImg, binding.ivIdiom)
                binding.juniorView.visibility = visibility
                binding.tvJunior.setTextColor(
                    Color.parseColor(StringDecoder.decode("").toString())
                )
            }

            StringDecoder.decode("") -> {
                GlideUtils.loadImage(data.highPoemImg, binding.ivPoem)
                GlideUtils.loadImage(data.highIdiomImg, binding.ivIdiom)
                binding.highView.visibility = visibility
                binding.tvHigh.setTextColor(
                    Color.parseColor(StringDecoder.decode("").toString())
                )
            }
        }
    }

    /**
     * A stage that matches no key falls through to an empty list, which Gson serializes as "[]".
     */
    private fun openPoemsList() {
        val poems: List<PoemsDataItem> = when (currentStage) {
            StringDecoder.decode("") -> primaryPoems
            StringDecoder.decode("") -> juniorPoems
            StringDecoder.decode("") -> highPoems
            else -> ArrayList<PoemsDataItem>()
        }
        val jsonList = Gson().toJson(poems)

        val intent = Intent(context, PoemsListActivity::class.java)
        intent.putExtra(StringDecoder.decode("").toString(), jsonList)
        // For this putExtra overload to compile, StudyColumnViewData must be Parcelable or
        // Serializable.
        intent.putExtra(StringDecoder.decode("").toString(), viewData)
        //传递当前阶段
        intent.putExtra(StringDecoder.decode("").toString(), currentStage)
        context.startActivity(intent)
    }

    /**
     * Mirrors openPoemsList, but with the idiom caches and the idiom list activity.
     */
    private fun openIdiomList() {
        val idioms: List<ColumnIdiomItem> = when (currentStage) {
            StringDecoder.decode("") -> primaryIdioms
            StringDecoder.decode("") -> juniorIdioms
            StringDecoder.decode("") -> highIdioms
            else -> ArrayList<ColumnIdiomItem>()
        }
        val jsonList = Gson().toJson(idioms)

        val intent = Intent(context, ColumIdiomListActivity::class.java)
        intent.putExtra(StringDecoder.decode("").toString(), jsonList)
        intent.putExtra(StringDecoder.decode("").toString(), viewData)
        // 传递当前阶段
        intent.putExtra(StringDecoder.decode("").toString(), currentStage)
        context.startActivity(intent)
    }

    /**
     * Named TypeToken subclass, used by the high-stage branch of onMessageEvent to parse the poem
     * list.
     */
    class PoemsListTypeToken : TypeToken<List<PoemsDataItem?>?>() {
    }
}
